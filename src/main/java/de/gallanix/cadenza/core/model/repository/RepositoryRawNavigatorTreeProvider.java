/*
 * Supplies the raw navigator trees for one tree type, built from the data source categories of the
 * model's repository. The constructor only stores its four arguments, each checked for null.
 * getRawNavigatorTreeList returns null until reload has run. Each reload creates a new tree list,
 * adds one raw tree per category using the root node data factory, reloads that list and replaces
 * the previous one with it.
 */
package de.gallanix.cadenza.core.model.repository;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.INodeDataFactory;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTreeList;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTreeProvider;
import de.gallanix.cadenza.core.navigator.IRawNodeGeneratorList;
import de.gallanix.cadenza.core.navigator.RepositoryRawNavigatorTreeList;
import de.gallanix.cadenza.core.repository.categories.IDataSourceCategories;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;

import net.gallanix.commons.core.util.Ensure;

public class RepositoryRawNavigatorTreeProvider implements IRawNavigatorTreeProvider {

  private final NavigatorTreeType treeId;
  private final IRawNodeGeneratorList rawNodeGeneratorList;
  private final ICadenzaModel cadenzaModel;
  /**
   * Not final, because every reload replaces it; it stays null before the first reload.
   */
  private RepositoryRawNavigatorTreeList repositoryRawNavigatorTreeList;
  private final INodeDataFactory rootNodeDataFactory;

  public RepositoryRawNavigatorTreeProvider(
      NavigatorTreeType treeType,
      ICadenzaModel cadenzaModel,
      IRawNodeGeneratorList rawNodeGeneratorList,
      INodeDataFactory rootNodeDataFactory) {
    Ensure.ensureArgumentNotNull(treeType);
    Ensure.ensureArgumentNotNull(cadenzaModel);
    Ensure.ensureArgumentNotNull(rawNodeGeneratorList);
    Ensure.ensureArgumentNotNull(rootNodeDataFactory);
    this.treeId = treeType;
    this.cadenzaModel = cadenzaModel;
    this.rawNodeGeneratorList = rawNodeGeneratorList;
    this.rootNodeDataFactory = rootNodeDataFactory;
  }

  @Override
  public IRawNavigatorTreeList getRawNavigatorTreeList() {
    return repositoryRawNavigatorTreeList;
  }

  @Override
  public NavigatorTreeType getTreeId() {
    return treeId;
  }

  @Override
  public void reload() {
    // A fresh list is built rather than the old one being cleared, so a caller still holding the
    // earlier list does not see this reload's additions.
    repositoryRawNavigatorTreeList =
        new RepositoryRawNavigatorTreeList(cadenzaModel, rawNodeGeneratorList, treeId);
    IDataSourceCategories categories =
        cadenzaModel.getRepositoryModel().getRepository().getDataSourceCategories();
    for (int i = 0; i < categories.getCategoryCount(); i++) {
      repositoryRawNavigatorTreeList.addRawNavigatorTree(
          rootNodeDataFactory,
          categories.getCategory(i));
    }
    // Runs only after every category has been added to the new list.
    repositoryRawNavigatorTreeList.reload();
  }

}
