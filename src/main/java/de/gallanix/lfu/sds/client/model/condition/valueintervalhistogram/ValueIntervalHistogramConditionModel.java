/*
 * Builds a ten-segment histogram of the values a condition query returns, for a value interval
 * condition on number or date attributes. The histogram model is created on first request. It runs
 * the selector's condition query once, converts dates to epoch milliseconds and counts the values
 * into equal-width segments. Later calls reuse it. The selection model is built on top of the
 * histogram model, so asking for the selection model first also triggers that query. Each
 * segment's interval is computed on demand from the shared lower bound and width, and is converted
 * back to Date for date attributes.
 */
package de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram;

import de.gallanix.cadenza.core.interval.IntervalValueType;
import de.gallanix.lfu.sds.client.model.condition.valueinterval.ValueIntervalConditionModel;
import de.gallanix.lfu.sds.client.model.selector.IConditionContainerModel;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.interval.model.twosided.LeftIntervalBoundaryType;
import de.gallanix.lib.interval.model.twosided.RightIntervalBoundaryType;
import de.gallanix.lib.interval.model.twosided.TwoSidedDateValueInterval;
import de.gallanix.lib.interval.model.twosided.TwoSidedDoubleValueInterval;
import de.gallanix.lib.interval.model.twosided.TwoSidedValueInterval;

import java.util.Date;

import javax.swing.table.TableModel;

/**
 * Value interval condition that shows the distribution of the attribute's values (read from the
 * database) as histogram, in which the interval is selected.
 */
public class ValueIntervalHistogramConditionModel extends ValueIntervalConditionModel {

  /**
   * Number of segments whenever at least one non-null value exists; with no values the histogram
   * has zero segments.
   */
  private static final int SEGMENT_COUNT = 10;

  private ValueHistogramModel valueHistogramModel;
  private ValueHistogramSelectionModel valueHistogramSelectionModel;

  public ValueIntervalHistogramConditionModel(IConditionDescription conDesc, IConditionContainerModel conditionContainerModel) {
    super(conDesc, conditionContainerModel);
  }

  public ValueHistogramModel getValueHistogramModel() {
    if (valueHistogramModel == null) {
      // Any value type other than DATE is handled as numeric and read through Number.doubleValue.
      boolean date = getValueType() == AttributeType.DATE;
      valueHistogramModel = new ValueHistogramModel(date ? IntervalValueType.DATE : IntervalValueType.DOUBLE);
      // Reads the first column of the condition query's result; the query runs only here, once per
      // model.
      valueHistogramModel.setHistogram(createHistogram(getSelectorModel().executeConditionQuery(this), date));
    }
    return valueHistogramModel;
  }

  public ValueHistogramSelectionModel getValueHistogramSelectionModel() {
    if (valueHistogramSelectionModel == null) {
      valueHistogramSelectionModel = new ValueHistogramSelectionModel(getValueHistogramModel(), conDesc.getDateFormat());
    }
    return valueHistogramSelectionModel;
  }

  /** Equal width segments between the least and greatest value of the first column. */
  private static IValueHistogram createHistogram(TableModel values, final boolean date) {
    double min = Double.MAX_VALUE;
    double max = -Double.MAX_VALUE;
    int total = 0;
    for (int row = 0; row < values.getRowCount(); row++) {
      Object value = values.getValueAt(row, 0);
      if (value != null) {
        double d = toDouble(value);
        min = Math.min(min, d);
        max = Math.max(max, d);
        total++;
      }
    }
    final int[] counts = new int[total == 0 ? 0 : SEGMENT_COUNT];
    final double lower = min;
    // A zero spread is widened to 1e-9, so the width is never zero when values exist. Values 0 and
    // 10 give width 1.0; values 3 and 3 give width 1e-10, and every value lands in segment 0.
    final double width = total == 0 ? 0 : Math.max(max - min, 1e-9) / SEGMENT_COUNT;
    for (int row = 0; row < values.getRowCount(); row++) {
      Object value = values.getValueAt(row, 0);
      if (value != null) {
        // The maximum computes to index SEGMENT_COUNT and is clamped into the last segment. With
        // values 0..10 and width 1.0, value 10 gives 10 and counts in segment 9, while value 5
        // counts in segment 5.
        counts[Math.min(SEGMENT_COUNT - 1, (int) ((toDouble(value) - lower) / width))]++;
      }
    }
    final int totalCount = total;
    return new IValueHistogram() {
      public int getSegmentCount() {
        return counts.length;
      }

      public IValueHistogramSegment getSegment(final int index) {
        return new IValueHistogramSegment() {
          public TwoSidedValueInterval getInterval() {
            // Segments are closed on the left and open on the right, except the last, which is
            // closed on both sides so that it holds the maximum.
            RightIntervalBoundaryType right = index == counts.length - 1 ? RightIntervalBoundaryType.CLOSED : RightIntervalBoundaryType.OPEN;
            double from = lower + index * width;
            double to = lower + (index + 1) * width;
            return date
                ? new TwoSidedDateValueInterval(LeftIntervalBoundaryType.CLOSED, new Date((long) from), right, new Date((long) to))
                : new TwoSidedDoubleValueInterval(LeftIntervalBoundaryType.CLOSED, from, right, to);
          }

          public int getCount() {
            return counts[index];
          }
        };
      }

      public int getTotalCount() {
        return totalCount;
      }

      public int getMaxCount() {
        int maxCount = 0;
        for (int count : counts) {
          maxCount = Math.max(maxCount, count);
        }
        return maxCount;
      }

      public Object getMinValue() {
        return date ? new Date((long) lower) : Double.valueOf(lower);
      }

      public Object getMaxValue() {
        // When the values spread over a range this equals the largest value, since lower plus ten
        // widths is max.
        double upper = lower + counts.length * width;
        return date ? new Date((long) upper) : Double.valueOf(upper);
      }
    };
  }

  private static double toDouble(Object value) {
    return value instanceof Date ? ((Date) value).getTime() : ((Number) value).doubleValue();
  }
}
