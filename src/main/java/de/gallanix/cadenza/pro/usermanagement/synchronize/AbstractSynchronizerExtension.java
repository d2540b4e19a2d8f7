/*
 * Base for synchronizers that align the authorization objects of one type with the object names
 * found in the repository. The public synchronize entry stores the auth manipulation, the login
 * user id and the result list in fields and then calls the subclass hook. The protected helpers
 * rely on those fields, so they work only after that entry has run. The core comparison deletes
 * each existing object whose name is gone, after the user confirms, and updates objects whose data
 * changed. It inserts the remaining names as new objects owned by the login user and that user's
 * default group, and returns a SynchronizeResult with the deletion count and inserted ids.
 */
package de.gallanix.cadenza.pro.usermanagement.synchronize;

import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.authorization.AuthManipulation;
import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.lib.auth.AuthException;
import de.gallanix.lib.auth.security.DefaultObject;
import de.gallanix.lib.auth.security.IObject;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.resources.IResources;

import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JOptionPane;

import net.gallanix.commons.core.util.ObjectUtilities;

public abstract class AbstractSynchronizerExtension implements ISynchronizerExtension {

  private static final IResources resources = CadenzaProResources.getInstance();

  private static final Logger logger = Logging.getLogger(AbstractSynchronizerExtension.class);

  /**
   * These three fields stay null until the public synchronize sets them and are replaced on each
   * run.
   */
  private AuthManipulation authManip;
  private Integer loginUserId;
  private ISynchronizeResultList resultList;

  @Override
  public void synchronize(AuthManipulation authManip, Integer userId, ISynchronizeResultList resultList)
      throws SynchronizeException {
    this.authManip = authManip;
    this.loginUserId = userId;
    this.resultList = resultList;
    synchronize();
  }

  protected final AuthManipulation getAuthManipulation() {
    return authManip;
  }

  protected final Integer getLoginUserId() {
    return loginUserId;
  }

  protected final void addResult(SynchronizeResult result) {
    resultList.addResult(result);
  }

  protected abstract void synchronize() throws SynchronizeException;

  /**
   * Compares the repository tree items of the configured authorization type, named by their item
   * keys, with the authorization objects of that type.
   */
  protected final SynchronizeResult synchronizeRepositoryTree(ISynchronizerConfiguration configuration)
      throws RemoteException {
    // Every repository tree item of the configured type becomes an object name through its
    // toString, with no data.
    final IRepositoryItemKey[] itemKeys = getAuthManipulation().getPlatform()
        .getCentralRepositoryManagement()
        .getRepositoryTreeItemKeys(configuration.getAuthorizationType(), NavigatorTreeType.REPOSITORY_TREE);
    final String[] objectNames = new String[itemKeys.length];
    for (int i = 0; i < itemKeys.length; i++) {
      objectNames[i] = itemKeys[i].toString();
    }
    return synchronize(configuration, objectNames);
  }

  protected final boolean getUserConfirm(String message) {
    String title = resources.getString("CadenzaPro.ConfirmMessage.Title"); //$NON-NLS-1$
    return getUserConfirm(title, message);
  }

  /**
   * Returns true only when the user picks OK; Cancel or closing the dialog yields false.
   */
  private final boolean getUserConfirm(String title, String message) {
    return JOptionPane.showConfirmDialog(null,
        message,
        title,
        JOptionPane.OK_CANCEL_OPTION,
        JOptionPane.QUESTION_MESSAGE) == JOptionPane.OK_OPTION;
  }

  protected final SynchronizeResult synchronize(ISynchronizerConfiguration configuration,
                                                String[] objectNames) {
    // Names carry null data, so a matching existing object whose data is not null is updated to
    // null data.
    SynchronizeObjectData[] objectsInRepository = new SynchronizeObjectData[objectNames.length];
    for (int i = 0; i < objectNames.length; i++) {
      objectsInRepository[i] = new SynchronizeObjectData(objectNames[i], null);
    }
    return synchronize(configuration, objectsInRepository);
  }

