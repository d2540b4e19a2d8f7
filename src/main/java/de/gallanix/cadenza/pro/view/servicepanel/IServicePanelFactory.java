package de.gallanix.cadenza.pro.view.servicepanel;

/**
 * Builds a ServicePanel on demand for the controller to activate.
 */
public interface IServicePanelFactory {
    
    public ServicePanel create();
    
}
