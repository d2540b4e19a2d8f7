/*
 * Navigator node data for one workflow item. It carries the parsed workflow, print name, visible
 * type, category and web design name for display. The repository reference and node id are derived
 * from the item key on each call. The node type is the fixed string "Workflow", and renaming is
 * not supported.
 */
package de.gallanix.cadenza.workflow;

import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.core.navigator.INodeId;
import de.gallanix.cadenza.core.navigator.NodeId;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

public class WorkflowItemNodeData implements IItemNodeData {

  private final IRepositoryItemKey itemKey;
  private final String printName;
  private final IWorkflow workflow;
  private final DataSourceCategory dataSourceCategory;
  private final String visibleType;
  private final String webDesignName;

  /**
   * No argument is checked. A null itemKey only fails later, when the repository reference or id
   * is requested.
   */
  public WorkflowItemNodeData(IRepositoryItemKey itemKey, String webDesignName,
      DataSourceCategory dataSourceCategory, String printName, IWorkflow workflow, String visibleType) {
    this.itemKey = itemKey;
    this.webDesignName = webDesignName;
    this.dataSourceCategory = dataSourceCategory;
    this.printName = printName;
    this.workflow = workflow;
    this.visibleType = visibleType;
  }

  @Override
  public RepositoryReference getRepositoryReference() {
    // Comes from the item key on every call, so it always matches the key's current reference.
    return itemKey.getRepositoryReference();
  }

  @Override
  public String getType() {
    return "Workflow";
  }

  @Override
  public INodeId getId() {
    // A new id object is built from the item name on every call.
    return new NodeId(itemKey.getItemName());
  }

  @Override
  public String getPrintName() {
    return printName;
  }

  /**
   * Print names of workflow nodes are read-only; any rename attempt throws
   * UnsupportedOperationException.
   */
  @Override
  public void setPrintName(String newName) {
    throw new UnsupportedOperationException();
  }

  public IWorkflow getWorkflow() {
    return workflow;
  }

  public IRepositoryItemKey getItemKey() {
    return itemKey;
  }

  public DataSourceCategory getDataSourceCategory() {
    return dataSourceCategory;
  }

  @Override
  public String getVisibleType() {
    return visibleType;
  }

  public String getWebDesignName() {
    return webDesignName;
  }

}
