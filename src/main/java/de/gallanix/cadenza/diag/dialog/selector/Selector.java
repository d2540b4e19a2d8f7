/*
 * Base for the selector widgets: keeps a list of SelectorListeners and notifies each in turn from
 * fireSelectorChangedEvent. Subclasses override that method to filter events or update state
 * before calling super, and use getText to read localized strings through StandardDialog.
 */
package de.gallanix.cadenza.diag.dialog.selector;

import de.gallanix.cadenza.diag.dialog.LayoutConstants;
import de.gallanix.cadenza.diag.dialog.StandardDialog;

import net.gallanix.commons.core.model.listener.IListenerClosure;
import net.gallanix.commons.core.model.listener.ListenerList;

public abstract class Selector implements LayoutConstants {

  private final ListenerList listeners = new ListenerList();

  public final void addSelectorListener(final SelectorListener listener) {
    listeners.add(listener);
  }

  public final void removeSelectorListener(final SelectorListener listener) {
    listeners.remove(listener);
  }

  /**
   * Calls selectorChanged on each registered listener with no details, so listeners ask the
   * selector for its new value.
   */
  public void fireSelectorChangedEvent() {
    listeners.forAllDo(new IListenerClosure() {
      public void execute(final Object input) {
        ((SelectorListener) input).selectorChanged();
      }
    });
  }

  protected final static String getText(final String resourceKey) {
    return StandardDialog.getText(resourceKey);
  }

}
