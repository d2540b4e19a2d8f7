/*
 * Renderer factory for RowHeaderJTable that wraps each supplied renderer in a
 * TableCellRendererDecorator. It right-aligns columns whose original class is a number or date
 * type, as reported by a model implementing IOriginalColumnClassProvider. Other models get the
 * decorator with its default alignment.
 */
package de.gallanix.lib.gui.table.rowheader;

import de.gallanix.lib.basics.table.IOriginalColumnClassProvider;
import de.gallanix.lib.gui.table.ITableCellRendererFactory;
import de.gallanix.lib.gui.table.renderer.TableCellRendererDecorator;

import java.util.Date;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

public class RowHeaderJTableCellRendererFactory implements ITableCellRendererFactory {

  private final RowHeaderJTable table;

  public RowHeaderJTableCellRendererFactory(RowHeaderJTable table) {
    Ensure.ensureArgumentNotNull(table);
    this.table = table;
  }

  @Override
  public TableCellRenderer createCellRenderer(TableCellRenderer renderer, int columnIndex) {
    // The model is read on each call, so a model set later on the table is used.
    TableModel tableModel = table.getModel();
    TableCellRendererDecorator cellRenderer = new TableCellRendererDecorator(renderer);

    if (tableModel instanceof IOriginalColumnClassProvider) {
      Class<?> originalColumnClass = ((IOriginalColumnClassProvider) tableModel).getOriginalColumnClass(columnIndex);
      if (isRightAligned(originalColumnClass)) {
        cellRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
      }
    }
    return cellRenderer;
  }

  /**
   * True for Number, Date and their subclasses, so an Integer or Timestamp column is right-aligned
   * while a String column keeps the default.
   */
  private boolean isRightAligned(Class<?> columnClass) {
    if (!Number.class.isAssignableFrom(columnClass) && !Date.class.isAssignableFrom(columnClass)) {
      return false;
    }
    return true;
  }
}
