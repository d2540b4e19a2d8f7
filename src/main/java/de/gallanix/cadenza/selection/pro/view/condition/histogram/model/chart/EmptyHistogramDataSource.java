/*
 * Provides a chart data source with two columns and no rows, used where a histogram has no data.
 * The constructor only sets the row-index domain, by visiting the interval value type: date types
 * get a date domain and double types get a number domain. The value and column domains are null.
 * Every value query returns a fixed placeholder: an empty label, NaN or null.
 */
package de.gallanix.cadenza.selection.pro.view.condition.histogram.model.chart;

import de.gallanix.cadenza.core.interval.IIntervalValueTypeVisitor;
import de.gallanix.cadenza.core.interval.IntervalValueType;
import de.gallanix.cadenza.diag.datasource.AbstractDDataSource;
import de.gallanix.cadenza.diag.datasource.DDataDomain;
import de.gallanix.cadenza.diag.datasource.DDataDomainDataSource;

import net.gallanix.commons.core.util.Ensure;

public class EmptyHistogramDataSource extends AbstractDDataSource implements DDataDomainDataSource {

  private DDataDomain rowIndexDomain;

  /**
   * The type must not be null. If the visitor reaches neither visit method, rowIndexDomain stays
   * null and getRowIndexDomain returns null.
   */
  public EmptyHistogramDataSource(IntervalValueType type) {
    Ensure.ensureArgumentNotNull(type);
    type.accept(new IIntervalValueTypeVisitor() {

      @Override
      public void visitDate(IntervalValueType visitedType) {
        rowIndexDomain = new DDataDomain("", "", DDataDomain.TYPE_DATE); //$NON-NLS-1$ //$NON-NLS-2$
      }

      @Override
      public void visitDouble(IntervalValueType visitedType) {
        rowIndexDomain = new DDataDomain("", "", DDataDomain.TYPE_NUMBER); //$NON-NLS-1$ //$NON-NLS-2$
      }
    });
  }

  @Override
  public Object getColumnIndexValue(int columnIndex) {
    return ""; //$NON-NLS-1$
  }

  @Override
  public int getDataColumnCount() {
    // Two columns, even though getDataRowCount reports zero rows, so no cell is ever read.
    return 2;
  }

  @Override
  public int getDataRowCount() {
    return 0;
  }

  @Override
  public double getDataValueAt(int rowIndex, int columnIndex) {
    return Double.NaN;
  }

  @Override
  public Object getRowIndexValue(int rowIndex) {
    return null;
  }

  @Override
  public DDataDomain getDataValueDomain() {
    return null;
  }

  @Override
  public DDataDomain getRowIndexDomain() {
    return rowIndexDomain;
  }

  @Override
  public DDataDomain getColumnIndexDomain() {
    return null;
  }
}
