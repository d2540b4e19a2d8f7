/*
 * Holds one saved template as user management sees it: its repository item key, its template
 * description, the user-management id it was saved under, and whether it may be written. The id,
 * key and writable flag are fixed at construction, while the description can be replaced later
 * through its setter.
 */
package de.gallanix.cadenza.core.usermanagement;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.TemplateDescription;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public class SavedTemplateData implements ISavedTemplateData {

  private ITemplateDescription templateDescription;
  private final int id;
  private final IRepositoryItemKey itemKey;
  private final boolean writable;

  /**
   * Shortcut that marks the template as writable by passing true to the full constructor.
   */
  public SavedTemplateData(int id, IRepositoryItemKey itemKey, ITemplateDescription templateDescription) {
    this (id, itemKey, templateDescription, true);
  }

  public SavedTemplateData(int id, IRepositoryItemKey itemKey, ITemplateDescription templateDescription,
                           boolean writeable) {
    this.id = id;
    this.itemKey = itemKey;
    this.templateDescription = templateDescription;
    this.writable = writeable;
  }

  @Override
  public ITemplateDescription getTemplateDescription() {
    return templateDescription;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof SavedTemplateData)) {
      return false;
    }
    SavedTemplateData sod = (SavedTemplateData)o;
    // Equality looks only at the description and the item key, so two entries for the same
    // template with different ids or writable flags compare equal. The item key is dereferenced
    // directly, so it must be non-null for equals and hashCode to work.
    return ObjectUtilities.equals(templateDescription, sod.templateDescription)
           && itemKey.equals(sod.itemKey);
  }

  @Override
  public int hashCode() {
    // Sums the same two parts that equals compares, which keeps hashCode consistent with equals.
    return ObjectUtilities.getHashCode(templateDescription) + itemKey.hashCode();
  }

  @Override
  public IRepositoryItemKey getItemKey() {
    return itemKey;
  }

  @Override
  public int getUserManagementId() {
    return id;
  }

  @Override
  public boolean isWritable() {
    return writable;
  }

  public void setTemplateDescription(TemplateDescription templateDescription) {
    // The replacement must be a concrete TemplateDescription, and it passes through the null guard
    // before the field is overwritten.
    Ensure.ensureArgumentNotNull(templateDescription);
    this.templateDescription = templateDescription;
  }
}
