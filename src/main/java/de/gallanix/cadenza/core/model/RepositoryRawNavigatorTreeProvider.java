/*
 * Supplies the raw navigator tree list for one tree type, built from the data source categories of
 * the model's repository. The constructor only stores its four collaborators, and the list stays
 * null until reload runs, so getRawNavigatorTreeList returns null before the first reload. Each
 * reload discards the previous list and builds a fresh one.
 */
package de.gallanix.cadenza.core.model;

import de.gallanix.cadenza.core.navigator.INodeDataFactory;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTreeList;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTreeProvider;
import de.gallanix.cadenza.core.navigator.IRawNodeGeneratorList;
import de.gallanix.cadenza.core.navigator.RepositoryRawNavigatorTreeList;
import de.gallanix.cadenza.core.repository.categories.IDataSourceCategories;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;

import net.gallanix.commons.core.util.Ensure;

public class RepositoryRawNavigatorTreeProvider implements
    IRawNavigatorTreeProvider {
  private NavigatorTreeType treeId;
  private IRawNodeGeneratorList rawNodeGeneratorList;
  private ICadenzaModel cadenzaModel;
  private RepositoryRawNavigatorTreeList repositoryRawNavigatorTreeList;
  private INodeDataFactory rootNodeDataFactory;

  public RepositoryRawNavigatorTreeProvider(NavigatorTreeType treeId,
      ICadenzaModel cadenzaModel,
      IRawNodeGeneratorList rawNodeGeneratorList,
      INodeDataFactory rootNodeDataFactory) {
    // Ensure rejects null arguments here, so reload can dereference every field without checks.
    Ensure.ensureArgumentNotNull(treeId);
    Ensure.ensureArgumentNotNull(cadenzaModel);
    Ensure.ensureArgumentNotNull(rawNodeGeneratorList);
    Ensure.ensureArgumentNotNull(rootNodeDataFactory);
    this.treeId = treeId;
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
    repositoryRawNavigatorTreeList = new RepositoryRawNavigatorTreeList(
        cadenzaModel, rawNodeGeneratorList, treeId);
    IDataSourceCategories categories = cadenzaModel.getRepositoryModel()
        .getRepository().getDataSourceCategories();
    // Adds one raw tree per category in index order, each rooted by node data from
    // rootNodeDataFactory. With zero categories the list stays empty but is still reloaded.
    for (int i = 0; i < categories.getCategoryCount(); i++) {
      repositoryRawNavigatorTreeList.addRawNavigatorTree(rootNodeDataFactory,
          categories.getCategory(i));
    }
    // Runs only after every category tree has been added, so the list reloads its full set of
    // trees.
    repositoryRawNavigatorTreeList.reload();
  }

}
