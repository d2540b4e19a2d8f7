package de.gallanix.cadenza.pro.view.servicepanel;

import net.gallanix.commons.core.util.Ensure;

/**
 * Hands out one existing service panel on every call, unlike SimpleServicePanelFactory.
 */
public class StaticServicePanelFactory implements IServicePanelFactory {

  /**
   * The constructor rejects null, so create never returns null.
   */
  private final ServicePanel servicePanel;

  public StaticServicePanelFactory(ServicePanel servicePanel) {
    Ensure.ensureArgumentNotNull(servicePanel);
    this.servicePanel = servicePanel;
  }

  @Override
  public ServicePanel create() {
    return servicePanel;
  }
}
