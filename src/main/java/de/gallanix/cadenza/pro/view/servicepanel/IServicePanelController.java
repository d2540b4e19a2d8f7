package de.gallanix.cadenza.pro.view.servicepanel;

import java.awt.Component;

import net.gallanix.commons.core.predicate.ICheck;

/**
 * Contract for showing a service panel, built by the given factory, relative to a parent
 * component.
 */
public interface IServicePanelController {

  public void activateServicePanel(
      Component parentComponent,
      IServicePanelFactory factory,
      ICheck check);
  
}
