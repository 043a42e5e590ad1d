/*
 * Configuration key holding a FlagUsageType value; the constructor passes name and description to
 * ConfigurationKey unchanged.
 */
package lombok;

import lombok.core.configuration.ConfigurationKey;
import lombok.core.configuration.FlagUsageType;

class t extends ConfigurationKey<FlagUsageType> {
  t(String name, String description) {
    super(name, description);
  }
}
