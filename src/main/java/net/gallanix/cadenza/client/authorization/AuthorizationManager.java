/*
 * Logs a client into the platform and returns a session, holding one logged-in model at a time.
 * Every login path ends in login(ICadenzaModel). That method first logs out any current model,
 * then stores the new one and registers a listener that logs out on system shutdown. The same
 * listener is passed to the CadenzaSession so reconnect can manage it. logout undoes these steps.
 */
package net.gallanix.cadenza.client.authorization;

import de.gallanix.cadenza.core.CadenzaSystem;
import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.datasource.IDecoratedDataSourceFactory;
import de.gallanix.cadenza.core.usermanagement.IUserAuthorization;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.shutdown.IShutdownListener;
import de.gallanix.lib.shutdown.ShutdownEvent;

import java.rmi.RemoteException;

import de.gallanix.lib.auth.security.LoginFailedException;
import net.gallanix.commons.core.util.Ensure;

public class AuthorizationManager implements IAuthorizationManager {

  private ICadenzaModel cadenzaModel;

  private static Logger logger = Logging.getInternalLogger(AuthorizationManager.class);

  /**
   * Shared by the manager and every session it creates; adding and removing must use this same
   * instance.
   */
  private final IShutdownListener logoutListener = new IShutdownListener() {

    public void shutdown(ShutdownEvent e) {
      logout();
    }
  };
  private final ICadenzaPlatform platform;

  public AuthorizationManager(ICadenzaPlatform platform) {
    Ensure.ensureArgumentNotNull(platform);
    this.platform = platform;
  }

  public ICadenzaSession loginAnonymous() throws LoginFailedException {
    try {
      return login(platform.loginAnonymous());
    }
    catch (RemoteException e) {
      // Remote failures are wrapped, so callers only deal with LoginFailedException.
      throw new LoginFailedException(e);
    }
  }

  public ICadenzaSession loginAnonymous(IDecoratedDataSourceFactory dataSourceFactory, IUserAuthorization userData) throws LoginFailedException {
    try {
      return login(platform.loginAnonymous(dataSourceFactory, userData));
    }
    catch (RemoteException e) {
      throw new LoginFailedException(e);
    }
  }

  public ICadenzaSession login(String userName, String password) throws LoginFailedException {
    // When the user registry is disabled, the credentials are ignored and an anonymous login is
    // done instead.
    if (!platform.getProperties().isUserRegistryEnabled()) {
      return loginAnonymous();
    }

    try {
      ICadenzaModel model = platform.login(userName, password);
      return login(model);
    }
    catch (RemoteException e) {
      throw new LoginFailedException(e);
    }
  }

  public ICadenzaSession login(ICadenzaModel userModel) {
    // Logging out first releases the previous user on the repository and removes the listener
    // before it is added again.
    if (isLoggedIn()) {
      logout();
    }

    this.cadenzaModel = userModel;
    CadenzaSystem.getInstance().addShutdownListener(logoutListener);

    return new CadenzaSession(cadenzaModel, logoutListener);
  }

  private boolean isLoggedIn() {
    if (cadenzaModel != null) {
      return true;
    }
    return false;
  }

  public void cancelLogin() {
    CadenzaSystem.getInstance().exitImmediately(0);
  }

  public void logout() {
    try {
      if (isLoggedIn()) {
        // The user ID is read before the model is cleared, since the repository logout needs it.
        int userId = cadenzaModel.getUserData().getUserId();
        cadenzaModel.getRepositoryModel().getRepositoryManagement().logout(userId);

        CadenzaSystem.getInstance().removeShutdownListener(logoutListener);
        this.cadenzaModel = null;
      }
    }
    catch (RemoteException e) {
      // On a remote failure the exception is only logged; the listener stays registered and the
      // model stays set.
      logger.error(e);
    }
  }

}
