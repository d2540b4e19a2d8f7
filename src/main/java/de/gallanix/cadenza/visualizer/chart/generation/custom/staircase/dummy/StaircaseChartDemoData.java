/*
 * Builds an in-memory table result for trying out the staircase chart. Each row describes one
 * step: the start kilometer, the end kilometer, the value and a group key. Two groups, "1" and
 * "2", each have four steps. The public constants repeat the column names, so chart code can refer
 * to these columns.
 */
package de.gallanix.cadenza.visualizer.chart.generation.custom.staircase.dummy;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.testing.TableResultTestData;
import de.gallanix.lib.attribute.AttributeType;

/**
 * Demo-Daten für einen Testlauf des Treppendiagramms.
 */
public class StaircaseChartDemoData {

  public static final String URBILD_END_ATTRIBUTE_NAME = "kilometer ende";
  public static final String URBILD_ATTRIBUTE_NAME = "kilometer";
  public static final String VALUE_ATTRIBUTE_NAME = "wert";
  public static final String GROUPING_ATTRIBUTE_NAME = "grouping";
  public static final AttributeType GROUPING_ATTRIBUTE_TYPE = AttributeType.STRING;

  public static ITableResult createData() {
    // Within each group, every end equals the next start (for example 4.5 ends row one and starts
    // row two), so the steps join without gaps.
    final Object[][] data = {
        { new Double(2.0), new Double(4.5), new Double(3.0), "1" },
        { new Double(4.5), new Double(9.0), new Double(1.8), "1" },
        { new Double(9.0), new Double(14.0), new Double(4.0), "1" },
        { new Double(14.0), new Double(18.0), new Double(3.2), "1" },
        { new Double(2.5), new Double(4.0), new Double(3.2), "2" },
        { new Double(4.0), new Double(7.6), new Double(1.3), "2" },
        { new Double(7.6), new Double(12.0), new Double(3.0), "2" },
        { new Double(12.0), new Double(17.0), new Double(2.2), "2" }
    };
    final String[] printNames = new String[] { "Kilometer", "Kilometer Ende", "Wert", "Gruppe" };
    final String[] columnNames = new String[] { "kilometer", "kilometer ende", "wert", "grouping" };
    // Arrays are matched by index with the row entries, so all four arrays must keep the same
    // column order; the grouping column takes its type from GROUPING_ATTRIBUTE_TYPE.
    final AttributeType[] attributeTypes = new AttributeType[] { AttributeType.DOUBLE,
        AttributeType.DOUBLE, AttributeType.DOUBLE, GROUPING_ATTRIBUTE_TYPE };
    return TableResultTestData.createTableResult(printNames, columnNames, attributeTypes, data);
  }

}
