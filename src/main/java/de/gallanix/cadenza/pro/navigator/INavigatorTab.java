/*
 * A tab in the navigator, giving its label, component, icon and access view id. setTabContainer
 * hands it a container whose bringTabToFront takes a tab.
 */
package de.gallanix.cadenza.pro.navigator;

import de.gallanix.cadenza.pro.navigator.access.AccessViewId;

import javax.swing.Icon;
import javax.swing.JComponent;

public interface INavigatorTab {
  String getPrintName();

  JComponent getComponent();

  Icon getIcon();

  AccessViewId getId();

  void setTabContainer(ITabContainer tabContainer);
}
