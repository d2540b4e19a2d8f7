/*
 * Decides, per column and cell value, whether a table cell is a link, and builds its target URL if
 * it is.
 */
package de.gallanix.lib.tools.url;

import java.net.MalformedURLException;
import java.net.URL;

public interface ITableUrlDataProvider {
  public boolean isHyperlink(int columnIndex, String rowValue);

  public URL getTargetUrl(int row, int columnIndex, String rowValue) throws MalformedURLException;
}
