/*
 * Converts intervals to a five-slot table row and back. Slots 0 and 2 hold the left and right
 * bound values, or null when that side is unbounded. Slots 1 and 3 hold closed flags as the
 * Integer constants TRUE or FALSE, and slot 4 holds the display text from ValueIntervalUi.
 * createTableRow fills a row through a visitor. createValueInterval reads only slots 0 to 3, picks
 * either a single-sided operator or a two-sided interval, and chooses the concrete class from the
 * runtime class of the bound value.
 */
package de.gallanix.lib.interval.model.converter;

import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.interval.model.IValueIntervalVisitor;
import de.gallanix.lib.interval.model.ValueIntervalType;
import de.gallanix.lib.interval.model.ValueIntervalUi;
import de.gallanix.lib.interval.model.singlesided.ISingleSidedValueIntervalOperatorVisitor;
import de.gallanix.lib.interval.model.singlesided.SingleSidedDateValueInterval;
import de.gallanix.lib.interval.model.singlesided.SingleSidedDoubleValueInterval;
import de.gallanix.lib.interval.model.singlesided.SingleSidedIntegerValueInterval;
import de.gallanix.lib.interval.model.singlesided.SingleSidedStringValueInterval;
import de.gallanix.lib.interval.model.singlesided.SingleSidedValueInterval;
import de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator;
import de.gallanix.lib.interval.model.twosided.LeftIntervalBoundaryType;
import de.gallanix.lib.interval.model.twosided.RightIntervalBoundaryType;
import de.gallanix.lib.interval.model.twosided.TwoSidedDateValueInterval;
import de.gallanix.lib.interval.model.twosided.TwoSidedDoubleValueInterval;
import de.gallanix.lib.interval.model.twosided.TwoSidedIntegerValueInterval;
import de.gallanix.lib.interval.model.twosided.TwoSidedStringValueInterval;
import de.gallanix.lib.interval.model.twosided.TwoSidedValueInterval;

import java.util.Date;

import net.gallanix.commons.core.util.ObjectUtilities;

public class ValueIntervalTableRepresentationFactory {

  /**
   * Collects one row: accept fills the array once, and getValues hands out that same array.
   */
  private static class CreateTableRowValueIntervalVisitor implements IValueIntervalVisitor {
    private final Object[] values;
    private final String format;
    private final ValueIntervalType type;

    public CreateTableRowValueIntervalVisitor(ValueIntervalType type, String format) {
      // Slots that a visit does not write stay null, and createValueInterval reads a null bound as
      // an unbounded side.
      values = new Object[5];
      this.type = type;
      this.format = format;
    }

    @Override
    public void visit(TwoSidedValueInterval interval) {
      values[0] = interval.getLeftValue();
      // A closed boundary maps to TRUE and an open one to FALSE.
      values[1] = interval.getLeftIntervalBoundaryType().isClosed() ? TRUE : FALSE;
      values[2] = interval.getRightValue();
      values[3] = interval.getRightIntervalBoundaryType().isClosed() ? TRUE : FALSE;
      // The text comes from the whole interval, not from the slot values above.
      values[4] = new ValueIntervalUi(type, format).getStringRepresentation(interval);
    }

    @Override
    public void visit(final SingleSidedValueInterval interval) {
      // The text is set first; the operator visitor below then fills slots 0 to 3 so that
      // createValueInterval rebuilds the same operator. Example: LESS_THAN 5 gives [null, TRUE, 5,
      // FALSE, text], which reads back as LESS_THAN because only the right value is set and its
      // flag is open.
      values[4] = new ValueIntervalUi(type, format).getStringRepresentation(interval);
      interval.getOperator().accept(new ISingleSidedValueIntervalOperatorVisitor() {
        @Override
        public void visitEqualTo(SingleSidedValueIntervalOperator operator) {
          // EQUAL_TO is stored as the closed interval [v, v]; equal bounds with both flags TRUE
          // map back to EQUAL_TO.
          values[0] = interval.getValue();
          values[1] = TRUE;
          values[2] = interval.getValue();
          values[3] = TRUE;
        }

        @Override
        public void visitLessThan(SingleSidedValueIntervalOperator operator) {
          // The left flag is TRUE with no left value; createValueInterval never reads the left
          // flag when the left value is null.
          values[1] = TRUE;
          values[2] = interval.getValue();
          values[3] = FALSE;
        }

        @Override
        public void visitGreaterThan(SingleSidedValueIntervalOperator operator) {
          // Slot 2 stays null, so on read-back only the left value and flag matter and the TRUE in
          // slot 3 has no effect.
          values[0] = interval.getValue();
          values[1] = FALSE;
          values[3] = TRUE;
        }

        @Override
        public void visitLessOrEqualTo(SingleSidedValueIntervalOperator operator) {
          values[1] = TRUE;
          values[2] = interval.getValue();
          values[3] = TRUE;
        }

        @Override
        public void visitGreaterOrEqualTo(SingleSidedValueIntervalOperator operator) {
          values[0] = interval.getValue();
          values[1] = TRUE;
          values[3] = TRUE;
        }

        @Override
        public void visitNotEqualTo(SingleSidedValueIntervalOperator operator) {
          // NOT_EQUAL_TO is stored as equal bounds with both flags open, the exact pattern that
          // createValueInterval maps back to NOT_EQUAL_TO.
          values[0] = interval.getValue();
          values[1] = FALSE;
          values[2] = interval.getValue();
          values[3] = FALSE;
        }
      });
    }

    public Object[] getValues() {
      return values;
    }

  }

  /**
   * Flag values for slots 1 and 3; isTrue compares flags read back against TRUE, so anything it
   * does not match counts as open.
   */
  public static final Integer TRUE = new Integer(1);
  public static final Integer FALSE = new Integer(0);

