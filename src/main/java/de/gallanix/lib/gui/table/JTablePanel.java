package de.gallanix.lib.gui.table;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * Shows a table with its header above it without a scroll pane of its own (for use inside other
 * scrolling containers).
 */
public class JTablePanel extends JPanel {

  public JTablePanel(JTable table) {
    super(new BorderLayout());
    add(table.getTableHeader(), BorderLayout.NORTH);
    add(table, BorderLayout.CENTER);
  }
}
