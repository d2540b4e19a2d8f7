/*
 * Pairs a type key with the editable result source data whose state it holds.
 */
package de.gallanix.cadenza.core.result.editable;

public interface IResultSourceState {

  public String getType();

  public IEditableResultSourceData getResultSourceData();
}
