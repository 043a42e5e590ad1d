/*
 * Configuration key whose value is a list of strings; the constructor passes name and description
 * on unchanged.
 */
package lombok;

import java.util.List;

import lombok.core.configuration.ConfigurationKey;

class Q extends ConfigurationKey<List<String>> {
  Q(String name, String description) {
    super(name, description);
  }
}
