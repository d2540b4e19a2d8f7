/*
 * Runs a cancelable search for a pattern, possibly throwing InterruptedException.
 */
package de.gallanix.lfu.navigator.view;

import net.gallanix.commons.core.progress.ICancelable;

public interface ISearchAction {
  public void performSearch(ICancelable monitor, String pattern) throws InterruptedException;
}