  protected final SynchronizeResult synchronize(ISynchronizerConfiguration configuration,
                                                SynchronizeObjectData[] objectsInRepository) {
    // Maps name to data; if a name occurs twice, the later entry's data wins.
    Map<String, String> objectsToInsert = new HashMap<String, String>();
    for (SynchronizeObjectData element : objectsInRepository) {
      objectsToInsert.put(element.getObjectName(), element.getObjectData());
    }

    Integer objectTypeId = authManip.getObjectTypeID(configuration.getAuthorizationType());
    // An authorization type without an object type id is skipped entirely: nothing is deleted or
    // inserted and the result reports zero deletions.
    if (objectTypeId == null) {
      return new SynchronizeResult(configuration.getSingularName(), configuration.getPluralName(), 0);
    }
    // At this point we know the objectType does already exist. The repository
    // objects have to be compared with the existing objects. The remaining
    // objects have to be inserted, because they are new repository
    // objects.
    Integer[] ids = authManip.getObjectIDs(objectTypeId);
    int removedObjectCount = 0;
    // Example: repository names {A, B} and existing objects {A, C}. C is offered for deletion, and
    // A is updated if its data differs and then removed from the map. That leaves {B} to be
    // inserted, so the result shows 1 deletion if confirmed and 1 committed id.
    for (Integer element : ids) {
      IObject object = authManip.getObject(element);
      if (!objectsToInsert.containsKey(object.getName())) {
        if (removeObject(configuration.getSingularName(), object)) {
          removedObjectCount++;
        }
      } else {
        // Just update this object.
        String objectData = objectsToInsert.get(object.getName());
        // A failed update is only logged; the object still counts as matched and is not inserted
        // again.
        if (!ObjectUtilities.equals(object.getData(), objectData)) {
          object.setData(objectData);
          try {
            authManip.updateObject(object);
          } catch (AuthException e) {
            logger.error(e);
          }
        }
        // The object does already exist. Remove it from the map.
        objectsToInsert.remove(object.getName());
      }
    }
    SynchronizeResult synchronizeResult = new SynchronizeResult(configuration.getSingularName(), configuration
        .getPluralName(), removedObjectCount);
    insertObjects(objectsToInsert.entrySet().iterator(), objectTypeId, synchronizeResult);
    return synchronizeResult;
  }

  /**
   * Formats the confirmation with the object name as the first and the type name as the second
   * argument. Returns true only when the user confirms and the delete succeeds; a failed delete is
   * logged.
   */
  protected final boolean removeObject(String typePrintName, IObject object) {
    MessageFormat messageFormat = new MessageFormat(resources.getString("SynchronizePlugin.DeleteNonExisting.Message")); //$NON-NLS-1$
    if (getUserConfirm(messageFormat.format(new Object[] { object.getName(), typePrintName }))) {
      try {
        authManip.deleteObject(object);
        return true;
      } catch (AuthException e) {
        logger.error(e);
        return false;
      }
    } else {
      return false;
    }
  }

  private final void insertObjects(Iterator objects,
                                   Integer objectTypeId,
                                   SynchronizeResult synchronizeResult) {
    // Each successful insert records the new id in the result. A failing insert is logged and its
    // entry removed, so it leaves no id behind.
    while (objects.hasNext()) {
      try {
        Map.Entry objectData = (Map.Entry) objects.next();
        int objectId = authManip.insertObject(createObject(
            new SynchronizeObjectData((String) objectData.getKey(),
            (String) objectData.getValue()),
            objectTypeId));
        synchronizeResult.addCommittedObject(objectId);
      } catch (AuthException e) {
        logger.error(e);
        objects.remove();
      }
    }
  }

  private IObject createObject(SynchronizeObjectData objectData, Integer objectTypeId) {
    // Looks up the login user's default group on every call and makes that user the owner of the
    // new object.
    Integer defGroupId = authManip.getUser(loginUserId).getUser().getDefaultGroupId();
    return new DefaultObject(objectData.getObjectName(),
        objectData.getObjectData(),
        objectTypeId,
        loginUserId,
        defGroupId,
        null);
  }

}
