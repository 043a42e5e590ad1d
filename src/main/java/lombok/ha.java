/*
 * Configuration key with Boolean values; the constructor passes name and description to
 * ConfigurationKey unchanged.
 */
package lombok;

import lombok.core.configuration.ConfigurationKey;

class ha extends ConfigurationKey<Boolean> {
  ha(String name, String description) {
    super(name, description);
  }
}
