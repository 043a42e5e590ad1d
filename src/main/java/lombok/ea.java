/*
 * Configuration key with String values; the constructor passes name and description to
 * ConfigurationKey unchanged.
 */
package lombok;

import lombok.core.configuration.ConfigurationKey;

class ea extends ConfigurationKey<String> {
  ea(String name, String description) {
    super(name, description);
  }
}
