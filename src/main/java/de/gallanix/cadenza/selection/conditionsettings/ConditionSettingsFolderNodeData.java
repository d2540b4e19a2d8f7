/*
 * Node data for a folder of the condition settings tree: hands the folder description, the
 * condition-settings-folder type and a help URL, which ConditionSettingsData passes as null, to
 * the base class.
 */
package de.gallanix.cadenza.selection.conditionsettings;

import de.gallanix.cadenza.core.navigator.AbstractFolderNodeAsItemNodeData;
import de.gallanix.cadenza.core.objecttype.IObjectTypes;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;

import java.net.URL;

/**
 * Node data of a folder of the condition settings tree.
 */
public class ConditionSettingsFolderNodeData extends AbstractFolderNodeAsItemNodeData {

  public ConditionSettingsFolderNodeData(IRepositoryFolderDescription folderDesc, URL repositoryHelpUrl) {
    super(folderDesc, IObjectTypes.TYPE_CONDITION_SETTINGS_FOLDER, repositoryHelpUrl);
  }
}
