/*
 * Adds toolbar actions for the session's services. Each service is offered to the platform's
 * service view creator registry, and every view that comes back adds itself to the toolbar after
 * one leading separator.
 */
package de.gallanix.cadenza.pro.view;

import de.gallanix.cadenza.core.model.ISession;
import de.gallanix.cadenza.core.service.ICadenzaService;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.service.ICadenzaServiceView;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.swing.toolbar.ToolBarBuilder;

public class ServiceToolbarConfigurator implements IServiceToolbarConfigurator {

  private final ISession cadenzaModel;

  public ServiceToolbarConfigurator(ISession cadenzaModel) {
    this.cadenzaModel = cadenzaModel;
  }

  @Override
  public void addServiceActions(ToolBarBuilder toolBarBuilder) {
    List<ICadenzaServiceView> serviceViews = getServiceViews();
    // With no views nothing is added, not even the separator, so the toolbar gets no stray
    // divider.
    if (serviceViews.isEmpty()) {
      return;
    }
    toolBarBuilder.addSeparator();
    for (ICadenzaServiceView serviceView : serviceViews) {
      serviceView.addTo(toolBarBuilder);
    }
  }

  /**
   * One view per service that has one, in the order the session returns its services.
   */
  private List<ICadenzaServiceView> getServiceViews() {
    List<ICadenzaServiceView> serviceViews = new ArrayList<ICadenzaServiceView>();
    for (ICadenzaService service : cadenzaModel.getServices()) {
      // The cast requires the session's platform to be an IProPlatform; any other platform fails
      // here with a ClassCastException.
      ICadenzaServiceView view = ((IProPlatform) cadenzaModel.getPlatform())
          .getServiceViewCreatorRegistry().createView(service);
      // A null view means the registry has no view for that service, so it is skipped.
      if (view != null) {
        serviceViews.add(view);
      }
    }
    return serviceViews;
  }
}
