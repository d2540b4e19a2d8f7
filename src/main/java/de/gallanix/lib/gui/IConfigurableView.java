/*
 * Declares a component container whose options are registered with defaults, set, and read by key.
 */
package de.gallanix.lib.gui;

import net.gallanix.commons.swing.component.IComponentContainer;

public interface IConfigurableView extends IComponentContainer {

  void addOption(Object key, Object defaultValue);

  void setOption(Object key, Object value);

  Object getValue(Object key);
}