  /**
   * Returns a new row for the interval; type and format affect only the text in slot 4.
   */
  public Object[] createTableRow(ValueIntervalType type, String format, IValueInterval interval) {
    CreateTableRowValueIntervalVisitor visitor = new CreateTableRowValueIntervalVisitor(type, format);
    interval.accept(visitor);
    return visitor.getValues();
  }

  /**
   * Needs at least four slots, and slot 4 is ignored. The cases are checked in order: both bounds
   * set, then only the left bound set, otherwise the right bound alone.
   */
  public IValueInterval createValueInterval(Object[] values) {
    Object leftValue = values[0];
    Object rightValue = values[2];
    Object leftClosed = values[1];
    Object rightClosed = values[3];
    if (leftValue != null
        && rightValue != null) {
      // Equal bounds with both flags open collapse to NOT_EQUAL_TO, and with both flags closed to
      // EQUAL_TO. Equal bounds with mixed flags, e.g. [3, TRUE, 3, FALSE], fall through to the
      // two-sided branch.
      if (leftValue.equals(rightValue)
          && !isTrue(leftClosed)
          && !isTrue(rightClosed)) {
        return createSingleValueInterval(leftValue, SingleSidedValueIntervalOperator.NOT_EQUAL_TO);
      }
      else if (leftValue.equals(rightValue)
          && isTrue(leftClosed)
          && isTrue(rightClosed)) {
        return createSingleValueInterval(leftValue, SingleSidedValueIntervalOperator.EQUAL_TO);
      }
      else {
        // Each flag is mapped separately, so any mix of open and closed sides is kept.
        LeftIntervalBoundaryType leftBoundary = getLeftBoundaryType(leftClosed);
        RightIntervalBoundaryType rightBoundary = getRightBoundaryType(rightClosed);
        return createTwoValueInterval(leftValue, leftBoundary, rightValue, rightBoundary);
      }
    }
    else if (leftValue != null) {
      // Only a left bound: a TRUE flag gives GREATER_OR_EQUAL_TO, anything else GREATER_THAN; e.g.
      // [7, FALSE, null, TRUE] becomes GREATER_THAN 7.
      if (isTrue(leftClosed)) {
        return createSingleValueInterval(leftValue, SingleSidedValueIntervalOperator.GREATER_OR_EQUAL_TO);
      }
      else {
        return createSingleValueInterval(leftValue, SingleSidedValueIntervalOperator.GREATER_THAN);
      }
    }
    else {
      // Reached when the left value is null; only the right flag decides between LESS_OR_EQUAL_TO
      // and LESS_THAN.
      if (isTrue(rightClosed)) {
        return createSingleValueInterval(rightValue, SingleSidedValueIntervalOperator.LESS_OR_EQUAL_TO);
      }
      else {
        return createSingleValueInterval(rightValue, SingleSidedValueIntervalOperator.LESS_THAN);
      }
    }
  }

  private RightIntervalBoundaryType getRightBoundaryType(Object rightClosed) {
    RightIntervalBoundaryType rightBoundary = null;
    // Closed when the flag matches TRUE, open for any other flag.
    if (isTrue(rightClosed)) {
      rightBoundary = RightIntervalBoundaryType.CLOSED;
    }
    else {
      rightBoundary = RightIntervalBoundaryType.OPEN;
    }
    return rightBoundary;
  }

  /**
   * Used for both left and right flags; it asks ObjectUtilities.toStringEquals whether the flag
   * matches TRUE.
   */
  private boolean isTrue(Object rightClosed) {
    return ObjectUtilities.toStringEquals(rightClosed, TRUE);
  }

  private LeftIntervalBoundaryType getLeftBoundaryType(Object leftClosed) {
    LeftIntervalBoundaryType leftBoundary = null;
    if (isTrue(leftClosed)) {
      leftBoundary = LeftIntervalBoundaryType.CLOSED;
    }
    else {
      leftBoundary = LeftIntervalBoundaryType.OPEN;
    }
    return leftBoundary;
  }

  private IValueInterval createTwoValueInterval(Object leftValue, LeftIntervalBoundaryType leftBoundary, Object rightValue, RightIntervalBoundaryType rightBoundary) {
    // The left value's runtime class picks the subclass, and the right value is cast to that same
    // class, so bounds of different classes throw ClassCastException.
    if (leftValue instanceof Integer) {
      return new TwoSidedIntegerValueInterval(leftBoundary, (Integer) leftValue, rightBoundary, (Integer) rightValue);
    }
    else if (leftValue instanceof Double) {
      return new TwoSidedDoubleValueInterval(leftBoundary, (Double) leftValue, rightBoundary, (Double) rightValue);
    }
    else if (leftValue instanceof Date) {
      return new TwoSidedDateValueInterval(leftBoundary, (Date) leftValue, rightBoundary, (Date) rightValue);
    }
    else {
      // Any other class, strings included, is turned into a string interval with toString on both
      // bounds.
      return new TwoSidedStringValueInterval(
          leftBoundary,
          leftValue.toString(),
          rightBoundary,
          rightValue.toString());
    }
  }

  private IValueInterval createSingleValueInterval(Object object, SingleSidedValueIntervalOperator operator) {
    // Uses the same class dispatch as createTwoValueInterval for the single bound; unknown classes
    // become string intervals through toString.
    if (object instanceof Integer) {
      return new SingleSidedIntegerValueInterval(operator, (Integer) object);
    }
    else if (object instanceof Double) {
      return new SingleSidedDoubleValueInterval(operator, (Double) object);
    }
    else if (object instanceof Date) {
      return new SingleSidedDateValueInterval(operator, (Date) object);
    }
    else {
      return new SingleSidedStringValueInterval(operator, object.toString());
    }
  }
}
