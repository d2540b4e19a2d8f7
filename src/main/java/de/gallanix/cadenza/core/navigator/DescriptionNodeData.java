/*
 * Node data for a tree node that carries a repository description and its data source category.
 * The node id comes from the description's internal name, so desc must not be null.
 */
package de.gallanix.cadenza.core.navigator;

import de.gallanix.cadenza.core.repository.IDescription;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;

public class DescriptionNodeData extends DefaultNodeData {

  private IDescription desc;
  private DataSourceCategory category;

  public DescriptionNodeData(String type, IDescription desc,
      DataSourceCategory category, RepositoryReference repositoryReference, String visibleType) {
    super(type, new NodeId(desc.getInternalName()), repositoryReference, null, visibleType);
    this.desc = desc;
    this.category = category;
  }

  public IDescription getDescription() {
    return desc;
  }

  public DataSourceCategory getDataSourceCategory() {
    return category;
  }
}
