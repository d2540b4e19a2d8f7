/*
 * Wraps a single template description as saved template data: the item key comes from that
 * description, writability is always false, and the user-management id is not supported.
 */
package de.gallanix.cadenza.core.template;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;

/**
 * Simple, read only, implementation of {@link ISavedTemplateData}.
 */
public class SimpleTemplateData implements ISavedTemplateData {

	private final ITemplateDescription templateDescription;

	public SimpleTemplateData(final ITemplateDescription templateDescription) {
		this.templateDescription = templateDescription;
	}

	@Override
	public ITemplateDescription getTemplateDescription() {
		return templateDescription;
	}

	@Override
	public IRepositoryItemKey getItemKey() {
		return templateDescription.getItemKey();
	}

	@Override
	public int getUserManagementId() {
		// Callers must not ask for a user-management id, since this always throws
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

  @Override
  public boolean isWritable() {
    return false;
  }

}
