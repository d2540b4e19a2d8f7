/*
 * Passes service panel activation on to a replaceable controller. It starts with a dialog-based
 * controller, and each setDelegate call redirects later activations to the new delegate.
 */
package de.gallanix.cadenza.pro.module;

import de.gallanix.cadenza.pro.view.servicepanel.IServicePanelController;
import de.gallanix.cadenza.pro.view.servicepanel.IServicePanelControllerExtension;
import de.gallanix.cadenza.pro.view.servicepanel.IServicePanelFactory;

import java.awt.Component;

import net.gallanix.commons.core.predicate.ICheck;
import net.gallanix.commons.core.util.Ensure;

public class ProxyServicePanelControllerExtension implements IServicePanelControllerExtension {

  private IServicePanelController delegate;

  /**
   * Starts with a dialog based controller as delegate.
   */
  public ProxyServicePanelControllerExtension() {
    this.delegate = new DialogServicePanelController();
  }

  @Override
  public void activateServicePanel(Component parentComponent, IServicePanelFactory factory, ICheck check) {
    // setDelegate accepts any value, so the delegate is checked for null here before it is called.
    Ensure.ensureNotNull(delegate);
    delegate.activateServicePanel(parentComponent, factory, check);
  }

  /**
   * Delegates all method-calls to the given delegate.
   */
  public void setDelegate(IServicePanelController delegate) {
    this.delegate = delegate;
  }
}
