/*
 * Sets up the platform for the pro edition. The constructor registers a listener that, once the
 * model is created, stores the model and adds a CSV-execution processing factory to it.
 * setConfiguration must run before the navigator registry, portable registry and license
 * management getters return anything but null. It applies the look and feel when a display exists,
 * creates those registries, installs exit and browser extensions and sets up license management,
 * exiting with status 1 on a license failure. Later calls handle server connection errors,
 * unusable local repositories and per-installation user preferences, which also supply the user
 * folder name.
 */
package de.gallanix.cadenza.pro;

import com.jgoodies.looks.plastic.PlasticXPLookAndFeel;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.AbstractPlatform;
import de.gallanix.cadenza.core.CadenzaPlatformType;
import de.gallanix.cadenza.core.CadenzaSystem;
import de.gallanix.cadenza.core.businessobject.processing.IProcessingFactoryRegistry;
import de.gallanix.cadenza.core.businessobject.processing.icon.IIconDescriptionFactory;
import de.gallanix.cadenza.core.config.generated.ConfigurationType;
import de.gallanix.cadenza.core.config.generated.IConfiguration;
import de.gallanix.cadenza.core.environment.DefaultEnvironment;
import de.gallanix.cadenza.core.environment.EnvironmentPropertyProvider;
import de.gallanix.cadenza.core.environment.IEnvironment;
import de.gallanix.cadenza.core.extensions.IExitProgramExtension;
import de.gallanix.cadenza.core.license.ICadenzaProLicense;
import de.gallanix.cadenza.core.license.ICadenzaProLicenseFactory;
import de.gallanix.cadenza.core.license.ILicenseChecker;
import de.gallanix.cadenza.core.license.ILicenseInfo;
import de.gallanix.cadenza.core.license.LicenseException;
import de.gallanix.cadenza.core.license.LicenseManagement;
import de.gallanix.cadenza.core.license.ProLicenseChecker;
import de.gallanix.cadenza.core.license.persistence.ILicenseInfoPersister;
import de.gallanix.cadenza.core.license.persistence.XMLLicenseInfoPersister;
import de.gallanix.cadenza.core.license.protection.LicenseStatus;
import de.gallanix.cadenza.core.license.protection.ProtectionLicenseFactory;
import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.core.model.AbstractCadenzaModelCreationListener;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.pro.execute.ExecuteCsvProcessingFactory;
import de.gallanix.cadenza.pro.export.PortableFactoryRegistry;
import de.gallanix.cadenza.pro.extensions.DefaultExitExtension;
import de.gallanix.cadenza.pro.extensions.DefaultExternalBrowserExtension;
import de.gallanix.cadenza.pro.extensions.IExternalBrowserExtension;
import de.gallanix.cadenza.pro.extensions.JnlpExternalBrowserExtension;
import de.gallanix.cadenza.pro.filechooser.CadenzaFileChooserProvider;
import de.gallanix.cadenza.pro.filechooser.ProxyFileChooserFactory;
import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.cadenza.pro.module.preferences.CadenzaPreferences;
import de.gallanix.cadenza.pro.module.preferences.ICadenzaPreferences;
import de.gallanix.cadenza.pro.navigator.INavigatorNodeFactoryRegistry;
import de.gallanix.cadenza.pro.navigator.NavigatorNodeFactoryRegistry;
import de.gallanix.cadenza.pro.processing.icon.ProIconDescriptionFactory;
import de.gallanix.cadenza.pro.repository.RemoveLocalRepositoryUserDialogConfiguration;
import de.gallanix.cadenza.pro.service.IServiceViewCreatorRegistry;
import de.gallanix.cadenza.pro.service.ServiceViewCreatorRegistry;
import de.gallanix.cadenza.pro.view.SplashScreen;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.resources.IResources;

import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.prefs.Preferences;

import javax.swing.UIManager;

import net.gallanix.commons.core.message.IMessageIndicator;
import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.dialog.message.MessageDialogFactory;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.filechooser.IFileChooserProvider;

public class ProPlatform extends AbstractPlatform implements IProPlatform {

  /**
   * Key read from the "general" preferences node to find the user folder name.
   */
  public final static String PREFERENCE_CADENZA_HOME = "cadenzaHome"; //$NON-NLS-1$
  private static final Logger logger = Logging.getLogger(ProPlatform.class);
  private static final IResources resources = CadenzaProResources.getInstance();

