/*
 * Named list of legend items kept in insertion order; the builder fills it with addItem and later
 * reads back only the items whose chart type is not NO_CHART.
 */
package de.gallanix.cadenza.diag.view2d.legend;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.lib.tools.ArrayUtilities;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

import org.apache.commons.collections.Predicate;

public class ChartLegendGroup {

  private final String name;
  /**
   * Holds ChartLegendItem instances only; addItem rejects null.
   */
  private final List items = new ArrayList();

  /**
   * The name may be null, and the builder then renders no header for this group.
   */
  public ChartLegendGroup(String name) {
    this.name = name;
  }

  public void addItem(ChartLegendItem item) {
    Ensure.ensureArgumentNotNull(item);
    items.add(item);
  }

  public String getName() {
    return name;
  }

  /**
   * Copies the items into a new array on each call, then keeps only those not typed NO_CHART.
   */
  public ChartLegendItem[] getValidItems() {
    final ChartLegendItem[] allItems = (ChartLegendItem[]) items
        .toArray(new ChartLegendItem[items.size()]);

    return ArrayUtilities.select(allItems, new Predicate() {
      @Override
      public boolean evaluate(Object object) {
        final ChartLegendItem item = (ChartLegendItem) object;
        return item.getType() != DChartType.NO_CHART;
      }
    });

  }
}
