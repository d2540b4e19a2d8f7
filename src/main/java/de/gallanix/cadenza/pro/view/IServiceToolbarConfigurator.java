/*
 * Contract for adding service-related actions to a toolbar while it is being built.
 */
package de.gallanix.cadenza.pro.view;

import net.gallanix.commons.swing.toolbar.ToolBarBuilder;

public interface IServiceToolbarConfigurator {

  public void addServiceActions(ToolBarBuilder toolBarBuilder);
}
