/*
 * Bundles a result source being edited with its repository item key and a string model for a
 * recipient. The source and key are fixed at construction, and the recipient model is created
 * here, so every call to getRecipientModel returns the same instance.
 */
package de.gallanix.cadenza.core.result.editable;

import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import net.gallanix.commons.core.model.ObjectModel;

public class ResultSourceEditModel<T extends IEditableResultSource> {

  private final T resultSource;
  private final ObjectModel<String> recipientModel = new ObjectModel<String>();
  private final IRepositoryItemKey itemKey;

  public ResultSourceEditModel(T resultSource, IRepositoryItemKey itemKey) {
    this.resultSource = resultSource;
    this.itemKey = itemKey;
  }

  public T getResultSource() {
    return resultSource;
  }

  public ObjectModel<String> getRecipientModel() {
    return recipientModel;
  }

  public IRepositoryItemKey getItemKey() {
    return itemKey;
  }
}