  /**
   * Null until setConfiguration runs; the same holds for portableFactoryRegistry and
   * licenseManagement.
   */
  private INavigatorNodeFactoryRegistry nodeFactoryRegistry;
  private PortableFactoryRegistry portableFactoryRegistry;
  /**
   * Unlike the registries above, this one exists from construction, so its getter never returns
   * null.
   */
  private final IServiceViewCreatorRegistry serviceViewCreatorRegistry = new ServiceViewCreatorRegistry();
  private LicenseManagement licenseManagement;
  private final ProxyFileChooserFactory fileChooserFactory;
  private final IFileChooserProvider fileChooserProvider;

  /**
   * Filled only by the model-creation listener; getCadenzaModel refuses to hand it out before
   * then.
   */
  private ICadenzaModel cadenzaModel;

  public ProPlatform(IEnvironment environment, IMessageIndicator messageIndicator) {
    super(environment, messageIndicator);
    // The listener records the model before registering the processing factory, so getCadenzaModel
    // already succeeds while the factory is being added.
    this.addCadenzaModelCreationListener(new AbstractCadenzaModelCreationListener() {

      @Override
      public void cadenzaModelCreated(ICadenzaModel createdCadenzaModel) {
        ProPlatform.this.setCadenzaModel(createdCadenzaModel);
        registerProcessingFactory(createdCadenzaModel);
      }
    });

    // The provider wraps this same factory instance, so getFileChooserFactory and
    // getFileChooserProvider work on one shared factory.
    this.fileChooserFactory = new ProxyFileChooserFactory();
    this.fileChooserProvider = new CadenzaFileChooserProvider(fileChooserFactory);
  }

  protected void setCadenzaModel(ICadenzaModel cadenzaModel) {
    this.cadenzaModel = cadenzaModel;
  }

  protected void registerProcessingFactory(ICadenzaModel createdCadenzaModel) {
    // Registers the factory for TemplateType.EXECUTE_CSV on the created model's processing
    // registry, with the properties provider reached through the model's platform and its
    // environment.
    IProcessingFactoryRegistry processingFactoryRegistry = createdCadenzaModel.getResultManagement()
        .getProcessingFactoryRegistry();
    EnvironmentPropertyProvider propertiesProvider = createdCadenzaModel.getPlatform()
        .getEnvironment()
        .getPropertiesProvider();
    processingFactoryRegistry.addTemplateProcessingFactory(
        TemplateType.EXECUTE_CSV,
        new ExecuteCsvProcessingFactory(propertiesProvider));
  }

  @Override
  public ICadenzaModel getCadenzaModel() {
    // Throws instead of returning null, so code that runs before model creation fails at once with
    // a clear message.
    if(cadenzaModel == null) {
      throw new IllegalStateException("Cadenza Model has not yet been created."); //$NON-NLS-1$
    }
    return cadenzaModel;
  }

  public ProPlatform(IMessageIndicator messageIndicator) {
    // The factory in this package creates platforms through this constructor, so they always start
    // with a new DefaultEnvironment.
    this(new DefaultEnvironment(), messageIndicator);
  }

  @Override
  public void setConfiguration(IConfiguration configuration) {
    // The base configuration is applied first, and the steps below then read the environment and
    // extension registry.
    super.setConfiguration(configuration);
    // In headless mode no Swing look and feel is touched at all.
    if(!getEnvironment().isHeadlessMode()) {
      setLookAndFeel(configuration.getView());
    }
    nodeFactoryRegistry = new NavigatorNodeFactoryRegistry();
    portableFactoryRegistry = new PortableFactoryRegistry();
    getExtensionRegistry().setExtension(IExitProgramExtension.class, new DefaultExitExtension());
    getExtensionRegistry()
        .addExtension(IExternalBrowserExtension.class, createExternalBrowserExtension());
    // A license failure is fatal: the reason is logged, also shown in a dialog when a display
    // exists, and the JVM exits with status 1 before this method returns.
    try {
      initLicenseManagement();
    }
    catch(LicenseException e) {
      logger.error(getLicenseProblemString(e));
      // A null parent lets the message appear even though no main window exists yet. Without
      // windows (the server) the logged message is all there is.
      if(!getEnvironment().isHeadlessMode()) {
        SwingMessageIndicator
        .showMessage(null, new Message(getLicenseProblemString(e), e));
      }
      System.exit(1);
    }
  }

  private IExternalBrowserExtension createExternalBrowserExtension() {
    final IEnvironment environment = getEnvironment();
    // Under Java Web Start, links go through the JNLP basic service from the environment.
    // Otherwise the default extension is used.
    if(environment.isWebStart()) {
      return new JnlpExternalBrowserExtension(environment.getWebStartBasicService());
    }
    return new DefaultExternalBrowserExtension();
  }

