/*
 * Turns on hyperlinks for a table in one call. One converter is shared by the renderer factory,
 * which colors links, and by the click handler, which opens them, so both agree on what counts as
 * a link.
 */
package de.gallanix.cadenza.pro.hyperlink;

import de.gallanix.cadenza.pro.extensions.IExternalBrowserExtension;
import de.gallanix.lib.gui.table.BugFixedJTable;
import de.gallanix.lib.gui.table.CellClickTrigger;
import de.gallanix.lib.tools.url.StringToHyperlinkUrlConverter;

public class HyperlinkTableUtilities {

  public static CellClickTrigger enableHyperlinks(BugFixedJTable table,
      IExternalBrowserExtension browserExtension) {
    final StringToHyperlinkUrlConverter urlConverter = new StringToHyperlinkUrlConverter();
    table.addCellRendererFactory(new HyperlinkTableCellRendererFactory(urlConverter));
    // The trigger reacts to double clicks only.
    final CellClickTrigger cellClickTrigger = new CellClickTrigger(2);
    cellClickTrigger.addCellClickHandler(new HyperlinkCellClickHandler(
        browserExtension,
        urlConverter));
    // The handler is added before attaching, so the first double click already reaches it.
    cellClickTrigger.attachTo(table);
    return cellClickTrigger;
  }
}
