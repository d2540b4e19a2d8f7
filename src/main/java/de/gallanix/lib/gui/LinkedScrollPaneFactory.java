/*
 * Wraps components in scroll panes whose horizontal scroll bars move together, wrapping a JTable
 * in a JTablePanel first. Each new pane is linked both ways to the pane created just before it, so
 * the panes form a chain and scrolling any of them is passed along the whole chain.
 */
package de.gallanix.lib.gui;

import de.gallanix.lib.gui.table.JTablePanel;

import java.awt.Component;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class LinkedScrollPaneFactory {

  /**
   * Most recently created pane; the next newScrollPane call links to it.
   */
  private JScrollPane lastPane;

  public LinkedScrollPaneFactory() {
    super();
  }

  public JScrollPane newScrollPane(Component component) {
    Component scrolled = component;
    if (scrolled instanceof JTable) {
      scrolled = new JTablePanel((JTable) scrolled);
    }
    final JScrollPane newPane = new JScrollPane(scrolled);
    if (lastPane != null) {
      establishLink(lastPane, newPane);
      establishLink(newPane, lastPane);
    }
    lastPane = newPane;
    return newPane;
  }

  private void establishLink(JScrollPane from, final JScrollPane to) {
    from.getHorizontalScrollBar().addAdjustmentListener(new AdjustmentListener() {
      public void adjustmentValueChanged(AdjustmentEvent event) {
        final JScrollBar scrollBar = to.getHorizontalScrollBar();
        // Updating only when the values differ means the echo that comes back through the reverse
        // link stops here.
        if (scrollBar.getValue() != event.getValue()) {
          scrollBar.setValue(event.getValue());
        }
      }
    });
  }

}
