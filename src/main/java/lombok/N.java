/*
 * Configuration key with Boolean values; the constructor passes name and description to
 * ConfigurationKey unchanged.
 */
package lombok;

import lombok.core.configuration.ConfigurationKey;

class N extends ConfigurationKey<Boolean> {
  N(String name, String description) {
    super(name, description);
  }
}
