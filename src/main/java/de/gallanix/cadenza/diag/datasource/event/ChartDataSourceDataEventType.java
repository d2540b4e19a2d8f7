/*
 * Defines a fixed set of chart data-source event kinds as shared singleton instances, each with an
 * integer id and a display name. Each constructor call registers its instance in a static list,
 * and getById searches that list to turn an id back into its instance. Because instances are never
 * created outside this class, callers can compare event types with ==.
 */
package de.gallanix.cadenza.diag.datasource.event;

import java.util.ArrayList;
import java.util.List;

public class ChartDataSourceDataEventType {

  /**
   * Must stay declared above the constants: static fields initialize in textual order, so moving
   * it below them would leave it null when the constructor adds to it.
   */
  private static final List ALL_TYPES = new ArrayList();

  /**
   * Id 0 is also the fallback of getById, so getById(0) and an unknown id both yield this
   * instance.
   */
  public static final ChartDataSourceDataEventType ALL = new ChartDataSourceDataEventType(
      0,
      "ALL"); //$NON-NLS-1$

  public static final ChartDataSourceDataEventType DATA = new ChartDataSourceDataEventType(
      1,
      "DATA"); //$NON-NLS-1$

  public static final ChartDataSourceDataEventType DATA_INDEX = new ChartDataSourceDataEventType(
      2,
      "DATA_INDEX"); //$NON-NLS-1$

  public static final ChartDataSourceDataEventType GEO_REFERENCE = new ChartDataSourceDataEventType(
      3,
      "GEO_REFERENCE"); //$NON-NLS-1$

  public static final ChartDataSourceDataEventType SELECTION = new ChartDataSourceDataEventType(
      4,
      "SELECTION"); //$NON-NLS-1$

  public static final ChartDataSourceDataEventType HOLE_VALUE = new ChartDataSourceDataEventType(
      5,
      "HOLE_VALUE"); //$NON-NLS-1$

  public static final ChartDataSourceDataEventType SERIES_DESCRIPTION = new ChartDataSourceDataEventType(
      6,
      "SERIES_DESCRIPTION"); //$NON-NLS-1$

  public static final ChartDataSourceDataEventType INTERVAL_DATA = new ChartDataSourceDataEventType(
      7,
      "INTERVAL_DATA"); //$NON-NLS-1$

  public static final ChartDataSourceDataEventType DATA_INDEX_LABEL = new ChartDataSourceDataEventType(
      8,
      "DATA_INDEX_LABEL"); //$NON-NLS-1$

  public static final ChartDataSourceDataEventType TOP_INDEX_LABEL = new ChartDataSourceDataEventType(
      9,
      "TOP_INDEX_LABEL"); //$NON-NLS-1$

  public static final ChartDataSourceDataEventType REFERENCE_VALUE = new ChartDataSourceDataEventType(
      10,
      "REFERENCE_VALUE"); //$NON-NLS-1$

  public static final ChartDataSourceDataEventType MIN_MAX_DATA = new ChartDataSourceDataEventType(
      11,
      "MIN_MAX_DATA"); //$NON-NLS-1$

  public static final ChartDataSourceDataEventType DESCRIPTION = new ChartDataSourceDataEventType(
      12,
      "DESCRIPTION"); //$NON-NLS-1$

  private final int id;
  private final String name;

  /**
   * Private so the constants below are the only instances; registration in ALL_TYPES keeps them in
   * declaration order.
   */
  private ChartDataSourceDataEventType(int id, String name) {
    this.id = id;
    this.name = name;
    ALL_TYPES.add(this);
  }

  public int getId() {
    return id;
  }

  /**
   * Linear scan over the registered types; for example getById(7) returns INTERVAL_DATA, while
   * getById(42) matches nothing and returns ALL.
   */
  public static ChartDataSourceDataEventType getById(int id) {
    for (int i = 0; i < ALL_TYPES.size(); i++) {
      final ChartDataSourceDataEventType type = (ChartDataSourceDataEventType)ALL_TYPES.get(i);
      if (type.getId() == id) {
        return type;
      }
    }
    return ALL;
  }

  /**
   * Yields for example "ChartDataSourceDataEventType{DATA}"; the id is not shown.
   */
  public String toString() {
    return "ChartDataSourceDataEventType{" + name + "}"; //$NON-NLS-1$ //$NON-NLS-2$
  }
}
