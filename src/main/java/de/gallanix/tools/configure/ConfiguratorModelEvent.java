/*
 * Event passed to ConfiguratorModelListener. Its source is the ConfiguratorModel, and it carries
 * the name of the affected properties model in a static field shared by all instances.
 */
package de.gallanix.tools.configure;

import java.util.EventObject;

public class ConfiguratorModelEvent extends EventObject {
  protected static String propertiesModelName;
  public ConfiguratorModelEvent(ConfiguratorModel source) {
    super(source);
  }
  public String getPropertiesModelName() {
    return propertiesModelName;
  }

  public void setPropertiesModelName(String name) {
    propertiesModelName = name;
  }
 
  public ConfiguratorModel getConfiguratorModel() {
    return (ConfiguratorModel) getSource();
  }

}
