/*
 * Stores objects of type T for later iteration, reports whether any are stored, and lets change
 * listeners be added or removed.
 */
package de.gallanix.cadenza.core.util;

import net.gallanix.commons.core.model.listener.IChangeListener;

public interface IRegistry<T> {

  public void register(T object);

  public Iterable<T> getRegisteredObjects();

  public boolean isEmpty();

  public void addChangeListener(IChangeListener changeListener);

  public void removeChangeListener(IChangeListener changeListener);
}
