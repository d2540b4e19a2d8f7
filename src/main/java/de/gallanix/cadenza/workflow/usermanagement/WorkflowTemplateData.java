/*
 * Read-only saved-template data that wraps a template description. The item key comes from that
 * description, isWritable always returns false, and asking for a user management id throws
 * UnsupportedOperationException.
 */
package de.gallanix.cadenza.workflow.usermanagement;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;

public class WorkflowTemplateData implements ISavedTemplateData {

  private final ITemplateDescription templateDescription;

  public WorkflowTemplateData(ITemplateDescription description) {
    this.templateDescription = description;
  }

  public ITemplateDescription getTemplateDescription() {
    return templateDescription;
  }

  @Override
  public IRepositoryItemKey getItemKey() {
    return templateDescription.getItemKey();
  }

  @Override
  public int getUserManagementId() {
    // No id is held here, so callers must not request one from this type.
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean isWritable() {
    return false;
  }

}
