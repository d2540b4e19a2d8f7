/*
 * Holds the state this module shares with the rest of the program: services installed once at
 * startup (user authorizer, result tree customizer), preferences and file-open strategy set during
 * the module's initialize, and registries and controllers created with the object itself. Getters
 * for the set-once services fall back to new default objects while unset, so callers always get a
 * usable value. The service panel controller is a proxy whose delegate can be swapped without
 * changing the object callers hold.
 */
package de.gallanix.cadenza.pro.module;

import de.gallanix.cadenza.core.module.IModuleObject;
import de.gallanix.cadenza.pro.authorization.IUserAuthorizer;
import de.gallanix.cadenza.pro.fileopen.IFileOpenStrategy;
import de.gallanix.cadenza.pro.help.HelpCollection;
import de.gallanix.cadenza.pro.help.IHelpCollection;
import de.gallanix.cadenza.pro.module.menu.IMenuRegistry;
import de.gallanix.cadenza.pro.module.menu.MenuRegistry;
import de.gallanix.cadenza.pro.module.preferences.ICadenzaProPreferences;
import de.gallanix.cadenza.pro.processing.DefaultResultTreeCustomizer;
import de.gallanix.cadenza.pro.processing.IResultTreeCustomizer;
import de.gallanix.cadenza.pro.result.ProResultSourceEditorRegistry;
import de.gallanix.cadenza.pro.view.servicepanel.IServicePanelController;

import net.gallanix.commons.core.util.Ensure;

public class CadenzaProModuleObject implements IModuleObject {

  private IUserAuthorizer userAuthorizer;
  private IResultTreeCustomizer resultTreeCustomizer;
  private ICadenzaProPreferences preferences;
  private IFileOpenStrategy fileOpenStrategy;
  private final ProResultSourceEditorRegistry resultSourceEditorRegistry = new ProResultSourceEditorRegistry();
  /**
   * Starts with the dialog-based controller as delegate, so service panels open in dialogs until
   * another controller is installed.
   */
  private final ProxyServicePanelController servicePanelController= new ProxyServicePanelController();
  private final IHelpCollection helpCollection = new HelpCollection();
  private final IMenuRegistry menuRegistry = new MenuRegistry();

  /**
   * The help configurations and controls that the help menu and help actions offer.
   */
  public IHelpCollection getHelpCollection() {
    return helpCollection;
  }

  /**
   * The menu factories and entries from which the menus are built.
   */
  public IMenuRegistry getMenuRegistry() {
    return menuRegistry;
  }

  public IUserAuthorizer getUserAuthorizer() {
    // While unset, each call returns a new AnonymousUserAuthorizer, so callers must not rely on
    // getting the same object back.
    return userAuthorizer == null ? new AnonymousUserAuthorizer() : userAuthorizer;
  }

  /**
   * Null is refused, and a second call fails with IllegalStateException even for the same object,
   * so only one authorizer can ever be installed.
   */
  public void setUserAuthorizer(IUserAuthorizer userAuthorizer) {
    Ensure.ensureArgumentNotNull(userAuthorizer);
    if (this.userAuthorizer != null) {
      throw new IllegalStateException("userAuthorizer set more than once");
    }
    this.userAuthorizer = userAuthorizer;
  }
  
  public IResultTreeCustomizer getResultTreeCustomizer() {
    // Like the authorizer getter, this returns a new default customizer on each call while none is
    // set.
    return resultTreeCustomizer == null ? new DefaultResultTreeCustomizer() : resultTreeCustomizer;
  }

  public void setResultTreeCustomizer(IResultTreeCustomizer resultTreeCustomizer) {
    Ensure.ensureArgumentNotNull(resultTreeCustomizer);
    if(this.resultTreeCustomizer != null) {
      throw new IllegalStateException("resultTreeCustomizer set more than once");
    }
    this.resultTreeCustomizer = resultTreeCustomizer;
  }

  /**
   * Unlike the set-once services, preferences can be replaced; only null is refused.
   */
  public void setPreferences(ICadenzaProPreferences preferences) {
    Ensure.ensureArgumentNotNull(preferences);
    this.preferences = preferences;
  }

  public ICadenzaProPreferences getPreferences() {
    // Null until setPreferences has run.
    return preferences;
  }

  public void setFileOpenStrategy(IFileOpenStrategy fileOpenStrategy) {
    this.fileOpenStrategy = fileOpenStrategy;
  }

  public IFileOpenStrategy getFileOpenStrategy() {
    return fileOpenStrategy;
  }

  public ProResultSourceEditorRegistry getResultSourceEditorRegistry() {
    return resultSourceEditorRegistry;
  }

  public IServicePanelController getServicePanelController() {
    return servicePanelController;
  }

  public void setServicePanelController(IServicePanelController servicePanelController) {
    // Only the proxy's delegate changes, so a controller obtained earlier from
    // getServicePanelController uses the new delegate too.
    this.servicePanelController.setDelegate(servicePanelController);
  }
}
