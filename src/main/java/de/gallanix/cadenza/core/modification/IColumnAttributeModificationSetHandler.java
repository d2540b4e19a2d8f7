/*
 * Contract for managing modification sets keyed by attribute name. It covers fetching or creating
 * a set by name, mapping a set back to its name, listing names and sets, counting them, taking
 * over another handler's state and checking whether any set holds a modification.
 */
package de.gallanix.cadenza.core.modification;

public interface IColumnAttributeModificationSetHandler {

  public void adaptTo(IColumnAttributeModificationSetHandler modifications);

  public Iterable<IColumnAttributeModificationSet> getAllModifications();

  public IColumnAttributeModificationSet getModificationSet(String attributeName);

  public String getAttributeName(IColumnAttributeModificationSet modification);

  public Iterable<String> getModificationSetAttributeNames();

  public int getModificationSetCount();

  public boolean isUnmodified();

}
