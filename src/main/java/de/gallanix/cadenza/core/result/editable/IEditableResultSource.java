package de.gallanix.cadenza.core.result.editable;

/**
 * Dies ist die Schnittstelle, die von allen modifizierbaren Ergebnisquellen implementiert werden
 * muss.
 */
public interface IEditableResultSource {

  /**
   * Selects the factory in EditableResultSourceFactoryRegistry.
   */
  public String getType();

}
