/*
 * Forwards service panel activation to a replaceable delegate, which starts as the dialog-based
 * controller.
 */
package de.gallanix.cadenza.pro.module;

import de.gallanix.cadenza.pro.view.servicepanel.IServicePanelController;
import de.gallanix.cadenza.pro.view.servicepanel.IServicePanelFactory;

import java.awt.Component;

import net.gallanix.commons.core.predicate.ICheck;
import net.gallanix.commons.core.util.Ensure;

public class ProxyServicePanelController implements IServicePanelController {

  /**
   * With this default, panels can be opened before any other controller is installed; setting null
   * would make activation fail its not-null check.
   */
  private IServicePanelController delegate= new DialogServicePanelController();

  @Override
  public void activateServicePanel(Component parentComponent, IServicePanelFactory panelFactory, ICheck deactivationCheck) {
    Ensure.ensureNotNull(delegate);
    delegate.activateServicePanel(parentComponent, panelFactory, deactivationCheck);
  }

  public void setDelegate(IServicePanelController delegate) {
    this.delegate = delegate;
  }
}
