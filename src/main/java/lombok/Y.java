/*
 * Configuration key holding a FlagUsageType value; the constructor passes name and description to
 * ConfigurationKey unchanged.
 */
package lombok;

import lombok.core.configuration.ConfigurationKey;
import lombok.core.configuration.FlagUsageType;

class Y extends ConfigurationKey<FlagUsageType> {
  Y(String name, String description) {
    super(name, description);
  }
}
