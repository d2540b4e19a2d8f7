/*
 * Links the text boundaries and the histogram selection in both directions. A change to either
 * boundary model builds an interval from the text and sets it, unsnapped, as the histogram
 * selection. A histogram selection change writes a two-sided selection's bounds back into the
 * boundary models. The updating flag stops each direction from triggering the other. The date
 * interval model is only created and handed out.
 */
package de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram;

import de.gallanix.cadenza.core.interval.IntervalBoundaryModel;
import de.gallanix.cadenza.core.interval.IntervalValueType;
import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.interval.model.singlesided.SingleSidedDateValueInterval;
import de.gallanix.lib.interval.model.singlesided.SingleSidedDoubleValueInterval;
import de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator;
import de.gallanix.lib.interval.model.twosided.LeftIntervalBoundaryType;
import de.gallanix.lib.interval.model.twosided.RightIntervalBoundaryType;
import de.gallanix.lib.interval.model.twosided.TwoSidedDateValueInterval;
import de.gallanix.lib.interval.model.twosided.TwoSidedDoubleValueInterval;
import de.gallanix.lib.interval.model.twosided.TwoSidedValueInterval;

import java.util.Date;

import net.gallanix.commons.core.model.listener.IChangeListener;

/**
 * The ways to select an interval of a histogram: in the chart, as text, as dates. The boundaries
 * entered as text select the histogram's interval, an interval selected in the chart shows as text.
 */
public class ValueHistogramSelectionModel {

  private final ValueHistogramModel histogramModel;
  private final TextHistogramSelectionModel textSelectionModel;
  private final DateIntervalModel dateIntervalModel;
  /**
   * True while update runs; a nested call triggered by the update itself returns at once.
   */
  private boolean updating;

  public ValueHistogramSelectionModel(ValueHistogramModel histogramModel, String format) {
    this.histogramModel = histogramModel;
    // Both the text and the date models use the histogram's value type and the given format.
    this.textSelectionModel = new TextHistogramSelectionModel(histogramModel.getType(), format);
    this.dateIntervalModel = new DateIntervalModel(format);
    IChangeListener textListener = new IChangeListener() {
      public void stateChanged() {
        update(true);
      }
    };
    textSelectionModel.getLowerBoundaryModel().addChangeListener(textListener);
    textSelectionModel.getUpperBoundaryModel().addChangeListener(textListener);
    histogramModel.addHistogramModelListener(new IHistogramModelListener() {
      // Replacing the histogram does not change the text.
      public void histogramChanged() {
      }

      public void selectionChanged() {
        update(false);
      }
    });
  }

  public ValueHistogramModel getHistogramModel() {
    return histogramModel;
  }

  public TextHistogramSelectionModel getTextSelectionModel() {
    return textSelectionModel;
  }

  public DateIntervalModel getDateIntervalModel() {
    return dateIntervalModel;
  }

  /** The text selects the interval, or the interval selected in the chart shows as text. */
  private void update(boolean fromText) {
    // setSelection fires selectionChanged, and the boundary setters fire the text listener. Both
    // lead back here and return, which breaks the loop.
    if (updating) {
      return;
    }
    updating = true;
    try {
      if (fromText) {
        // A null interval, from no usable boundary or crossed ones, clears the histogram
        // selection.
        histogramModel.setSelection(createTextInterval(), false);
      }
      else if (histogramModel.getSelection() instanceof TwoSidedValueInterval) {
        TwoSidedValueInterval selection = (TwoSidedValueInterval) histogramModel.getSelection();
        show(textSelectionModel.getLowerBoundaryModel(), selection.getLeftIntervalBoundaryType() == LeftIntervalBoundaryType.CLOSED,
            selection.getLeftValue());
        show(textSelectionModel.getUpperBoundaryModel(), selection.getRightIntervalBoundaryType() == RightIntervalBoundaryType.CLOSED,
            selection.getRightValue());
      }
    }
    finally {
      // Reset in finally, so an exception does not block every later update.
      updating = false;
    }
  }

  /**
   * Switches the boundary on and sets its closedness and value; each setter may fire the
   * boundary's change listeners.
   */
  private static void show(IntervalBoundaryModel boundary, boolean closed, Comparable value) {
    boundary.setSelected(true);
    boundary.setClosed(closed);
    boundary.setValue(value);
  }

  /** The interval of the active boundaries with valid values; null without one or when they cross. */
  @SuppressWarnings("unchecked")
  private IValueInterval createTextInterval() {
    IntervalBoundaryModel lower = textSelectionModel.getLowerBoundaryModel();
    IntervalBoundaryModel upper = textSelectionModel.getUpperBoundaryModel();
    // A boundary counts only if it is switched on, valid and non-null.
    boolean hasLower = lower.isSelected() && lower.isValueValid() && lower.getValue() != null;
    boolean hasUpper = upper.isSelected() && upper.isValueValid() && upper.getValue() != null;
    boolean date = histogramModel.getType() == IntervalValueType.DATE;
    if (hasLower && hasUpper) {
      // Crossed ends give no interval, matching the error shown by the message provider.
      if (lower.getValue().compareTo(upper.getValue()) > 0) {
        return null;
      }
      LeftIntervalBoundaryType left = lower.isClosed() ? LeftIntervalBoundaryType.CLOSED : LeftIntervalBoundaryType.OPEN;
      RightIntervalBoundaryType right = upper.isClosed() ? RightIntervalBoundaryType.CLOSED : RightIntervalBoundaryType.OPEN;
      // Date types use Date values. All other types are widened through Number to double, for
      // example Integer 5 to 5.0.
      return date ? new TwoSidedDateValueInterval(left, (Date) lower.getValue(), right, (Date) upper.getValue())
          : new TwoSidedDoubleValueInterval(left, ((Number) lower.getValue()).doubleValue(), right,
              ((Number) upper.getValue()).doubleValue());
    }
    if (!hasLower && !hasUpper) {
      return null;
    }
    IntervalBoundaryModel boundary = hasLower ? lower : upper;
    // A lower bound alone gives greater-than, or greater-or-equal if closed; an upper bound alone
    // gives the less-than forms. Example: a closed lower bound 3 alone becomes GREATER_OR_EQUAL_TO
    // 3.0.
    SingleSidedValueIntervalOperator operator = hasLower
        ? boundary.isClosed() ? SingleSidedValueIntervalOperator.GREATER_OR_EQUAL_TO : SingleSidedValueIntervalOperator.GREATER_THAN
        : boundary.isClosed() ? SingleSidedValueIntervalOperator.LESS_OR_EQUAL_TO : SingleSidedValueIntervalOperator.LESS_THAN;
    return date ? new SingleSidedDateValueInterval(operator, (Date) boundary.getValue())
        : new SingleSidedDoubleValueInterval(operator, ((Number) boundary.getValue()).doubleValue());
  }
}
