/*
 * Combines several table URL providers into one. Each query goes to the registered providers in
 * the order they were added, and the first provider that reports the cell as a hyperlink decides
 * the answer and builds the URL.
 */
package de.gallanix.lib.tools.url;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CompositeTableUrlDataProvider implements ITableUrlDataProvider {
  /**
   * Order matters: when more than one provider claims a cell, the earliest added one supplies the
   * URL.
   */
  private final List<ITableUrlDataProvider> dataProviders = new ArrayList<ITableUrlDataProvider>();

  @Override
  public URL getTargetUrl(final int row, final int column, final String value) throws MalformedURLException {
    final Iterator<ITableUrlDataProvider> iterator = dataProviders.iterator();
    while (iterator.hasNext()) {
      final ITableUrlDataProvider dataProvider = iterator.next();
      // Only a provider that claims the cell is asked for its URL, so that provider's precondition
      // holds.
      if (dataProvider.isHyperlink(column, value)) {
        return dataProvider.getTargetUrl(row, column, value);
      }
    }
    // Reached when no provider claims the column and value, which includes the case where none was
    // added; a false from isHyperlink predicts this case.
    throw new IllegalArgumentException();
  }

  @Override
  public boolean isHyperlink(final int column, final String value) {
    final Iterator<ITableUrlDataProvider> iterator = dataProviders.iterator();
    while (iterator.hasNext()) {
      final ITableUrlDataProvider dataProvider = iterator.next();
      if (dataProvider.isHyperlink(column, value)){
        return true;
      }
    }
    return false;
  } 

  public void add(final ITableUrlDataProvider dataProvider) {
    dataProviders.add(dataProvider);
  }
}
