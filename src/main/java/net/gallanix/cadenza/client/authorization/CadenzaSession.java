/*
 * Holds the model of one logged-in user and answers questions about that user from it. The model
 * is fixed at construction, so a session built with null reports ID -1 and a null name for its
 * whole life. setConnectionSpecForDbUser copies database login data into a caller's specification.
 * reconnect logs the same model in again, keeping the shutdown listener unregistered while it does
 * so.
 */
package net.gallanix.cadenza.client.authorization;

import de.gallanix.cadenza.core.CadenzaSystem;
import de.gallanix.cadenza.core.license.LicenseException;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.usermanagement.DefaultAccessManagerUserData;
import de.gallanix.cadenza.core.usermanagement.IUserData;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.shutdown.IShutdownListener;

import java.rmi.RemoteException;

import de.gallanix.lib.auth.security.LoginFailedException;

public class CadenzaSession implements ICadenzaSession {

  private static Logger logger = Logging.getInternalLogger(CadenzaSession.class);

  private final ICadenzaModel cadenzaModel;

  /**
   * Registered with the system while the session is connected.
   */
  private final IShutdownListener shutdownlistener;

  public CadenzaSession(ICadenzaModel cadenzaModel, IShutdownListener shutdownlistener) {
    this.cadenzaModel = cadenzaModel;
    this.shutdownlistener = shutdownlistener;
  }

  /**
   * @return Returns the UserID. Returns -1 if there is no session model.
   */
  public int getUserID() {
    if (!isLoggedIn()) {
      return -1;
    }
    return getUserAuthorization().getUserId();
  }

  public String getUserName() {
    if (!isLoggedIn()) {
      return null;
    }
    return getUserAuthorization().getUserName();
  }

  private boolean isLoggedIn() {
    if (cadenzaModel != null) {
      return true;
    }
    return false;
  }

  public void setConnectionSpecForDbUser(IConnectionSpecification specification) {
    if (!isLoggedIn()) {
      return;
    }
    // Only access-manager user data carries a JDBC driver and URL; for any other kind, or a null
    // driver name, the specification is left untouched.
    if (!(getUserAuthorization() instanceof DefaultAccessManagerUserData)) {
      return;
    }

    DefaultAccessManagerUserData userData = (DefaultAccessManagerUserData)getUserAuthorization();
    String driverName = userData.getDriverName();
    if (driverName == null) {
      return;
    }
    
    specification.setConnectionSpec(driverName, userData.getJdbcUrl(), userData
        .getUserName(), userData.getPassword());
  }

  public ICadenzaModel getCadenzaModel() {
    return cadenzaModel;
  }

  private IUserData getUserAuthorization() {
    return cadenzaModel.getUserData();
  }

  public void reconnect() {
    try {
      // The listener is added back only after relogin returns normally; if relogin throws, the
      // error is logged and the listener stays removed.
      CadenzaSystem.getInstance().removeShutdownListener(shutdownlistener);
      cadenzaModel.relogin();
      CadenzaSystem.getInstance().addShutdownListener(shutdownlistener);
    }
    catch (RemoteException e) {
      logger.error(e);
    }
    catch (LoginFailedException e) {
      logger.error(e);
    }
    catch (LicenseException e) {
      logger.error(e);
    }
  }

}
