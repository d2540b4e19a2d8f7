/*
 * Finds the service panel controller for a model or platform through the module object registered
 * under CadenzaProModule.
 */
package de.gallanix.cadenza.pro.view.servicepanel;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.pro.module.CadenzaProModule;

public class ServicePanelControllerUtilities {

  /**
   * Delegates to the platform overload, so both entry points resolve the same controller.
   */
  public static IServicePanelController getController(
      final ICadenzaModel cadenzaModel) {
    return getController(cadenzaModel.getPlatform());
  }
  
  public static IServicePanelController getController(
      final ICadenzaPlatform platform) {
    // Assumes the module object registered for CadenzaProModule is a CadenzaProModuleObject;
    // otherwise this fails.
    return platform
        .getModuleObject(CadenzaProModule.class).getServicePanelController();
  }
  
}
