/*
 * Tells the save wizard which user groups can be chosen and whether group authorization applies.
 * Groups come only from DefaultAccessManagerUserData; any other user data yields none.
 * Authorization is enabled only when the platform's user registry is on and writing to the central
 * repository is confirmed.
 */
package de.gallanix.cadenza.pro.persistence;

import de.gallanix.cadenza.core.config.features.ModifyCentralRepositoryCheck;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.usermanagement.DefaultAccessManagerUserData;
import de.gallanix.cadenza.pro.view.savewizard.ISaveAuthorization;
import de.gallanix.lib.auth.security.INamedIdentifiable;

public class UserRegistrySaveGroups implements ISaveAuthorization {
  private final ICadenzaModel cadenzaModel;

  public UserRegistrySaveGroups(ICadenzaModel model) {
    this.cadenzaModel = model;
  }
  @Override
  public INamedIdentifiable[] getGroups() {
    // Any other user data type, null included, gives an empty array instead of a cast failure.
    if (!(cadenzaModel.getUserData() instanceof DefaultAccessManagerUserData)) {
      return new INamedIdentifiable[0];
    }
    DefaultAccessManagerUserData userData = (DefaultAccessManagerUserData) cadenzaModel
        .getUserData();
    return userData.getGroups();
  }

  @Override
  public boolean isAuthorizationEnabled() {
    boolean userRegistryEnabled = cadenzaModel.getPlatform().getProperties().isUserRegistryEnabled();
    boolean writeToCentralRepository = new ModifyCentralRepositoryCheck(cadenzaModel)
    .isConfirmed();
    // Both checks always run; authorization needs both to be true.
    return userRegistryEnabled && writeToCentralRepository;
  }

  @Override
  public int getDefaultGroupId() {
    // The same fixed id is returned regardless of user data or the groups listed above.
    return 2;
  }
}
