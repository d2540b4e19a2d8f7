/*
 * Callback that a Selector calls, with no arguments, when it reports a change.
 */
package de.gallanix.cadenza.diag.dialog.selector;

public interface SelectorListener {
  public void selectorChanged();
}
