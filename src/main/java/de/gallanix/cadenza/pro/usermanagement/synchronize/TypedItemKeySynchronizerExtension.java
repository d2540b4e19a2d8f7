/*
 * Template method that reconciles the authorization objects of given types with a set of typed
 * item keys supplied by a subclass. synchronize fills a key map and loads every existing object of
 * the subclass's types. It then deletes objects whose name has no key, drops names that already
 * exist from the map, inserts an object for each remaining key and reports a SynchronizeResult.
 * The steps must run in this order: the existence check needs the full map, and insertion needs
 * the pruned one.
 */
package de.gallanix.cadenza.pro.usermanagement.synchronize;

import de.gallanix.cadenza.core.repository.template.auth.TypedItemKey;
import de.gallanix.cadenza.core.repository.template.auth.TypedItemKeyMap;
import de.gallanix.cadenza.core.usermanagement.authorization.AuthManipulation;
import de.gallanix.lib.auth.AuthException;
import de.gallanix.lib.auth.security.DefaultObject;
import de.gallanix.lib.auth.security.IObject;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public abstract class TypedItemKeySynchronizerExtension extends AbstractSynchronizerExtension {

  private static Logger logger = Logging.getLogger(TemplateSynchronizerExtension.class);

  @Override
  public final String getPrintName() {
    return getPluralName();
  }

  @Override
  public final void synchronize() throws SynchronizeException {
    try {
      final TypedItemKeyMap typedItemKeyMap = new TypedItemKeyMap();
      addTypedItemKeys(typedItemKeyMap);

      final IObject[] objects = getUserAuthorizationObjects();
      // Example: keys A and B, objects A and C. C has no key and is deleted, and it is counted
      // only if removeObject reports success, so removed is 1.
      final int removed = removeNonExistentFromUserAuthorization(typedItemKeyMap, objects);

      // Removing A from the map leaves only B, which is then inserted and counted as committed.
      removeFromTemplateMap(typedItemKeyMap, objects);

      final SynchronizeResult synchronizeResult = new SynchronizeResult(getSingularName(), getPluralName(), removed);
      addToUserAuthorization(typedItemKeyMap.getTypedItemKeys(), synchronizeResult);
      addResult(synchronizeResult);
    }
    catch (RemoteException e) {
      // Only remote failures abort the run; a failed single insertion is logged in
      // addToUserAuthorization and skipped.
      throw new SynchronizeException(e);
    }
  }

  private IObject[] getUserAuthorizationObjects() {
    final String[] userAuthorizationTypes = getUserAuthorizationTypes();
    final List<IObject> objects = new ArrayList<IObject>();
    final AuthManipulation authManip = getAuthManipulation();
    for (final String element : userAuthorizationTypes) {
      final Integer objectTypeId = authManip.getObjectTypeID(element);
      // A type with no object type id in the authorization store contributes no objects.
      if (objectTypeId != null) {
        addObjectsForType(objects, authManip, objectTypeId);
      }
    }
    return objects.toArray(new IObject[objects.size()]);
  }

  private void addObjectsForType(final List<IObject> objects, final AuthManipulation authManip,
      final Integer objectTypeId) {
    final Integer[] ids = authManip.getObjectIDs(objectTypeId);
    for (final Integer element : ids) {
      objects.add(authManip.getObject(element));
    }
  }

  private void removeFromTemplateMap(final TypedItemKeyMap templateMap, final IObject[] objects) {
    for (final IObject element : objects) {
      templateMap.removeQualifiedName(element.getName());
    }
  }

  private int removeNonExistentFromUserAuthorization(final TypedItemKeyMap typedItemKeyMap, final IObject[] objects) {
    int removed = 0;
    for (final IObject element : objects) {
      if (!typedItemKeyMap.containsQualifiedName(element.getName())) {
        if (removeObject(getSingularName(), element)) {
          removed++;
        }
      }
    }
    return removed;
  }

  private void addToUserAuthorization(final TypedItemKey[] typedItemKeys, final SynchronizeResult synchronizeResult) {
    final AuthManipulation authManip = getAuthManipulation();
    final Integer loginUserId = getLoginUserId();
    for (final TypedItemKey element : typedItemKeys) {
      try {
        // The new object takes the item key's text as its name and the key's type as its type. It
        // is owned by the login user and placed in that user's default group.
        final int objectId = authManip.insertObject(new DefaultObject(element.getItemKey().toString(), // name
            null, // className
            authManip.getObjectTypeID(element.getType()),
            loginUserId, // ownerID
            authManip.getUser(loginUserId).getUser().getDefaultGroupId(), // groupID
            null)); // description
        synchronizeResult.addCommittedObject(objectId);
      }
      catch (AuthException e) {
        logger.error(e);
      }
    }
  }

  protected abstract void addTypedItemKeys(TypedItemKeyMap typedItemKeyMap) throws RemoteException;

  protected abstract String[] getUserAuthorizationTypes();

  protected abstract String getSingularName();

  protected abstract String getPluralName();
}
