/*
 * Each run builds a fresh SimpleServicePanelFactory over the stored configuration. It then asks
 * the controller to activate the resulting panel relative to the invoking component, passing no
 * check.
 */
package de.gallanix.cadenza.pro.view.servicepanel;

import java.awt.Component;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.SmartAction;

public class ServicePanelActivationAction extends SmartAction {

  private final IServicePanelConfiguration configuration;
  private final IServicePanelController controller;
  
  public ServicePanelActivationAction(
      final IServicePanelController controller,
      final IServicePanelConfiguration configuration) {
    // A null controller or configuration is rejected here, at construction, rather than on the
    // first execution.
    Ensure.ensureArgumentNotNull(controller);
    Ensure.ensureArgumentNotNull(configuration);
    this.controller = controller;
    this.configuration = configuration;
  }
  
  @Override
  protected void execute(Component parentComponent) {
    final IServicePanelFactory factory = new SimpleServicePanelFactory(configuration);
    controller.activateServicePanel(parentComponent, factory, null);
  }

}
