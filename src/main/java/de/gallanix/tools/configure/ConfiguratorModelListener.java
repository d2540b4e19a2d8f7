/*
 * Callbacks a ConfiguratorModel invokes to report a properties model added or removed.
 */
package de.gallanix.tools.configure;

import java.util.EventListener;


public interface ConfiguratorModelListener extends EventListener {
  public void propertiesModelAdded(ConfiguratorModelEvent e);
  public void propertiesModelRemoved(ConfiguratorModelEvent e);
}
