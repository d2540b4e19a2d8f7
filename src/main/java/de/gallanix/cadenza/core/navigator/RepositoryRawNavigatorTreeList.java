/*
 * Holds raw navigator trees, each for a data source category, all sharing the model, the node
 * generator list and the tree type given at construction. addRawNavigatorTree builds each tree
 * from a root node data factory and a category. reload passes through to each tree in insertion
 * order. Trees are looked up by index or by the repository's default data source category.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RepositoryRawNavigatorTreeList implements IRawNavigatorTreeList {

  /**
   * Order of addition defines the indices used by getRawNavigatorTree and the search order of
   * getDefaultCategoryRawNavigatorTree.
   */
  private final List<RawNavigatorTree> rawNavigatorTrees = new ArrayList<RawNavigatorTree>();
  private final ICadenzaModel cadenzaModel;
  private final IRawNodeGeneratorList generatorList;
  private final NavigatorTreeType treeId;

  public RepositoryRawNavigatorTreeList(ICadenzaModel cadenzaModel,
      IRawNodeGeneratorList generatorList,
      NavigatorTreeType treeId) {
    this.cadenzaModel = cadenzaModel;
    this.generatorList = generatorList;
    this.treeId = treeId;
  }

  /**
   * Duplicate categories are not rejected. If two trees share the default category, the first one
   * added is returned as the default.
   */
  public void addRawNavigatorTree(INodeDataFactory rootNodeDataFactory,
      DataSourceCategory dataSourceCategory) {
    rawNavigatorTrees.add(new RawNavigatorTree(cadenzaModel,
        rootNodeDataFactory,
        generatorList,
        dataSourceCategory,
        treeId));
  }

  @Override
  public void reload() {
    Iterator<RawNavigatorTree> iter = rawNavigatorTrees.iterator();
    while (iter.hasNext()) {
      IRawNavigatorTree tree = iter.next();
      tree.reload();
    }
  }

  @Override
  public IRawNavigatorTree getRawNavigatorTree(int index) {
    // An out-of-range index throws IndexOutOfBoundsException from the list.
    return rawNavigatorTrees.get(index);
  }

  /**
   * The default category is read from the repository on every call, so a changed default is picked
   * up without rebuilding the trees. Returns null if no tree has that category.
   */
  @Override
  public IRawNavigatorTree getDefaultCategoryRawNavigatorTree() {
    DataSourceCategory defaultCategory = cadenzaModel
        .getRepositoryModel()
        .getRepository()
        .getDataSourceCategories()
        .getDefaultCategory();
    Iterator iterator = rawNavigatorTrees.iterator();
    while (iterator.hasNext()) {
      IRawNavigatorTree tree = (RawNavigatorTree) iterator.next();
      if (defaultCategory.equals(tree.getDataSourceCategory())) {
        return tree;
      }
    }
    return null;
  }

  @Override
  public int getRawNavigatorTreeCount() {
    return rawNavigatorTrees.size();
  }
}
