/*
 * Ties a Swing component to selection changes in one of two SelectionLists. Each constant's
 * connectComponent registers an EnableDisableComponentListSelectionListener on the selected list,
 * on the unselected list, or on neither.
 */
package de.gallanix.lib.gui.selection.action;

import de.gallanix.lib.gui.selection.SelectionList;

import javax.swing.JComponent;

public abstract class ListEnablingMode {

  /**
   * Leaves the component unconnected; all arguments are ignored.
   */
  public static final ListEnablingMode NONE = new ListEnablingMode() {
    @Override
    public void connectComponent(
        JComponent component,
        SelectionList selected,
        SelectionList unselected,
        IIndexProvider upperFixedSelectionIndexProvider) {
    }
  };
  /**
   * Only this mode passes the index provider on to the listener.
   */
  public static final ListEnablingMode SELECTED = new ListEnablingMode() {
    @Override
    public void connectComponent(
        JComponent component,
        SelectionList selected,
        SelectionList unselected,
        IIndexProvider upperFixedSelectionIndexProvider) {
      selected.addListSelectionListener(new EnableDisableComponentListSelectionListener(
          selected,
          component,
          upperFixedSelectionIndexProvider));
    }
  };
  /**
   * Listens on the unselected list through the two-argument listener constructor, so the index
   * provider goes unused.
   */
  public static final ListEnablingMode UNSELECTED = new ListEnablingMode() {
    @Override
    public void connectComponent(
        JComponent component,
        SelectionList selected,
        SelectionList unselected,
        IIndexProvider upperFixedSelectionIndexProvider) {
      unselected.addListSelectionListener(new EnableDisableComponentListSelectionListener(unselected, component));
    }
  };

  /**
   * A private constructor keeps the set of modes limited to the constants declared in this class.
   */
  private ListEnablingMode() {
    super();
  }

  public abstract void connectComponent(
      JComponent component,
      SelectionList selected,
      SelectionList unselected,
      IIndexProvider upperFixedSelectionIndexProvider);
}
