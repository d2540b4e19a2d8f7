/*
 * Describes a service panel by its component, title and a toolbar whose presence hasToolBar
 * reports.
 */
package de.gallanix.cadenza.pro.view.servicepanel;

import javax.swing.JComponent;
import javax.swing.JToolBar;

public interface IServicePanelConfiguration {

  public JToolBar getToolBar();

  public boolean hasToolBar();

  public JComponent getComponent();

  public String getTitle();

}
