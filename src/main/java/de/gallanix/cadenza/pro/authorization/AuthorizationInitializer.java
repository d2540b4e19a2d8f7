/*
 * Chooses how the user will be authorized and stores that choice on the module object passed in at
 * construction. initAuthorization reads the user-name system property. When it is set, it stores a
 * direct authorizer that logs in with that name and the password property. When it is absent, and
 * only if the platform's user registry is enabled, it stores a dialog-based authorizer, optionally
 * with an action that opens a configured login link URL. If neither case applies, no authorizer is
 * set.
 */
package de.gallanix.cadenza.pro.authorization;

import de.gallanix.cadenza.core.properties.ICadenzaLoginLinkProperties;
import de.gallanix.cadenza.core.properties.ICadenzaProperties;
import de.gallanix.cadenza.pro.IProInitializationContext;
import de.gallanix.cadenza.pro.fileopen.UrlOpener;
import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.cadenza.pro.module.CadenzaProModuleObject;
import de.gallanix.cadenza.pro.view.splash.ISplashScreenDisabler;
import de.gallanix.lib.logging.Logging;

import java.awt.Component;
import java.io.IOException;
import java.net.URL;

import javax.swing.Action;

import de.gallanix.lib.auth.security.LoginFailedException;
import net.gallanix.cadenza.client.authorization.IAuthorizationManager;
import net.gallanix.cadenza.client.authorization.ICadenzaSession;
import net.gallanix.commons.swing.action.SmartAction;

/**
 * Class for initialization of Authorization of a user/session.
 * 
 * If there is no username system-property set an authorization dialog will be shown. Otherwise the
 * username and password system properties will be used to login directly without showing a
 * Authorization dialog.
 * 
 */
public class AuthorizationInitializer {

  /**
   * System property names read by initAuthorization; if the password property is absent, null is
   * passed on to login.
   */
  private static final String PROPERTY_PASSWORD = "cadenzaPassword";
  private static final String PROPERTY_USER_NAME = "cadenzaUserName";
  private final CadenzaProModuleObject proModuleObject;

  /**
   * 
   * Authorizer which logs in directly.
   * 
   */
  public final static class DirectLoginAuthorizer implements IUserAuthorizer {
    private final String password;
    private final String userName;

    public DirectLoginAuthorizer(String password, String userName) {
      this.password = password;
      this.userName = userName;
    }

    @Override
    public ICadenzaSession authorizeUser(
        Component parent,
        IAuthorizationManager userAuthorization,
        ISplashScreenDisabler disabler) throws LoginFailedException {
      // Logs in at once with the stored credentials, ignoring parent and disabler; a failed login
      // propagates as LoginFailedException.
      return userAuthorization.login(userName, password);
    }
  }

  public AuthorizationInitializer(CadenzaProModuleObject proModuleObject) {
    this.proModuleObject = proModuleObject;
  }

  /**
   * @param context
   *          initializationcontext to initialize authorization.
   */
  public void initAuthorization(IProInitializationContext<?> context) {
    String userName = System.getProperty(PROPERTY_USER_NAME);
    if (userName == null) {
      initializeAuthorizationDialog(context);
    }
    else {
      // The context holds no module object of the module being initialized yet.
      CadenzaProModuleObject cadenzaProModuleObject = proModuleObject;
      String password = System.getProperty(PROPERTY_PASSWORD);
      cadenzaProModuleObject.setUserAuthorizer(new DirectLoginAuthorizer(password, userName));
    }
  }

  private void initializeAuthorizationDialog(IProInitializationContext<?> context) {
    ICadenzaProperties properties = context.getPlatform().getProperties();
    // With the user registry disabled nothing is stored, and the module object's authorizer stays
    // as it was.
    if (properties.isUserRegistryEnabled()) {
      Action additionalAction = getAdditionalAction(properties.getLoginLinkProperties());
      DefaultCadenzaUserAuthorizer authorizer = new DefaultCadenzaUserAuthorizer(additionalAction);
      proModuleObject.setUserAuthorizer(authorizer);
    }
  }

  private Action getAdditionalAction(final ICadenzaLoginLinkProperties properties) {
    // Without configured login link properties there is no extra action, and null is handed to the
    // authorizer.
    if (properties == null) {
      return null;
    }
    final String label = properties.getUrlLabel();
    final URL url = properties.getUrl();
    // Label and URL are read once here, so the action keeps these values for its whole lifetime.
    SmartAction action = new SmartAction(label) {
      @Override
      protected void execute(Component parentComponent) {
        try {
          new UrlOpener(url).open();
        }
        catch (IOException e) {
          // A failure to open the browser is logged rather than thrown, so the exception does not
          // escape the action.
          Logging.getLogger(AuthorizationInitializer.class).error("Could not open browser", e);
        }
      }
    };
    // The tooltip shows the full URL behind the label.
    action.setToolTipText(url.toExternalForm());
    return action;
  }
}
