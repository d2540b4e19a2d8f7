package de.gallanix.lib.gui.table;

import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * A JTable that fills the viewport also with auto resize off, and whose cell renderers can be
 * decorated by renderer factories.
 */
public class BugFixedJTable extends JTable {

  /**
   * Factories are applied in the order they were added.
   */
  private final List<ITableCellRendererFactory> cellRendererFactories = new ArrayList<ITableCellRendererFactory>();

  public BugFixedJTable() {
    super();
  }

  public BugFixedJTable(TableModel model) {
    super(model);
  }

  /** The factory decorates the renderers of all cells; factories added later act outermost. */
  public void addCellRendererFactory(ITableCellRendererFactory factory) {
    cellRendererFactories.add(factory);
    // Repaints so visible cells pick up the new renderers.
    repaint();
  }

  @Override
  public TableCellRenderer getCellRenderer(int row, int column) {
    TableCellRenderer renderer = super.getCellRenderer(row, column);
    // Factories get the model column, so moving columns keeps each decoration with its data.
    final int modelColumn = convertColumnIndexToModel(column);
    for (ITableCellRendererFactory factory : cellRendererFactories) {
      // Each factory wraps the previous result, e.g. A then B gives B around A around the base
      // renderer.
      renderer = factory.createCellRenderer(renderer, modelColumn);
    }
    return renderer;
  }

  /** Without auto resize a narrow table still fills the width of its viewport. */
  @Override
  public boolean getScrollableTracksViewportWidth() {
    if (getAutoResizeMode() != AUTO_RESIZE_OFF) {
      return super.getScrollableTracksViewportWidth();
    }
    final Container parent = getParent();
    // Tracks the width only while the viewport is wider; a wider table scrolls horizontally.
    return parent instanceof JViewport && parent.getWidth() > getPreferredSize().width;
  }

  /** An empty table still fills the height of its viewport (so it takes drops and clicks). */
  @Override
  public boolean getScrollableTracksViewportHeight() {
    final Container parent = getParent();
    // A table taller than its viewport scrolls as usual.
    return parent instanceof JViewport && parent.getHeight() > getPreferredSize().height;
  }
}
