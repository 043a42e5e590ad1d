/*
 * Configuration key whose value is a NullCheckExceptionType; the constructor passes name and
 * description to ConfigurationKey unchanged.
 */
package lombok;

import lombok.core.configuration.ConfigurationKey;
import lombok.core.configuration.NullCheckExceptionType;

class w extends ConfigurationKey<NullCheckExceptionType> {
  w(String name, String description) {
    super(name, description);
  }
}
