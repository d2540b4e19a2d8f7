package de.gallanix.cadenza.core.businessobject.mapping;

import java.io.Serializable;

/**
 * The attribute mappings of one data source, keyed by destination attribute name.
 */
public interface IAttributeMappingList extends Serializable {

  /** Returns the destination attribute names in the order the mappings were added. */
  public String[] getAttributeNames();

  /** Returns the mapping for the destination attribute or <code>null</code>. */
  public IAttributeMapping getAttributeMapping(String destinationAttributeName);

  public boolean containsDestinationAttribute(String destinationAttributeName);

  /**
   * Dispatches to the visitor overload for the concrete list type, so each new list type needs its
   * own visit method.
   */
  public void accept(IAttributeMappingListVisitor visitor);
}
