/*
 * Enables a component only while the list has a selection whose lowest selected index is greater
 * than the index from the provider. The state is computed once when the listener is built and
 * again on each selection event it receives, so with provider index 2 a selection of rows 1 and 4
 * disables the component and rows 3 and 4 enable it.
 */
package de.gallanix.lib.gui.selection.action;

import de.gallanix.lib.gui.selection.SelectionList;

import javax.swing.JComponent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Enables or disables a given component based on the state of a given list.
 * 
 */
public class EnableDisableComponentListSelectionListener implements ListSelectionListener {

  private final SelectionList list;
  private final JComponent component;
  private final IIndexProvider upperFixedSelectionIndexProvider;

  public EnableDisableComponentListSelectionListener(final SelectionList list, final JComponent component) {
    // The default provider returns -1, so any non-empty selection enables the component, since
    // index 0 is already greater than -1.
    this(list, component, new StaticIndexProvider());
  }

  public EnableDisableComponentListSelectionListener(
      final SelectionList list,
      final JComponent component,
      final IIndexProvider upperFixedSelectionIndexProvider) {

    this.list = list;
    this.component = component;
    this.upperFixedSelectionIndexProvider = upperFixedSelectionIndexProvider;

    // Sets the initial state before any event arrives; the method never reads its argument, so
    // passing null is fine.
    valueChanged(null);
  }

  @Override
  public void valueChanged(ListSelectionEvent e) {
    component.setEnabled(!list.isSelectionEmpty() && list.getMinSelectionIndex() > upperFixedSelectionIndexProvider.getIndex());
  }
}
