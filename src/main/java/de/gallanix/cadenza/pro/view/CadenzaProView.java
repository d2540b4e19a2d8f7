/*
 * Builds the Pro navigator for one Cadenza model. The navigator gets the model's platform and tree
 * providers, a node factory registry from the platform cast to IProPlatform, extension tabs, a
 * context-menu registry from the model's additional data, and a filter that hides the theme tree.
 * The constructor also calls addTemplateProcessingFactory twice on the model's result management
 * registry, once for each new instance. After construction the navigator getters delegate to the
 * navigator. addServiceActions turns the model's services into toolbar entries through the
 * platform's service view creator registry.
 */
package de.gallanix.cadenza.pro.view;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.core.service.ICadenzaService;
import de.gallanix.cadenza.navigator.module.NavigationNodeContextMenuActionFactoryRegistry;
import de.gallanix.cadenza.navigator.module.NavigatorNodeInfoFactoryRegistry;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.navigator.CadenzaProNavigator;
import de.gallanix.cadenza.pro.navigator.INavigatorConfiguration;
import de.gallanix.cadenza.pro.navigator.INavigatorNodeFactoryRegistry;
import de.gallanix.cadenza.pro.navigator.INavigatorTab;
import de.gallanix.cadenza.pro.navigator.access.IAccessPanel;
import de.gallanix.cadenza.pro.service.ICadenzaServiceView;
import de.gallanix.cadenza.pro.view.navigator.ICadenzaProNavigator;
import de.gallanix.cadenza.pro.view.navigator.INavigatorTreeIdFilter;
import de.gallanix.cadenza.pro.view.navigator.extension.IAdditionalNavigatorTabExtension;
import de.gallanix.cadenza.pro.view.template.DeleteTemplateProcessingFactory;
import de.gallanix.cadenza.pro.view.template.properties.TemplatePropertiesProcessingFactory;
import de.gallanix.lfu.navigator.extension.INavigatorNodeActionProvider;
import de.gallanix.lfu.navigator.model.NavigatorModel;
import de.gallanix.lfu.navigator.view.NavigatorMainView;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.TreeSelectionModel;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.toolbar.ToolBarBuilder;

/**
 * Sets up the Pro navigator for a Cadenza model and registers delete and properties handling for
 * templates with the model's result management.
 */
public class CadenzaProView {

  /**
   * Created once in the constructor; getNavigatorMainView and getNavigatorModel both read from it.
   */
  private final ICadenzaProNavigator navigator;
  private final ICadenzaModel model;

  public CadenzaProView(
      ICadenzaModel cadenzaModel,
      NavigatorNodeInfoFactoryRegistry infoFactoryRegistry,
      IAccessPanel accessPanel) {
    Ensure.ensureArgumentNotNull(cadenzaModel);
    this.model = cadenzaModel;

    // Lets every tree type through except THEME_NAVIGATOR_TREE.
    INavigatorTreeIdFilter treeIdFilter = new INavigatorTreeIdFilter() {
      @Override
      public boolean isActiveId(NavigatorTreeType id) {
        if (NavigatorTreeType.THEME_NAVIGATOR_TREE == id) {
          return false;
        }
        return true;
      }
    };
    // Throws ClassCastException if the model's platform does not implement IProPlatform.
    IProPlatform proPlatform = (IProPlatform)cadenzaModel.getPlatform();
    INavigatorNodeFactoryRegistry nodeFactoryRegistry = proPlatform.getNavigatorNodeFactoryRegistry();
    // Read once here. The configuration below returns this same array on every call.
    final INavigatorTab additionalTabs[] = cadenzaModel
        .getExtensionProvider()
        .getExtensions(IAdditionalNavigatorTabExtension.class);
    final NavigationNodeContextMenuActionFactoryRegistry actionFactoryRegistry = cadenzaModel
        .getAdditionalDataContainer()
        .getAdditionalData(NavigationNodeContextMenuActionFactoryRegistry.class);
    // Default navigator with discontiguous multi-selection, and with both popup menu and
    // double-click actions turned on.
    INavigatorConfiguration configuration = new INavigatorConfiguration() {
      @Override
      public boolean isDefaultNavigator() {
        return true;
      }

      @Override
      public int getTreeSelectionMode() {
        return TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION;
      }

      @Override
      public boolean isPopupMenuEnabled() {
        return true;
      }

      @Override
      public boolean isDoubleClickActionEnabled() {
        return true;
      }

      @Override
      public INavigatorTab[] getAdditionalTabs() {
        return additionalTabs;
      }

      @Override
      public INavigatorNodeActionProvider getNodeActionProvider() {
        return actionFactoryRegistry;
      }

      @Override
      public NavigatorNodeInfoFactoryRegistry getNodeInfoFactoryRegistry() {
        return infoFactoryRegistry;
      }
    };
    navigator = new CadenzaProNavigator(
        cadenzaModel.getPlatform(),
        cadenzaModel,
        cadenzaModel.getRawNavigatorTreeProviders(),
        nodeFactoryRegistry,
        treeIdFilter,
        configuration,
        accessPanel);
    // The delete and properties factories are added after the navigator exists, in that order.
    cadenzaModel
        .getResultManagement()
        .getProcessingFactoryRegistry()
        .addTemplateProcessingFactory(new DeleteTemplateProcessingFactory(model));
    cadenzaModel
        .getResultManagement()
        .getProcessingFactoryRegistry()
        .addTemplateProcessingFactory(new TemplatePropertiesProcessingFactory(model));
  }

  /**
   * Reads and casts the platform again on each call instead of caching it.
   */
  private IProPlatform getProPlatform() {
    return (IProPlatform)getModel().getPlatform();
  }

  public INavigatorNodeFactoryRegistry getNodeFactoryRegistry() {
    return getProPlatform().getNavigatorNodeFactoryRegistry();
  }

  public ICadenzaModel getModel() {
    return model;
  }

  /**
   * Synchronized on this view; the other navigator getters are not.
   */
  public synchronized NavigatorMainView getNavigatorMainView() {
    return navigator.getNavigatorMainView();
  }

  public NavigatorModel getNavigatorModel() {
    return navigator.getNavigatorModel();
  }

  public void addServiceActions(ToolBarBuilder toolBarBuilder) {
    final ICadenzaServiceView[] serviceViews = getServiceViews();
    // When there is no service view, no separator is added, so the toolbar does not end in a lone
    // separator. Otherwise the views are added in the order of model.getServices().
    if (serviceViews.length == 0) {
      return;
    }
    toolBarBuilder.addSeparator();
    for (ICadenzaServiceView element : serviceViews) {
      element.addTo(toolBarBuilder);
    }
  }

  private ICadenzaServiceView[] getServiceViews() {
    final List serviceViews = new ArrayList();
    final ICadenzaService[] services = model.getServices();
    for (ICadenzaService element : services) {
      // The creator registry is looked up again for each service.
      ICadenzaServiceView serviceView = ((IProPlatform)model
          .getPlatform())
          .getServiceViewCreatorRegistry()
          .createView(element);
      // Services for which the registry returns no view are skipped, so the result can be shorter
      // than the service list.
      if (serviceView != null) {
        serviceViews.add(serviceView);
      }
    }
    return (ICadenzaServiceView[])serviceViews.toArray(new ICadenzaServiceView[serviceViews.size()]);
  }
}
