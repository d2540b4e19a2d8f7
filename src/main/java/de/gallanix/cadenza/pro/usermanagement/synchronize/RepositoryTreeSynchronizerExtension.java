/*
 * Collects the repository tree item keys for every repository-tree object type that the user
 * management data declares. It adds each key, paired with its type, to the typed item key map, and
 * uses fixed display names. The type list is fetched again from the platform on every call.
 */
package de.gallanix.cadenza.pro.usermanagement.synchronize;

import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.core.repository.template.auth.TypedItemKey;
import de.gallanix.cadenza.core.repository.template.auth.TypedItemKeyMap;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import java.rmi.RemoteException;

public class RepositoryTreeSynchronizerExtension extends TypedItemKeySynchronizerExtension {
  
  @Override
  protected String getSingularName() {
    return "Informationssicht"; //$NON-NLS-1$
  }

  @Override
  protected String getPluralName() {
    return "Informationssichten"; //$NON-NLS-1$
  }

  @Override
  protected void addTypedItemKeys(TypedItemKeyMap typedItemKeyMap) throws RemoteException {
    // Example: types {T1, T2}, with T1 having keys k1 and k2 and T2 none. The map receives (T1,
    // k1) and (T1, k2).
    for (String userAuthorizationType : getUserAuthorizationTypes()) {
      IRepositoryItemKey[] itemKeys = getAuthManipulation().getPlatform()
          .getCentralRepositoryManagement()
          .getRepositoryTreeItemKeys(userAuthorizationType, NavigatorTreeType.REPOSITORY_TREE);
      for (IRepositoryItemKey itemKey : itemKeys) {
        typedItemKeyMap.addTypedItemKey(new TypedItemKey(userAuthorizationType, itemKey));
      }
    }
  }

  @Override
  protected String[] getUserAuthorizationTypes() {
    return getAuthManipulation().getPlatform().getUserManagementData().getRepositoryTreeObjectTypes();
  }

}
