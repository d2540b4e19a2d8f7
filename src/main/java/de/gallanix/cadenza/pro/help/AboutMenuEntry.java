/*
 * Adds a menu item that opens an about dialog. When triggered, the action builds two version rows,
 * the version string and the build date, and lists the class name of every module the platform
 * reports. It wraps these, the current model and a splash configuration in an AboutModel and shows
 * it in an AboutDialog. The model is fetched from the provider on every run rather than cached, so
 * the dialog reflects the platform at that moment.
 */
package de.gallanix.cadenza.pro.help;

import de.gallanix.cadenza.core.CadenzaSystem;
import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.customer.CustomerProperties;
import de.gallanix.cadenza.core.model.IAboutModel;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.ICadenzaModelProvider;
import de.gallanix.cadenza.core.model.VersionItem;
import de.gallanix.cadenza.core.module.ICoreModule;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.cadenza.pro.module.menu.IMenuEntry;
import de.gallanix.cadenza.pro.view.about.AboutConfiguration;
import de.gallanix.cadenza.pro.view.about.AboutDialog;
import de.gallanix.lib.gui.resources.BasicActionIconResources;

import java.awt.Component;
import java.text.DateFormat;
import java.util.List;

import javax.swing.JMenu;

import net.gallanix.commons.swing.action.SmartAction;

public class AboutMenuEntry implements IMenuEntry {

  public static class AboutAction extends SmartAction {

    private final ICadenzaModelProvider cadenzaModelProvider;

    public AboutAction(ICadenzaModelProvider cadenzaModelProvider) {
      super("&\u00dcber...", BasicActionIconResources.ABOUT); //$NON-NLS-1$
      this.cadenzaModelProvider = cadenzaModelProvider;
    }

    @Override
    protected void execute(Component parentComponent) {
      showAbout(parentComponent);
    }

    private void showAbout(Component parentComponent) {
      // The build date is formatted with the default locale's date format, so its text depends on
      // the JVM locale.
      VersionItem[] versionItems = new VersionItem[] {
          new VersionItem("Cadenza", CadenzaSystem.getVersionString()), //$NON-NLS-1$
          new VersionItem("Build", DateFormat.getDateInstance().format(CadenzaSystem.getBuildDate()))}; //$NON-NLS-1$
      List<ICoreModule<?, ?>> modules = getPlatform().getModules();
      // One slot per module, filled in the order getModules returns, holding only the module's
      // runtime class name.
      String[] services = new String[modules.size()];
      for (int i = 0; i < services.length; i++) {
        services[i] = modules.get(i).getClass().getName();
      }
      IAboutModel aboutModel = new AboutModel(
          getCadenzaModel(),
          services,
          versionItems,
          new AboutConfiguration(
              CadenzaProResources.getInstance(),
              CustomerProperties.getInstance().getSplashScreenName()));
      new AboutDialog(parentComponent, aboutModel).getDialog().setVisible(true);
    }

    private ICadenzaPlatform getPlatform() {
      return getCadenzaModel().getPlatform();
    }

    private ICadenzaModel getCadenzaModel() {
      return cadenzaModelProvider.getCadenzaModel();
    }
  }

  private final IProPlatform platform;

  public AboutMenuEntry(IProPlatform platform) {
    this.platform = platform;
  }

  @Override
  public void addTo(JMenu menu) {
    // The platform itself is passed as the model provider, which compiles only because
    // IProPlatform is an ICadenzaModelProvider.
    menu.add(new AboutAction(platform));
  }
}
