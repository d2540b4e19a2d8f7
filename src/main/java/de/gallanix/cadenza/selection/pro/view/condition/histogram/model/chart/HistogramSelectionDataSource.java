/*
 * Supplies a single-column chart series for the current selection, sized to the histogram's
 * height. With a selection there are four rows. Rows 0 and 1 sit at the selection's left boundary,
 * and rows 2 and 3 at its right boundary. Rows 0 and 3 have value 0 and rows 1 and 2 have the
 * histogram's maximum count. Each boundary is resolved by a double visit: first on the interval
 * kind, then on the single-sided operator. An open side falls back to the histogram's minimum or
 * maximum value.
 */
package de.gallanix.cadenza.selection.pro.view.condition.histogram.model.chart;

import de.gallanix.cadenza.diag.datasource.AbstractDDataSource;
import de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram.IValueHistogram;
import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.interval.model.IValueIntervalVisitor;
import de.gallanix.lib.interval.model.singlesided.ISingleSidedValueIntervalOperatorVisitor;
import de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval;
import de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator;
import de.gallanix.lib.interval.model.twosided.TwoSidedValueInterval;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class HistogramSelectionDataSource extends AbstractDDataSource {

  private final IValueHistogram histogram;
  private final IValueInterval selection;

  public HistogramSelectionDataSource(IValueHistogram histogram, IValueInterval selection) {
    // Neither argument is checked here. getDataValueAt reads histogram.getMaxCount for rows 1 and
    // 2.
    this.histogram = histogram;
    this.selection = selection;
  }

  @Override
  public int getDataRowCount() {
    // With no selection, one row remains: its value is 0 from getDataValueAt and its row index is
    // null.
    return selection == null ? 1 : 4;
  }

  @Override
  public int getDataColumnCount() {
    return 1;
  }

  @Override
  public double getDataValueAt(int rowIndex, int columnIndex) {
    if (rowIndex == 0 || rowIndex == 3) {
      return 0f;
    }
    else {
      return histogram.getMaxCount();
    }
  }

  @Override
  public Object getRowIndexValue(final int rowIndex) {
    if (selection == null) {
      return null;
    }
    // Rows 0 and 1 map to case 0 and rows 2 and 3 to case 1. Example: a ">= 5" selection on a
    // histogram spanning 0 to 100 with maximum count 30 gives (5, 0), (5, 30), (100, 30) and (100,
    // 0).
    switch (rowIndex / 2) {
      case 0:
        return getLeftBoundaryValue();
      case 1:
        return getRightBoundaryValue();
      default:
        // Rows from 4 upward fall here.
        throw new UnreachableCodeReachedException();
    }
  }

  private Object getRightBoundaryValue() {
    // A one-element array carries the result out of the anonymous visitors, because they can only
    // capture final locals.
    final Object[] result = new Object[1];
    selection.accept(new IValueIntervalVisitor() {

      @Override
      public void visit(TwoSidedValueInterval interval) {
        result[0] = interval.getRightValue();
      }

      @Override
      public void visit(final SingleSidedValueInterval interval) {
        // Operators that bound the interval from above ("equal", "less", "less or equal") give the
        // interval's own value. "Greater" and "greater or equal" are open on the right, so they
        // extend to the histogram maximum.
        interval.getOperator().accept(new ISingleSidedValueIntervalOperatorVisitor() {

          @Override
          public void visitEqualTo(SingleSidedValueIntervalOperator operator) {
            result[0] = interval.getValue();
          }

          @Override
          public void visitLessThan(SingleSidedValueIntervalOperator operator) {
            result[0] = interval.getValue();
          }

          @Override
          public void visitGreaterThan(SingleSidedValueIntervalOperator operator) {
            result[0] = getHistogramRightBoundary();
          }

          @Override
          public void visitLessOrEqualTo(SingleSidedValueIntervalOperator operator) {
            result[0] = interval.getValue();
          }

          @Override
          public void visitGreaterOrEqualTo(SingleSidedValueIntervalOperator operator) {
            result[0] = getHistogramRightBoundary();
          }

          @Override
          public void visitNotEqualTo(SingleSidedValueIntervalOperator operator) {
            // "Not equal" has no single right edge, so the call throws.
            throw new UnsupportedOperationException();
          }
        });
      }
    });
    return result[0];
  }

  private Object getLeftBoundaryValue() {
    final Object[] result = new Object[1];
    selection.accept(new IValueIntervalVisitor() {

      @Override
      public void visit(TwoSidedValueInterval interval) {
        result[0] = interval.getLeftValue();
      }

      @Override
      public void visit(final SingleSidedValueInterval interval) {
        // This mirrors getRightBoundaryValue. "Less" and "less or equal" are open on the left, so
        // they extend to the histogram minimum. "Equal", "greater" and "greater or equal" give the
        // interval's own value. For an "equal" interval, both boundaries are the same value.
        interval.getOperator().accept(new ISingleSidedValueIntervalOperatorVisitor() {

          @Override
          public void visitEqualTo(SingleSidedValueIntervalOperator operator) {
            result[0] = interval.getValue();
          }

          @Override
          public void visitLessThan(SingleSidedValueIntervalOperator operator) {
            result[0] = getHistogramLeftBoundary();
          }

          @Override
          public void visitGreaterThan(SingleSidedValueIntervalOperator operator) {
            result[0] = interval.getValue();
          }

          @Override
          public void visitLessOrEqualTo(SingleSidedValueIntervalOperator operator) {
            result[0] = getHistogramLeftBoundary();
          }

          @Override
          public void visitGreaterOrEqualTo(SingleSidedValueIntervalOperator operator) {
            result[0] = interval.getValue();
          }

          @Override
          public void visitNotEqualTo(SingleSidedValueIntervalOperator operator) {
            // "Not equal" has no single left edge, so the call throws.
            throw new UnsupportedOperationException();
          }
        });
      }
    });
    return result[0];
  }

  @Override
  public Object getColumnIndexValue(int columnIndex) {
    return ""; //$NON-NLS-1$
  }

  private Object getHistogramRightBoundary() {
    return histogram.getMaxValue();
  }

  private Object getHistogramLeftBoundary() {
    return histogram.getMinValue();
  }

}
