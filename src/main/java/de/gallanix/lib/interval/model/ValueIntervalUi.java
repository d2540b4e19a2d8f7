/*
 * Renders an interval as display text for a given value type and format. getStringRepresentation
 * hands a fresh visitor to the interval. The visitor lays out two-sided intervals as bound,
 * operator, a localized word, operator, bound, and single-sided ones as operator followed by
 * bound. Each bound is formatted through ValueIntervalTypeStringFactory.
 */
package de.gallanix.lib.interval.model;

import de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval;
import de.gallanix.lib.interval.model.twosided.TwoSidedValueInterval;
import de.gallanix.lib.resources.LibResources;

public class ValueIntervalUi {

  private static class IntervalStringRepresentationVisitor implements IValueIntervalVisitor {
    private final String format;
    private final ValueIntervalType type;
    private String stringRepresentation;

    public IntervalStringRepresentationVisitor(ValueIntervalType type, String format) {
      this.type = type;
      this.format = format;
    }

    @Override
    public void visit(TwoSidedValueInterval interval) {
      // Parts are joined with single spaces; e.g. left 1 and right 5 give "1 <left op> <word>
      // <right op> 5". The middle word comes from the ValueIntervalUi.Value resource key, and each
      // operator comes from its boundary type.
      stringRepresentation = getValueRepresentation(interval.getLeftValue())
          + " "
          + interval.getLeftIntervalBoundaryType().getOperator()
          + " "
          + LibResources.getInstance().getString("ValueIntervalUi.Value")
          + " "
          + interval.getRightIntervalBoundaryType().getOperator()
          + " "
          + getValueRepresentation(interval.getRightValue());
    }

    @Override
    public void visit(SingleSidedValueInterval interval) {
      // Operator text and value are joined with no space in between.
      stringRepresentation = interval.getOperator().toString()
          + getValueRepresentation(interval.getValue());
    }

    /**
     * Builds a new factory for each bound; both sides use this visitor's type and format.
     */
    private String getValueRepresentation(Object value) {
      return new ValueIntervalTypeStringFactory(type, format).getStringRepresentation(value);
    }

    public String getStringRepresentation() {
      return stringRepresentation;
    }
  }

  private final ValueIntervalType type;
  private final String format;

  public ValueIntervalUi(ValueIntervalType type, String format) {
    this.type = type;
    this.format = format;
  }

  public String getStringRepresentation(IValueInterval interval) {
    IntervalStringRepresentationVisitor intervalVisitor = new IntervalStringRepresentationVisitor(type, format);
    interval.accept(intervalVisitor);
    return intervalVisitor.getStringRepresentation();
  }
}
