/*
 * Wraps whatever renderer the table supplies in a HyperlinkTableCellRenderer, sharing one
 * converter across all columns.
 */
package de.gallanix.cadenza.pro.hyperlink;

import de.gallanix.lib.gui.table.ITableCellRendererFactory;
import de.gallanix.lib.tools.url.StringToHyperlinkUrlConverter;

import javax.swing.table.TableCellRenderer;

import net.gallanix.commons.core.util.Ensure;

public class HyperlinkTableCellRendererFactory implements ITableCellRendererFactory {

  private final StringToHyperlinkUrlConverter urlConverter;

  public HyperlinkTableCellRendererFactory(StringToHyperlinkUrlConverter urlConverter) {
    Ensure.ensureArgumentNotNull(urlConverter);
    this.urlConverter = urlConverter;
  }

  @Override
  public TableCellRenderer createCellRenderer(TableCellRenderer renderer, int columnIndex) {
    // columnIndex is ignored, so every column gets link coloring.
    return new HyperlinkTableCellRenderer(renderer, urlConverter);
  }
}
