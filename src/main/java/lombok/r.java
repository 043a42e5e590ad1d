package lombok;

import lombok.core.configuration.ConfigurationKey;

class r extends ConfigurationKey<Boolean> {
  r(String name, String description) {
    super(name, description);
  }
}
