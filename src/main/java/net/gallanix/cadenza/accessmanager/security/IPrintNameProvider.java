package net.gallanix.cadenza.accessmanager.security;

/**
 * Gives the display name of a secured object from its internal id and object type id.
 */
public interface IPrintNameProvider {

  /**
   * Finds one object by the pair of internal id and object type id.
   */
  public String getPrintNameFor(String internalId, Integer typeId);
}
