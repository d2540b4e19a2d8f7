/*
 * Produces cell renderers for the attribute table, wrapping each default renderer so that null
 * values are shown as a configured text.
 */
package de.gallanix.cadenza.pro.view.table;

import de.gallanix.lib.gui.table.ITableCellRendererFactory;

import javax.swing.table.TableCellRenderer;

import net.gallanix.commons.core.util.Ensure;

public final class DefaultAttributeTableCellRendererFactory implements
    ITableCellRendererFactory {

  private final String nullValueDisplayText;

  public DefaultAttributeTableCellRendererFactory(String nullValueDisplayText) {
    Ensure.ensureNotNull(nullValueDisplayText);
    this.nullValueDisplayText = nullValueDisplayText;
  }

  /**
   * The column is ignored, so every column gets the same null text around its own default
   * renderer.
   */
  public TableCellRenderer createCellRenderer(final TableCellRenderer renderer, int column) {
    return new AttributeTableCellRenderer(nullValueDisplayText, renderer);
  }
}
