/*
 * Turns each workflow item found while walking the repository into a WorkflowItemNodeData. It
 * reads the workflow through a WorkflowPersister and drops workflows whose data source the context
 * reports as unavailable. It then takes the web design name from the item's web data, if any.
 */
package de.gallanix.cadenza.workflow;

import de.gallanix.cadenza.core.navigator.IItemNodeData;
import de.gallanix.cadenza.core.navigator.IRawNodeGeneratorContext;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.walk.AbstractRepositoryNodeHandler;
import de.gallanix.cadenza.core.webdesign.WebRepositoryItemData;
import de.gallanix.cadenza.workflow.persistence.WorkflowPersister;
import de.gallanix.lib.io.DisyIOException;

public class WorkflowRepositoryNodeHandler extends AbstractRepositoryNodeHandler<DisyIOException> {

  private final IRawNodeGeneratorContext context;

  public WorkflowRepositoryNodeHandler(IRawNodeGeneratorContext context) {
    super(context.getRawNavigatorTree());
    this.context = context;
  }

  @Override
  protected IItemNodeData createNode(IRepositoryItemDescription itemDesc,
      RepositoryReference repositoryReference, DataSourceCategory dataSourceCategory,
      String[] fullPath) throws DisyIOException {
    // A new persister is created for every item, built from the same generator context.
    WorkflowPersister persister = new WorkflowPersister(context);
    IWorkflow workflow = persister.readWorkFlow(itemDesc.getItemKey(), fullPath);
    String dataSourceName = workflow.getDataSourceName();
    // An unavailable data source gives null instead of a node, so such workflows get no node.
    if (!context.isDataSourceAvailable(dataSourceName)) {
      return null;
    }
    // Item data is expected to be WebRepositoryItemData or null. Null yields a null web design
    // name, and any other type fails the cast with ClassCastException.
    final WebRepositoryItemData itemData = (WebRepositoryItemData) itemDesc.getData();
    String webDesignName = itemData == null ? null : itemData.getWebDesignName();
    // The category is taken from the context's raw navigator tree.
    return new WorkflowItemNodeData(itemDesc.getItemKey(), webDesignName,
        context.getRawNavigatorTree().getDataSourceCategory(), itemDesc.getPrintName(), workflow,
        itemDesc.getVisibleType());
  }
}
