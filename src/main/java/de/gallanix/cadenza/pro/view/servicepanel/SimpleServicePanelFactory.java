/*
 * Builds a new ServicePanel from the configuration on each create call. The tool bar is added only
 * when the configuration reports one.
 */
package de.gallanix.cadenza.pro.view.servicepanel;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

public class SimpleServicePanelFactory implements IServicePanelFactory {
  
  private final IServicePanelConfiguration configuration;

  public SimpleServicePanelFactory(IServicePanelConfiguration configuration) {
    this.configuration = configuration;
  }
  
  public ServicePanel create() {
    final JComponent component = configuration.getComponent();
    // Gives the content a 5-pixel empty margin on every side. This changes the configuration's own
    // component object, not a copy.
    component.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    ServicePanel servicePanel = new ServicePanel(component, configuration.getTitle());
    if (configuration.hasToolBar()) {
        servicePanel.setToolBar(configuration.getToolBar());
    }
    return servicePanel;
  }
  
}
