/*
 * Answers, for a chart's data-series groups, whether their data must be inlined: a group qualifies
 * when its data source is not a DDataSourceSource, or when it has a geo reference that is not a
 * DGeoReferenceSource. Every check reaches the group's data manager through the chart by group
 * index. It also picks the single element out of a DOM NodeList during parsing.
 */
package de.gallanix.cadenza.diag.persistence;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.datasource.DDataSource;
import de.gallanix.cadenza.diag.datasource.DGeoReference;
import de.gallanix.lib.io.XmlParseException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DPersistenceUtilities {

  private DPersistenceUtilities() {
    //static utility class
  }

  /**
   * Returns true as soon as one group qualifies, so later groups are not checked; a chart with
   * zero groups yields false.
   */
  public static boolean hasDataToBeInlined(final DChart chart) {
    for (int i = 0; i < chart.getDataSeriesGroupCount(); i++) {
      if (hasDataToBeInlined(chart, i)) {
        return true;
      }
    }
    return false;
  }

  public static DDataSource getDataSource(final DChart chart, final int groupIndex) {
    return chart.getDataSeriesGroup(groupIndex).getDataManager().getDataSource();
  }

  public static DGeoReference getGeoReference(final DChart chart, final int groupIndex) {
    return chart.getDataSeriesGroup(groupIndex).getDataManager().getGeoReference();
  }

  public static boolean hasGeoReferenceToBeInlined(final DChart chart, final int groupIndex) {
    return hasGeoReference(chart, groupIndex) && !hasGeoReferenceSource(chart, groupIndex);
  }

  public static boolean hasDataSourceToBeInlined(final DChart chart, final int groupIndex) {
    // instanceof is false for null, so a group with no data source also counts as one to inline.
    return !hasDataSourceSource(chart, groupIndex);
  }

  public static boolean hasDataToBeInlined(final DChart chart, final int groupIndex) {
    return hasGeoReferenceToBeInlined(chart, groupIndex) || hasDataSourceToBeInlined(chart,
        groupIndex);
  }

  public static boolean hasGeoReference(final DChart chart, final int groupIndex) {
    return chart.getDataSeriesGroup(groupIndex).getDataManager().hasGeoReference();
  }

  /**
   * No match yields null instead of an exception, so callers must test for it; two or more matches
   * throw, naming the tag of the first match.
   */
  public static Element getOnlyElement(final NodeList list) throws XmlParseException {
    if (list.getLength() > 1) {
      throw new XmlParseException("Multiple definition for tag " + list.item(0).getNodeName());
    }
    if (list.getLength() == 0) {
      return null;
    }
    return (Element) list.item(0);
  }

  private static boolean hasDataSourceSource(final DChart chart, final int groupIndex) {
    final DDataSource dataSource = getDataSource(chart, groupIndex);
    return dataSource instanceof DDataSourceSource;
  }

  private static boolean hasGeoReferenceSource(final DChart chart, final int groupIndex) {
    return getGeoReference(chart, groupIndex) instanceof DGeoReferenceSource;
  }
}
