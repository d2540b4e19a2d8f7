/*
 * Assembles the main window in its constructor: the pro view is made from the navigator module's
 * node info registry, then the toolbar, the navigator/workbench split and the status bar are laid
 * out. Delegates are set on the proxy extensions so module code can add menus to this bar and
 * bring views forward. The menu bar is filled from the pro module's menu registry, with the help
 * menu last. Title, icon, size and close handling come last, before the frame is registered with
 * CadenzaSystem and the splash screen is hidden.
 */
package de.gallanix.cadenza.pro.view;

import de.gallanix.cadenza.core.CadenzaSystem;
import de.gallanix.cadenza.core.config.generated.ConfigurationType;
import de.gallanix.cadenza.core.customer.CustomerProperties;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.navigator.module.NavigatorModule;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.ProPlatform;
import de.gallanix.cadenza.pro.extensions.IMenuActionProviderExtension;
import de.gallanix.cadenza.pro.help.HelpMenuFactory;
import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.cadenza.pro.module.ProxyCadenzaMainMenuBarExtension;
import de.gallanix.cadenza.pro.module.ProxyCadenzaWorkbenchExtension;
import de.gallanix.cadenza.pro.module.menu.IMenuFactory;
import de.gallanix.cadenza.pro.module.menu.IMenuConstants;
import de.gallanix.cadenza.pro.module.menu.IMenuRegistry;
import de.gallanix.cadenza.pro.module.menu.MenuFactory;
import de.gallanix.cadenza.pro.module.menu.MenuStructureBuilder;
import de.gallanix.cadenza.pro.navigator.access.TabbedPaneAccessPanel;
import de.gallanix.cadenza.pro.view.menu.ICadenzaMainMenuBarExtension;
import de.gallanix.cadenza.pro.view.result.ResultView;
import de.gallanix.lfu.navigator.view.NavigatorView;
import de.gallanix.lib.gui.LazilyDividingSplitPane;

import gis.services.ServiceUtilities;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Action;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;

import net.gallanix.commons.core.grouped.PredefinedOrderGroupHandler;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.toolbar.ToolBarBuilder;

/**
 * Main window of the desktop program: the navigator with its detail view, the workbench of views
 * beside it, the toolbar of the services and the menus of the modules, the menu registry and the
 * help.
 */
public class CadenzaProFrame extends JFrame {

  private final CadenzaProView view;

  /** The views beside the navigator (selector, result, map), one tab each. */
  private final JTabbedPane workbench = new JTabbedPane();

