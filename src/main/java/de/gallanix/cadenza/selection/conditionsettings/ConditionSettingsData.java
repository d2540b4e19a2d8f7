/*
 * Keeps saved condition settings in three places in step: each result table is its own repository
 * item, a description tree of these items is written to a local file, and a navigator tree mirrors
 * that description tree for display. The constructor reads the stored description tree, or starts
 * an empty one, and walks it to build the navigator tree. Saving and deleting first change the
 * description tree, then write it to the file, and only then change the navigator tree.
 */
package de.gallanix.cadenza.selection.conditionsettings;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.INodeData;
import de.gallanix.cadenza.core.navigator.INodeDataFactory;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.core.navigator.RawNavigatorTree;
import de.gallanix.cadenza.core.objecttype.IObjectTypes;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.ItemDescriptionNodeData;
import de.gallanix.cadenza.core.repository.MetaDesc;
import de.gallanix.cadenza.core.repository.RepositoryItemDescription;
import de.gallanix.cadenza.core.repository.RepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.persistence.LocalRepositoryTreePersister;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.core.repository.walk.IRepositoryFolderItemHandler;
import de.gallanix.cadenza.core.repository.walk.RepositoryFolderWalker;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lib.common.model.table.IMutableTableModel;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.tools.path.PathUtilities;
import de.gallanix.lib.xml.dom4j.swing.TableDataPersister;

import java.io.IOException;

import net.gallanix.commons.core.util.Ensure;

import org.dom4j.DocumentHelper;

/**
 * Condition settings kept in the repository: each saved result of a condition is a repository item
 * of the type ConditionSettings (its values written by the lib's TableDataPersister), listed in the
 * tree of saved settings, which is stored in the user folder (conditionSettings.xml) and read again
 * on the next start.
 */
public class ConditionSettingsData implements IConditionSettingsData {

  private final ICadenzaModel cadenzaModel;
  private final IRepositoryTreeDescription repositoryTree;
  private final IRawNavigatorTree rawNavigatorTree;

  public ConditionSettingsData(ICadenzaModel cadenzaModel) {
    Ensure.ensureArgumentNotNull(cadenzaModel);
    this.cadenzaModel = cadenzaModel;
    // A null result means no stored tree could be read, so an empty root tree of the
    // condition-settings type is used instead.
    final IRepositoryTreeDescription loadedTree = getPersister().readRepositoryTree();
    repositoryTree = loadedTree != null ? loadedTree : new RepositoryTreeDescription(
        ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME,
        IObjectTypes.TYPE_CONDITION_SETTINGS,
        MetaDesc.createEmptyMetaDesc());
    // The factory gives the root node, which wraps the whole description tree as a folder; the
    // category argument is ignored.
    rawNavigatorTree = new RawNavigatorTree(cadenzaModel, new INodeDataFactory() {
      @Override
      public INodeData createNodeData(DataSourceCategory dataSourceCategory) {
        return new ConditionSettingsFolderNodeData(repositoryTree, null);
      }
    }, null, DataSourceCategory.NONE, NavigatorTreeType.CONDITION_SETTINGS_TREE);
    // Rebuilds the navigator from the stored tree: each folder found becomes a folder node and
    // each item a node wrapping its description, at the same path.
    new RepositoryFolderWalker(repositoryTree).walk(new IRepositoryFolderItemHandler() {
      @Override
      public void handleRepositoryNode(String[] path, IRepositoryItemDescription itemDesc) {
        rawNavigatorTree.addNode(path, new ItemDescriptionNodeData(itemDesc));
      }

      @Override
      public void handleRepositoryNode(String[] path, IRepositoryFolderDescription folderDesc) {
        rawNavigatorTree.addNode(path, new ConditionSettingsFolderNodeData(folderDesc, null));
      }
    });
  }

  @Override
  public void saveSettings(
      String[] path,
      String printName,
      IConditionDescription conditionDescription,
      IMutableTableModel resultModel) {
    // Internal condition name plus the current time in milliseconds, e.g. condition "river" at
    // time 12345 gives "river_12345.xml".
    final String itemName = conditionDescription.getInternalName() + "_" + System.currentTimeMillis() + ".xml"; //$NON-NLS-1$ //$NON-NLS-2$
    final IRepositoryItemKey itemKey;
    try {
      // The result model is written as an element named ConditionSettings, wrapped in a document
      // and saved under the condition-settings type; the returned key is what the tree entry
      // points to.
      itemKey = cadenzaModel.getRepositoryPersistence().saveToRepository(
          cadenzaModel.getPlatform().getObjectTypeRegistry().getObjectType(IObjectTypes.TYPE_CONDITION_SETTINGS),
          itemName,
          DocumentHelper.createDocument(new TableDataPersister().save(resultModel, "ConditionSettings"))); //$NON-NLS-1$
    }
    catch (DisyIOException e) {
      // saveSettings declares no checked exception, so the failure becomes unchecked; the trees
      // are left untouched because this happens before they change.
      throw new IllegalStateException("Einstellungen '" + printName + "' konnten nicht gespeichert werden", e); //$NON-NLS-1$ //$NON-NLS-2$
    }
    // The print name is what the tree shows; the item key links the entry to the stored document.
    final IRepositoryItemDescription itemDesc = new RepositoryItemDescription(
        IObjectTypes.TYPE_CONDITION_SETTINGS,
        itemKey,
        printName,
        null,
        null);
    // Remembers which condition the settings belong to; ConditionSettingsItemDataPersister writes
    // it into the tree file as a condition element.
    itemDesc.setData(new ConditionSettingsItemData(conditionDescription.getInternalName()));
    repositoryTree.getFolder(path).addItem(ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME, itemDesc);
    // Written before the navigator is updated, so the navigator only shows items that reached the
    // file.
    writeRepositoryTree();
    rawNavigatorTree.addNode(path, new ItemDescriptionNodeData(itemDesc));
  }

  @Override
  public void deleteSettings(String[] path) {
    // The last path element names the item and the rest names its folder: ["a", "b", "x"] looks up
    // folder ["a", "b"] and item "x"; the path needs at least one element.
    final IRepositoryFolderDescription folder = repositoryTree.getFolder(PathUtilities.removeLast(path));
    folder.removeItem(folder.indexOfItem(ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME, path[path.length - 1]));
    writeRepositoryTree();
    rawNavigatorTree.removeNode(path);
  }

  @Override
  public IRawNavigatorTree getRawNavigatorTree() {
    return rawNavigatorTree;
  }

  private void writeRepositoryTree() {
    try {
      getPersister().writeRepositoryTree(repositoryTree);
    }
    catch (IOException e) {
      // Write errors become unchecked, as neither saveSettings nor deleteSettings declares
      // IOException.
      throw new IllegalStateException("Die gespeicherten Einstellungen konnten nicht geschrieben werden", e); //$NON-NLS-1$
    }
  }

  /**
   * A new persister per call; it is built from the same platform and fixed names each time, so
   * reading and writing address the same file.
   */
  private LocalRepositoryTreePersister getPersister() {
    return new LocalRepositoryTreePersister(
        cadenzaModel.getPlatform(),
        "conditionSettings", //$NON-NLS-1$
        "conditionSettings.xml", //$NON-NLS-1$
        ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME);
  }
}
