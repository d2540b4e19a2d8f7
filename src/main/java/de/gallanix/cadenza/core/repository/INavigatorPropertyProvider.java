package de.gallanix.cadenza.core.repository;

import de.gallanix.cadenza.core.environment.IPropertyProvider;
import de.gallanix.cadenza.core.repository.properties.INavigatorProperties;

import java.io.Serializable;

/**
 * A <code>NavigatorPropertyProvider</code> provides a read only {@link INavigatorProperties}. The<br>
 * <code>NavigatorPropertyProvider</code> might has a parent <code>NavigatorPropertyProvider</code> which does
 * not<br>
 * return <code>true</code> when <code>isEmpty</code> is called on.
 */
public interface INavigatorPropertyProvider extends IPropertyProvider, Serializable, Cloneable {

  /** @return <code>true</code> if the provider does not provide any value, otherwise <code>false</code>. */
  public boolean isEmpty();

  /** @return the parent or <code>null</code> no parent exists. */
  public INavigatorPropertyProvider getParentPropertyProvider();

  /** @return the navigator properties which are provided. */
  public INavigatorProperties getItemNavigatorProperties();
}
