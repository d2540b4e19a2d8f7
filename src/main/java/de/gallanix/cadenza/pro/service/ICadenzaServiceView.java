/*
 * Lets a service view add its own controls to a shared toolbar builder.
 */
package de.gallanix.cadenza.pro.service;

import net.gallanix.commons.swing.toolbar.ToolBarBuilder;

public interface ICadenzaServiceView {

  public void addTo(ToolBarBuilder toolBarBuilder);
}
