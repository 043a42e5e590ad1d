/*
 * Configuration key with String values; the constructor passes name and description to
 * ConfigurationKey unchanged.
 */
package lombok;

import lombok.core.configuration.ConfigurationKey;

class M extends ConfigurationKey<String> {
  M(String name, String description) {
    super(name, description);
  }
}
