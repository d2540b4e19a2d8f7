/*
 * Exposes an ISearchAction through a single getter.
 */
package de.gallanix.lfu.navigator.view;

public interface ISearchActionProvider {
  public ISearchAction getSearchAction();
}
