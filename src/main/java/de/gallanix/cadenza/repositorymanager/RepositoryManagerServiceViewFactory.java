/*
 * Creates the toolbar view for the repository manager service. The view receives the item action
 * factory registry given to this factory's constructor, and getServiceId names the service class
 * whose id it matches.
 */
package de.gallanix.cadenza.repositorymanager;

import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.service.ICadenzaService;
import de.gallanix.cadenza.core.util.IRegistry;
import de.gallanix.cadenza.pro.service.ICadenzaServiceView;
import de.gallanix.cadenza.pro.service.IServiceViewCreator;

import net.gallanix.commons.swing.tree.ISmartTreeActionFactory;

public class RepositoryManagerServiceViewFactory implements IServiceViewCreator {

  private final IRegistry<ISmartTreeActionFactory<IFolderItem>> itemActionFactoryRegistry;

  public RepositoryManagerServiceViewFactory(
      IRegistry<ISmartTreeActionFactory<IFolderItem>> itemActionFactoryRegistry) {
    this.itemActionFactoryRegistry = itemActionFactoryRegistry;
  }

  @Override
  public ICadenzaServiceView createView(ICadenzaService service) {
    // The service is cast without a check, so any service that is not a RepositoryManagerService
    // fails here with a ClassCastException.
    return new RepositoryManagerServiceView(
        (RepositoryManagerService) service,
        itemActionFactoryRegistry);
  }

  @Override
  public String getServiceId() {
    return RepositoryManagerService.class.getName();
  }

}
