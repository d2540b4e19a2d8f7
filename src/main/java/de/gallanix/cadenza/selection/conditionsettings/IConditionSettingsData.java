package de.gallanix.cadenza.selection.conditionsettings;

import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lib.common.model.table.IMutableTableModel;

/**
 * Storage of saved condition settings: the tree of saved settings, with saving and deleting.
 */
public interface IConditionSettingsData {

  /**
   * Saves the result model of the condition under the path (folders, then the item name).
   */
  public void saveSettings(
      String[] path,
      String printName,
      IConditionDescription conditionDescription,
      IMutableTableModel resultModel);

  /**
   * The path holds the folders, then the item name. The entry is removed from the stored tree and
   * from the navigator tree.
   */
  public void deleteSettings(String[] path);

  /** Returns the tree of the saved settings, for choosing settings to load. */
  public IRawNavigatorTree getRawNavigatorTree();
}
