/*
 * Runs the user login for a Cadenza platform. login builds an AuthorizationManager for the
 * platform and passes it to a user authorizer, together with a splash-screen disabler and the
 * Swing root frame as dialog parent. The authorizer comes from the Pro module object when the
 * platform has one; otherwise an anonymous authorizer is used.
 */
package net.gallanix.cadenza.pro.authorization;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.pro.authorization.IUserAuthorizer;
import de.gallanix.cadenza.pro.module.AnonymousUserAuthorizer;
import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.cadenza.pro.module.CadenzaProModuleObject;
import de.gallanix.cadenza.pro.view.splash.DefaultSplashScreenDisabler;
import de.gallanix.cadenza.pro.view.splash.ISplashScreen;

import javax.swing.JOptionPane;

import de.gallanix.lib.auth.security.LoginFailedException;
import net.gallanix.cadenza.client.authorization.AuthorizationManager;
import net.gallanix.cadenza.client.authorization.ICadenzaSession;

public class DialogLogin {

  private final ICadenzaPlatform platform;
  private final ISplashScreen splash;

  public DialogLogin(ICadenzaPlatform platform, ISplashScreen splash) {
    this.platform = platform;
    this.splash = splash;
  }

  public ICadenzaSession login()
      throws LoginFailedException {

    DefaultSplashScreenDisabler disabler = new DefaultSplashScreenDisabler();
    AuthorizationManager login = new AuthorizationManager(platform);
    return getAuthorizer().authorizeUser(JOptionPane.getRootFrame(), login, disabler);
  }

  /**
   * Falls back to AnonymousUserAuthorizer when getModuleObject returns null for CadenzaProModule,
   * so login still gets an authorizer without that module object.
   */
  private IUserAuthorizer getAuthorizer() {
    CadenzaProModuleObject moduleObject = platform.getModuleObject(CadenzaProModule.class);
    if (moduleObject == null) {
      return new AnonymousUserAuthorizer();
    }
    else {
      return moduleObject.getUserAuthorizer();
    }
  }
}