  private String getLicenseProblemString(LicenseException e) {
    // Maps the exception's status to a resource key. For example, LICENSE_EXPIRED yields the text
    // under ProPlatform.licenseExpired, and any status not listed here falls back to the
    // unknown-status text.
    if(e.getStatus().equals(LicenseStatus.LICENSE_MISSING)) {
      return resources.getString("ProPlatform.licenseMissing"); //$NON-NLS-1$
    }
    else if(e.getStatus().equals(LicenseStatus.LICENSE_CORRUPTED)) {
      return resources.getString("ProPlatform.licenseCorrupted"); //$NON-NLS-1$
    }
    else if(e.getStatus().equals(LicenseStatus.LICENSE_EXPIRED)) {
      return resources.getString("ProPlatform.licenseExpired"); //$NON-NLS-1$
    }
    else if(e.getStatus().equals(LicenseStatus.LICENSE_INVALID)) {
      return resources.getString("ProPlatform.licenseInvalid"); //$NON-NLS-1$
    }
    return resources.getString("ProPlatform.licenseStatusUnknown"); //$NON-NLS-1$
  }

  private void setLookAndFeel(ConfigurationType.ViewType viewConfig) {
    // A null view configuration or an unmatched name leaves the current look and feel in place.
    // "native" selects the system look and feel of the running platform.
    if(viewConfig != null) {
      if("native".equals(viewConfig.getLookAndFeel())) { //$NON-NLS-1$
        setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
      }
      else if("disy".equals(viewConfig.getLookAndFeel())) { //$NON-NLS-1$
        // Set before the look and feel is installed, so file choosers created under it use system
        // icons.
        UIManager.put("FileChooser.useSystemIcons", Boolean.TRUE); //$NON-NLS-1$
        setLookAndFeel(PlasticXPLookAndFeel.class.getName());
      }
      else if("disy-xp".equals(viewConfig.getLookAndFeel())) { //$NON-NLS-1$
        setLookAndFeel("com.jgoodies.plaf.plastic.PlasticXPLookAndFeel"); //$NON-NLS-1$
      }
    }
  }

  private void setLookAndFeel(String lookAndFeelClassName) {
    // Any failure, such as a class that cannot be loaded, is only logged as a warning, and startup
    // goes on with the previous look and feel.
    try {
      logger.debug("setting look and feel " + lookAndFeelClassName); //$NON-NLS-1$
      UIManager.setLookAndFeel(lookAndFeelClassName);
      // Let the look and feel load its classes through the classloader of this class.
      UIManager.getLookAndFeelDefaults().put("ClassLoader", getClass().getClassLoader()); //$NON-NLS-1$
    }
    catch(Exception e) {
      logger.warn("Problems setting look and feel.", e); //$NON-NLS-1$
    }
  }

  private void initLicenseManagement() throws LicenseException {
    // License management is created only in server mode. In other modes the field stays null and
    // getLicenseManagement returns null.
    if(getEnvironment().getApplicationMode().isServer()) {
      if(!getEnvironment().isLicenseRequired()) {
        // With no license required, management is built with neither a license nor a checker.
        licenseManagement = new LicenseManagement(null, null);
      }
      else {
        // Both the license factory and the info persister work from the config folder; the license
        // factory also receives the etc folder. The checker is built from the license, the
        // persister and the info read back through it.
        File configFolder = getEnvironment().getConfigFolder();
        File etcFolder = getEnvironment().getEtcFolder();
        final ICadenzaProLicenseFactory licenseFactory = new ProtectionLicenseFactory(
            configFolder,
            etcFolder);
        final ICadenzaProLicense license = licenseFactory.getCadenzaProLicense();
        // Writes the license's plain text to the log at info level on each licensed server start.
        logger.info(license.getPlainText());
        final ILicenseInfoPersister licenseInfoPersister = new XMLLicenseInfoPersister(
            license,
            configFolder);
        final ILicenseInfo licenseInfo = licenseInfoPersister.readLicenseInfo();
        final ILicenseChecker licenseChecker = new ProLicenseChecker(
            license,
            licenseInfoPersister,
            licenseInfo);
        licenseManagement = new LicenseManagement(license, licenseChecker);
      }
    }
  }

  @Override
  public void postInit() {
    // The base initialisation runs first. The splash screen gets license text only when a license
    // is present.
    super.postInit();
    final ICadenzaProLicense license = (ICadenzaProLicense)getLicense();
    if(license != null) {
      SplashScreen.setLicenseText(license.getSplashText());
    }
  }

  @Override
  public INavigatorNodeFactoryRegistry getNavigatorNodeFactoryRegistry() {
    return nodeFactoryRegistry;
  }

  @Override
  public PortableFactoryRegistry getPortableFactoryRegistry() {
    return portableFactoryRegistry;
  }

