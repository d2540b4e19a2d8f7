/*
 * Serializable read-only view of a saved template: its description, whether it is writable, its
 * repository item key and user management id.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;

import java.io.Serializable;

public interface ISavedTemplateData extends Serializable {

  public ITemplateDescription getTemplateDescription();

  public boolean isWritable();

  public IRepositoryItemKey getItemKey();

  public int getUserManagementId();
}
