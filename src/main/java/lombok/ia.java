/*
 * Configuration key whose value is a list of TypeName entries; the constructor passes name and
 * description to ConfigurationKey unchanged.
 */
package lombok;

import java.util.List;

import lombok.core.configuration.ConfigurationKey;
import lombok.core.configuration.TypeName;

class ia extends ConfigurationKey<List<TypeName>> {
  ia(String name, String description) {
    super(name, description);
  }
}