  @Override
  public IServiceViewCreatorRegistry getServiceViewCreatorRegistry() {
    return serviceViewCreatorRegistry;
  }

  @Override
  public LicenseManagement getLicenseManagement() {
    return licenseManagement;
  }

  public static Image getApplicationIconImage() {
    // If the system property oldCadenzaIcon is set to any value, disylogo.gif is loaded instead of
    // cadenza_icon.gif.
    return CadenzaProResources.getInstance().getImage(
        System.getProperty("oldCadenzaIcon") != null ? "disylogo.gif" : "cadenza_icon.gif"); //$NON-NLS-1$//$NON-NLS-2$
  }

  @Override
  public void serverNotAvailable(RemoteException exception) {
    // The splash screen is hidden first so it cannot cover the message. The message names the
    // configured RMI server and carries the exception.
    SplashScreen.setVisible(false);
    getMessageIndicator().showMessage(
        new Message("Bei der Verbindung zum Server \""
            + getProperties().getRmiServer()
            + "\" ist ein Fehler aufgetreten.\n Bitte überprüfen Sie, ob der Server läuft.",
            exception));
  }

  @Override
  public IIconDescriptionFactory getIconDescriptionFactory() {
    return new ProIconDescriptionFactory();
  }

  @Override
  public CadenzaPlatformType getPlatformType() {
    return CadenzaPlatformType.PRO;
  }

  @Override
  public boolean isLocalRepositoryAllowed() {
    return true;
  }

  @Override
  public void handleBadLocalRepositoryVersion(URL localRepository) {
    // Asks the user about removing the local repository whose version cannot be used. Cancelling
    // calls exit. Confirming deletes the repository directory; if the deletion throws an
    // IOException, an error dialog is shown and exit is called.
    final UserDialog userDialog = new UserDialog(
        null,
        new RemoveLocalRepositoryUserDialogConfiguration());
    showDialogWithoutSplashScreen(userDialog);
    if(userDialog.isCanceled()) {
      exit();
    }
    else {
      try {
        FileUtilities.deleteDirectory(FileUtilities.toFile(localRepository));
      }
      catch(IOException e) {
        final UserDialog dialog = MessageDialogFactory.createMessageDialog(
            null,
            new Message(
                "Das lokale Repository konnte nicht gelöscht werden. Cadenza wird beendet", MessageType.ERROR)); //$NON-NLS-1$
        showDialogWithoutSplashScreen(dialog);
        exit();
      }
    }
  }

  private void showDialogWithoutSplashScreen(final UserDialog userDialog) {
    // A visible splash screen is hidden while the dialog is open, and the finally block shows it
    // again even if the dialog throws. When the splash is already hidden, the dialog is shown as
    // is.
    if(SplashScreen.isVisible()) {
      SplashScreen.setVisible(false);
      try {
        userDialog.show();
      }
      finally {
        SplashScreen.setVisible(true);
      }
    }
    else {
      userDialog.show();
    }
  }

  private void exit() {
    // Ends the program through CadenzaSystem with status -1, unlike the status 1 used for license
    // failures.
    CadenzaSystem.getInstance().exitImmediately(-1);
  }

  @Override
  public ProxyFileChooserFactory getFileChooserFactory() {
    return fileChooserFactory;
  }

  @Override
  public IFileChooserProvider getFileChooserProvider() {
    return fileChooserProvider;
  }

  @Override
  public ICadenzaPreferences getPreferences() {
    // Preferences live under the user root at /de/gallanix/cadenza/pro. With an installation name set,
    // each installation gets its own child node, so separate installations keep separate settings.
    final Preferences userRootPreferences = Preferences.userRoot();
    final Preferences preferences = userRootPreferences.node("/de/gallanix/cadenza/pro");
    final String installationName = getProperties().getInstallationName();
    if(installationName == null) {
      return new CadenzaPreferences(preferences);
    }
    return new CadenzaPreferences(preferences.node(installationName));
  }

  @Override
  protected String getUserFolderName() {
    // Uses this platform's preferences, so each installation name can point to its own user
    // folder.
    return getUserFolderName(getPreferences());
  }

  public static String getUserFolderName(ICadenzaPreferences preferences) {
    // Reads the cadenzaHome key from the "general" child of whatever preferences node is passed
    // in.
    return getGeneralPreferenceNode(preferences).getString(PREFERENCE_CADENZA_HOME);
  }

  public static ICadenzaPreferences getGeneralPreferenceNode(ICadenzaPreferences preferences) {
    // All general settings, including the home folder, share this one child node.
    return preferences.node("general"); //$NON-NLS-1$
  }
}