  public CadenzaProFrame(ICadenzaModel model) {
    Ensure.ensureArgumentNotNull(model);
    // The model's platform must be a pro platform; any other gives a ClassCastException.
    final IProPlatform platform = (IProPlatform) model.getPlatform();
    view = new CadenzaProView(model, platform
        .getModuleObject(NavigatorModule.class)
        .getNodeInfoFactoryRegistry(), new TabbedPaneAccessPanel());
    ToolBarBuilder toolBarBuilder = new ToolBarBuilder();
    // The view contributes its service actions as the toolbar's buttons.
    view.addServiceActions(toolBarBuilder);
    getContentPane().add(toolBarBuilder.getToolBar(), BorderLayout.NORTH);
    JSplitPane split = new LazilyDividingSplitPane(JSplitPane.HORIZONTAL_SPLIT,
        new NavigatorView(view.getNavigatorMainView()).getContent(), workbench);
    // Asks for the divider at half the width.
    split.setDividerLocation(0.5);
    // The result view gets the workbench so it can select its own tab when a new result arrives.
    workbench.addTab("Ergebnis", new ResultView(model, workbench).getContent());
    // The map tab exists only when a GIS term is available; bringToFront relies on its title.
    if (ServiceUtilities.getGisTerm() != null) {
      workbench.addTab("Karte", ServiceUtilities.getGisTerm().getContent());
    }
    getContentPane().add(split, BorderLayout.CENTER);
    getContentPane().add(view.getNavigatorMainView().getStatusBar(), BorderLayout.SOUTH);

    final JMenuBar menuBar = new JMenuBar();
    setJMenuBar(menuBar);
    // The casts assume the extension provider returns the proxy classes for both interfaces.
    IExtensionProvider<IPlatformExtension> extensions = platform.getExtensionProvider();
    ((ProxyCadenzaMainMenuBarExtension) extensions.getExtension(ICadenzaMainMenuBarExtension.class))
        .setDelegate(menu -> menuBar.add(menu));
    ((ProxyCadenzaWorkbenchExtension) extensions.getExtension(ICadenzaWorkbenchViewExtension.class))
        .setDelegate(new ICadenzaWorkbenchViewExtension() {
          @Override
          public void bringToFront(CadenzaViewId viewId) {
            toFront();
            // Only the map id switches tabs, and only when the map tab exists; every other id just
            // raises the window.
            if (viewId == CadenzaViewId.GISTERM && workbench.indexOfTab("Karte") >= 0) {
              workbench.setSelectedIndex(workbench.indexOfTab("Karte"));
            }
          }

          @Override
          public void setWaitCursor(boolean waitCursor) {
            if (waitCursor) {
              CadenzaSystem.getInstance().setWaitCursor();
            }
            else {
              CadenzaSystem.getInstance().resetWaitCursor();
            }
          }

          @Override
          public void showNavigationSplit() {
            // This window always shows the navigation split.
            toFront();
          }
        });
    // Menus come from the pro module's registry, so module menus and the file menu below share one
    // order.
    IMenuRegistry menuRegistry = platform.getModuleObject(CadenzaProModule.class).getMenuRegistry();
    // The file menu offers the actions the modules provide for it through the model's extensions.
    menuRegistry.add(new MenuFactory(IMenuConstants.FILE_MENU,
        new PredefinedOrderGroupHandler<String>(IMenuConstants.FILE_MENU), "Datei", 'D'));
    // The lambda asks the model's menu action providers for their FILE actions each time it runs
    // and adds them in provider order.
    menuRegistry.add(IMenuConstants.FILE_MENU, IMenuConstants.FILE_MENU, menu -> {
      for (IMenuActionProviderExtension provider : model.getExtensionProvider().getExtensions(
          IMenuActionProviderExtension.class)) {
        for (Action action : provider.getActionsFor(IMenuActionProviderExtension.MenuType.FILE)) {
          menu.add(action);
        }
      }
    });
    // One menu per registered factory, in the order the registry returns them.
    for (IMenuFactory menuFactory : menuRegistry.getMenuFactories()) {
      menuBar.add(menuFactory.createMenu(platform));
    }
    new MenuStructureBuilder().create(platform, menuRegistry);
    // Added after the registry menus, so help is the last menu on the bar.
    menuBar.add(new HelpMenuFactory().createMenu(platform));

    ConfigurationType.ViewType viewConfiguration = platform.getConfiguration().getView();
    // A title set in the view configuration wins; otherwise the customer title is used.
    setTitle(viewConfiguration != null && viewConfiguration.isSetTitle()
        ? viewConfiguration.getTitle()
        : CustomerProperties.getInstance().getTitle());
    setIconImage(ProPlatform.getApplicationIconImage());
    setSize(IFrameConstants.centralFrameWidth, IFrameConstants.centralFrameHeight);
    // Null centers the frame on the screen.
    setLocationRelativeTo(null);
    // Closing does nothing by itself; the listener below ends the program through CadenzaSystem.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        // Exit status 0 for a normal close.
        CadenzaSystem.getInstance().exit(0);
      }
    });
    CadenzaSystem.getInstance().setCloseOperation(CadenzaSystem.EXIT_ON_CLOSE);
    // The frame is registered only after it is fully built.
    CadenzaSystem.getInstance().addFrame(this);
    // The splash screen is hidden once the main window is ready.
    SplashScreen.setVisible(false);
  }

  public CadenzaProView getView() {
    return view;
  }

  public JTabbedPane getWorkbench() {
    return workbench;
  }
}
