/*
 * Shows each added view as a tab in one JTabbedPane and finds a view's tab through an
 * IndexMapping. Tab positions and mapped indices line up because addView appends one tab and
 * registers the next index in the same step. Inserting or removing tabs on the pane directly would
 * make them drift apart.
 */
package de.gallanix.cadenza.pro.navigator.access;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;

public class TabbedPaneAccessPanel implements IAccessPanel {

  private final JTabbedPane tabbedPane = new JTabbedPane();
  /**
   * Maps each view id to its tab position; the first added view gets 0.
   */
  private final IndexMapping<AccessViewId> indexMapping = new IndexMapping<AccessViewId>();

  @Override
  public void activateView(AccessViewId accessViewId) {
    // A view id never passed to addView fails the mapping's argument check.
    tabbedPane.setSelectedIndex(indexMapping.getIndexFor(accessViewId));
  }

  @Override
  public void addView(AccessViewId accessViewId, JComponent component, String title, Icon icon) {
    tabbedPane.addTab(title, icon, component);
    // Must follow addTab one-for-one; registering without a tab would shift every later lookup.
    indexMapping.addIndexFor(accessViewId);
  }

  @Override
  public JComponent getContent() {
    return tabbedPane;
  }

  @Override
  public boolean isActive(AccessViewId accessViewId) {
    // False whenever another tab is selected, or none is, since Swing reports -1 then.
    return tabbedPane.getSelectedIndex() == indexMapping.getIndexFor(accessViewId);
  }
}
