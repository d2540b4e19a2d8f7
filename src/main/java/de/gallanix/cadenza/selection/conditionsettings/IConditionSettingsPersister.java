package de.gallanix.cadenza.selection.conditionsettings;

import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;

import java.io.IOException;
import java.rmi.RemoteException;

import javax.swing.table.TableModel;

/**
 * Loads and deletes the saved settings (chosen values) of a condition.
 */
public interface IConditionSettingsPersister {

  /**
   * Returns the saved values of the condition stored under the file name.
   */
  public TableModel loadSettings(IConditionDescription conditionDescription, String fileName)
      throws RemoteException, LoginLostException, IOException;

  /**
   * Same path form as IConditionSettingsData.deleteSettings: folders, then the item name.
   */
  public void deleteSettings(String[] path) throws IOException;
}
