/*
 * Handles table cell clicks by reading the clicked cell's model value, checking whether its text
 * is a hyperlink, and opening the target URL in the external browser. The boolean result reports
 * whether a link was opened.
 */
package de.gallanix.cadenza.pro.hyperlink;

import de.gallanix.cadenza.pro.extensions.IExternalBrowserExtension;
import de.gallanix.lib.gui.table.ICellClickHandler;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.url.StringToHyperlinkUrlConverter;

import java.net.MalformedURLException;

import javax.swing.JTable;
import javax.swing.table.TableModel;

public class HyperlinkCellClickHandler implements ICellClickHandler {

  private static final Logger logger = Logging.getLogger(HyperlinkCellClickHandler.class);

  private final IExternalBrowserExtension browserExtension;
  private final StringToHyperlinkUrlConverter urlConverter;

  public HyperlinkCellClickHandler(
      IExternalBrowserExtension browserExtension,
      StringToHyperlinkUrlConverter urlConverter) {
    this.browserExtension = browserExtension;
    this.urlConverter = urlConverter;
  }

  @Override
  public boolean clickPerformed(JTable table, int row, int column) {
    // Negative indices, such as those from a click outside any cell, are rejected before any index
    // conversion.
    if (row < 0 || column < 0) {
      return false;
    }
    // View indices are converted to model indices, so sorting or column reordering still reads the
    // right cell.
    final int modelColumn = table.convertColumnIndexToModel(column);
    final TableModel tableModel = table.getModel();
    final Object value = tableModel.getValueAt(table.convertRowIndexToModel(row), modelColumn);
    // String.valueOf turns a null cell into the text "null", which then goes through the hyperlink
    // check like any other text.
    final String string = String.valueOf(value);
    if (urlConverter.isHyperlink(string)) {
      try {
        browserExtension.showDocument(urlConverter.getTargetUrl(string));
        return true;
      }
      catch (MalformedURLException exception) {
        logger.error(exception);
        return false;
      }
    }
    return false;
  }

}
