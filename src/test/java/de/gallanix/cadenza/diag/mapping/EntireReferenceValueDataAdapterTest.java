/*
 * Checks that the adapter fills a series with the source's reference values rather than with its
 * table values. The source used here reports a reference value for every cell.
 */
package de.gallanix.cadenza.diag.mapping;

import static org.junit.Assert.assertEquals;

import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.datasource.DReferenceValueDataSource;
import de.gallanix.cadenza.diag.datasource.DTableModelDataSource;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.junit.Test;

public class EntireReferenceValueDataAdapterTest {

  /**
   * Every cell has a reference value of 10 times the column plus the row, so each value shows
   * which cell it came from.
   */
  private static class ReferenceDataSource extends DTableModelDataSource implements DReferenceValueDataSource {
    ReferenceDataSource(TableModel data) {
      super(data, 0, new int[] { 1, 2 });
    }

    public boolean hasReferenceValueAt(int row, int column) {
      return true;
    }

    public double getReferenceValueAt(int row, int column) {
      return 10 * column + row;
    }
  }

  @Test
  public void seriesShowsTheReferenceValuesOfItsCurve() {
    DefaultTableModel table = new DefaultTableModel(new Object[][] {
        { "a", Double.valueOf(3), Double.valueOf(7) }, { "b", Double.valueOf(5), Double.valueOf(8) } },
        new Object[] { "x", "y", "z" });
    DDataSeriesGroup group = new DDataSeriesGroup(new ReferenceDataSource(table));

    // The expected 10 and 11 are 10*1+0 and 10*1+1. The source is thus asked for column 1 at rows
    // 0 and 1, and the table values 3, 5, 7 and 8 are not used.
    double[] y = new EntireReferenceValueDataAdapter(group, new int[] { 1 }).getYSeries(0);

    assertEquals(10, y[0], 0);
    assertEquals(11, y[1], 0);
  }
}
