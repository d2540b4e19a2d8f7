/*
 * Finds the repository-type raw navigator tree whose data source category equals the repository's
 * default category. It scans the model's tree list by index and returns the first match, or null
 * when none matches.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;

public class RawNavigatorTreeUtilities {

  public static IRawNavigatorTree getDefaultRawNavigatorTree(ICadenzaModel cadenzaModel) {
    DataSourceCategory defaultCategory = cadenzaModel
        .getRepositoryModel()
        .getRepository()
        .getDataSourceCategories()
        .getDefaultCategory();
    IRawNavigatorTreeList treeList = cadenzaModel.getRawNavigatorTreeList();
    for (int i = 0; i < treeList.getRawNavigatorTreeCount(); i++) {
      IRawNavigatorTree tree = treeList.getRawNavigatorTree(i);
      // Both tests must hold, so a tree of another type is skipped even if its category is the
      // default. Because equals is called on the default category, that category must not be null.
      if (tree.getTreeType() == NavigatorTreeType.REPOSITORY_TREE
          && defaultCategory.equals(tree.getDataSourceCategory())) {
        return tree;
      }
    }
    return null;
  }
}
