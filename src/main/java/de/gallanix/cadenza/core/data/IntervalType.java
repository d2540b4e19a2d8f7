/*
 * Defines ten interval kinds as singleton constants, each an anonymous subclass that implements
 * the tests and boundaries for a DoubleInterval. Four are ranged types bounded by a left and a
 * right value, and six compare against one single value. The private constructor registers every
 * instance in two static maps, one keyed by display name and one by persistence id; getByName,
 * getByPersistenceId and readResolve read those maps. getIntervalType(int) maps the numeric ids
 * back through a switch. accept hands each constant to the matching method of an
 * IIntervalTypeVisitor.
 */
package de.gallanix.cadenza.core.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public abstract class IntervalType implements Serializable {

  /**
   * Static initializers run in textual order, so these maps must be declared before the constants;
   * otherwise the constructor's put calls would throw NullPointerException. Keys are names such as
   * "[]" and persistence ids such as "closed-closed".
   */
  private static final Map typesByName = new HashMap();
  private static final Map intervalTypeByPersistenceId = new HashMap();

  /**
   * Ids 1 to 4 are the ranged types and 11 to 24 the single-value types. The switches in
   * isLeftClosed, isRightClosed and getIntervalType(int) rely on these values being distinct.
   */
  private static final int LEFT_CLOSED_RIGHT_CLOSED_ID = 1;
  private static final int LEFT_OPENED_RIGHT_CLOSED_ID = 2;
  private static final int LEFT_CLOSED_RIGHT_OPENED_ID = 3;
  private static final int LEFT_OPENED_RIGHT_OPENED_ID = 4;

  private static final int EQUAL_ID = 11;
  private static final int NOT_EQUAL_ID = 12;
  private static final int LESS_THAN_ID = 21;
  private static final int LESS_OR_EQUAL_THAN_ID = 22;
  private static final int GREATER_THAN_ID = 23;
  private static final int GREATER_OR_EQUAL_THAN_ID = 24;

  private final int id;
  private final String name;
  private final boolean rangeInterval;
  /**
   * Textual key such as "open-closed", kept separate from the symbolic display name.
   */
  private final String persistenceId;

  /**
   * Both ends inclusive: with left 1 and right 3, contains is true for 1 and for 3.
   */
  public static final IntervalType LEFT_CLOSED_RIGHT_CLOSED = new RangedIntervalType("[]",
      LEFT_CLOSED_RIGHT_CLOSED_ID, "closed-closed") {
    public boolean contains(DoubleInterval interval, double value) {
      return interval.getLeft() <= value && interval.getRight() >= value;
    }

    public void accept(IIntervalTypeVisitor visitor) {
      visitor.visitLeftClosedRightClosed(this);
    }
  };

  /**
   * Only the right end is inclusive: (1;3] contains 3 but not 1.
   */
  public static final IntervalType LEFT_OPENED_RIGHT_CLOSED = new RangedIntervalType("(]",
      LEFT_OPENED_RIGHT_CLOSED_ID, "open-closed") {
    public boolean contains(DoubleInterval interval, double value) {
      return interval.getLeft() < value && interval.getRight() >= value;
    }

    public void accept(IIntervalTypeVisitor visitor) {
      visitor.visitLeftOpenedRightClosed(this);
    }

  };

  /**
   * Only the left end is inclusive: [1;3) contains 1 but not 3.
   */
  public static final IntervalType LEFT_CLOSED_RIGHT_OPENED = new RangedIntervalType("[)",
      LEFT_CLOSED_RIGHT_OPENED_ID, "closed-open") {
    public boolean contains(DoubleInterval interval, double value) {
      return interval.getLeft() <= value && interval.getRight() > value;
    }

    public void accept(IIntervalTypeVisitor visitor) {
      visitor.visitLeftClosedRightOpened(this);
    }
  };

  /**
   * Neither end is inclusive: (1;3) contains 2 but neither 1 nor 3.
   */
  public static final IntervalType LEFT_OPENED_RIGHT_OPENED = new RangedIntervalType("()",
      LEFT_OPENED_RIGHT_OPENED_ID, "open-open") {

    public boolean contains(DoubleInterval interval, double value) {
      return interval.getLeft() < value && interval.getRight() > value;
    }

    public void accept(IIntervalTypeVisitor visitor) {
      visitor.visitLeftOpenedRightOpened(this);
    }
  };

  /**
   * The single value is both the lower and upper boundary, and any other value lies strictly below
   * or above it. Comparison is exact double equality.
   */
  public static final IntervalType EQUAL = new SingleValueIntervalType("==", EQUAL_ID, "equals") {

    public boolean contains(DoubleInterval interval, double value) {
      return interval.getSingleValue() == value;
    }

    public void accept(IIntervalTypeVisitor visitor) {
      visitor.visitEqual(this);
    }

    @Override
    public boolean isValueBelowInterval(double value, DoubleInterval interval) {
      return value < interval.getSingleValue();
    }

    @Override
    public boolean isValueAboveInterval(double value, DoubleInterval interval) {
      return value > interval.getSingleValue();
    }

    @Override
    public DoubleInterval getClosedInterval(DoubleInterval interval) {
      // The interval already includes its only point, so a copy is returned unchanged.
      return interval.clone();
    }

    @Override
    public double getUpperBoundary(DoubleInterval interval) {
      return interval.getSingleValue();
    }

    @Override
    public double getLowerBoundary(DoubleInterval interval) {
      return interval.getSingleValue();
    }
  };

  /**
   * Covers every value but one, so no value counts as below or above. The boundaries are the two
   * infinities, and a closed form is rejected.
   */
  public static final IntervalType NOT_EQUAL = new SingleValueIntervalType("!=", NOT_EQUAL_ID,
      "not-equals") {

    public boolean contains(DoubleInterval interval, double value) {
      return interval.getSingleValue() != value;
    }

    public void accept(IIntervalTypeVisitor visitor) {
      visitor.visitNotEqual(this);
    }

    @Override
    public boolean isValueBelowInterval(double value, DoubleInterval interval) {
      return false;
    }

    @Override
    public boolean isValueAboveInterval(double value, DoubleInterval interval) {
      return false;
    }

    @Override
    public DoubleInterval getClosedInterval(DoubleInterval interval) {
      throw new UnsupportedOperationException("Closed interval not supported for NOT_EQUAL");
    }

    @Override
    public double getUpperBoundary(DoubleInterval interval) {
      return Double.POSITIVE_INFINITY;
    }

    @Override
    public double getLowerBoundary(DoubleInterval interval) {
      return Double.NEGATIVE_INFINITY;
    }

  };

  /**
   * With single value 5, contains is true for 4.9 but not for 5. The open end makes 5 itself count
   * as above the interval.
   */
  public static final IntervalType LESS_THAN = new SingleValueIntervalType("<", LESS_THAN_ID,
      "less-than") {

    public boolean contains(DoubleInterval interval, double value) {
      return interval.getSingleValue() > value;
    }

    public void accept(IIntervalTypeVisitor visitor) {
      visitor.visitLessThan(this);
    }

    @Override
    public boolean isValueBelowInterval(double value, DoubleInterval interval) {
      return false;
    }

    @Override
    public boolean isValueAboveInterval(double value, DoubleInterval interval) {
      return value >= interval.getSingleValue();
    }

    @Override
    public DoubleInterval getClosedInterval(DoubleInterval interval) {
      // Closing "< 5" yields a new "<= 5" interval with the same single value.
      return new DoubleInterval(interval.getSingleValue(), LESS_OR_EQUAL_THAN);
    }

    @Override
    public double getUpperBoundary(DoubleInterval interval) {
      return interval.getSingleValue();
    }

    @Override
    public double getLowerBoundary(DoubleInterval interval) {
      return Double.NEGATIVE_INFINITY;
    }
  };

  /**
   * Unbounded below, so nothing is below it; only values strictly greater than the single value
   * are above it.
   */
  public static final IntervalType LESS_OR_EQUAL_THAN = new SingleValueIntervalType("<=",
      LESS_OR_EQUAL_THAN_ID, "less-or-equal") {

    public boolean contains(DoubleInterval interval, double value) {
      return interval.getSingleValue() >= value;
    }

    public void accept(IIntervalTypeVisitor visitor) {
      visitor.visitLessThanOrEqual(this);
    }

    @Override
    public boolean isValueBelowInterval(double value, DoubleInterval interval) {
      return false;
    }

    @Override
    public boolean isValueAboveInterval(double value, DoubleInterval interval) {
      return value > interval.getSingleValue();
    }

    @Override
    public DoubleInterval getClosedInterval(DoubleInterval interval) {
      // The bound is already inclusive, so a copy is returned.
      return interval.clone();
    }

    @Override
    public double getUpperBoundary(DoubleInterval interval) {
      return interval.getSingleValue();
    }

    @Override
    public double getLowerBoundary(DoubleInterval interval) {
      return Double.NEGATIVE_INFINITY;
    }
  };

  /**
   * Mirror of LESS_THAN: with single value 5, the value 5 itself counts as below, and nothing is
   * above.
   */
  public static final IntervalType GREATER_THAN = new SingleValueIntervalType(">", GREATER_THAN_ID,
      "greater-than") {
    public boolean contains(DoubleInterval interval, double value) {
      return interval.getSingleValue() < value;
    }

    public void accept(IIntervalTypeVisitor visitor) {
      visitor.visitGreaterThan(this);
    }

    @Override
    public boolean isValueBelowInterval(double value, DoubleInterval interval) {
      return value <= interval.getSingleValue();
    }

    @Override
    public boolean isValueAboveInterval(double value, DoubleInterval interval) {
      return false;
    }

    @Override
    public DoubleInterval getClosedInterval(DoubleInterval interval) {
      // Closing "> 5" yields a new ">= 5" interval.
      return new DoubleInterval(interval.getSingleValue(), GREATER_OR_EQUAL_THAN);
    }

    @Override
    public double getUpperBoundary(DoubleInterval interval) {
      return Double.POSITIVE_INFINITY;
    }

    @Override
    public double getLowerBoundary(DoubleInterval interval) {
      return interval.getSingleValue();
    }
  };

  /**
   * Unbounded above; only values strictly smaller than the single value are below it.
   */
  public static final IntervalType GREATER_OR_EQUAL_THAN = new SingleValueIntervalType(">=",
      GREATER_OR_EQUAL_THAN_ID, "greater-or-equal") {

    public boolean contains(DoubleInterval interval, double value) {
      return interval.getSingleValue() <= value;
    }

    public void accept(IIntervalTypeVisitor visitor) {
      visitor.visitGreaterThanOrEqual(this);
    }

    @Override
    public boolean isValueBelowInterval(double value, DoubleInterval interval) {
      return value < interval.getSingleValue();
    }

    @Override
    public boolean isValueAboveInterval(double value, DoubleInterval interval) {
      return false;
    }

    @Override
    public DoubleInterval getClosedInterval(DoubleInterval interval) {
      return interval.clone();
    }

    @Override
    public double getUpperBoundary(DoubleInterval interval) {
      return Double.POSITIVE_INFINITY;
    }

    @Override
    public double getLowerBoundary(DoubleInterval interval) {
      return interval.getSingleValue();
    }
  };

  /**
   * An alias for the same instance, so it shares that constant's name, id and registrations.
   */
  @Deprecated
  public static final IntervalType DEFAULT = LEFT_OPENED_RIGHT_CLOSED;

  /**
   * A later type with the same name or persistence id would replace the earlier entry, because
   * HashMap.put overwrites existing keys.
   */
  private IntervalType(String name, int id, boolean rangeInterval, String persistenceId) {
    this.name = name;
    this.id = id;
    this.persistenceId = persistenceId;
    this.rangeInterval = rangeInterval;
    typesByName.put(name, this);
    intervalTypeByPersistenceId.put(persistenceId, this);
  }

  public String getName() {
    return name;
  }

  public int getID() {
    return id;
  }

  public boolean isRangeInterval() {
    return rangeInterval;
  }

  public boolean isSingleInterval() {
    return !rangeInterval;
  }
  
  /**
   * Only two ranged ids count as left-closed. Every single-value type returns false here, even
   * EQUAL and GREATER_OR_EQUAL_THAN, whose value is included.
   */
  public boolean isLeftClosed() {
    switch (id) {
      case LEFT_CLOSED_RIGHT_CLOSED_ID:
      case LEFT_CLOSED_RIGHT_OPENED_ID:
        return true;
      default: 
        return false;
    }
  }

  /**
   * Same rule as isLeftClosed for the right end; single-value types always return false.
   */
  public boolean isRightClosed() {
    switch (id) {
      case LEFT_CLOSED_RIGHT_CLOSED_ID:
      case LEFT_OPENED_RIGHT_CLOSED_ID:
        return true;
      default: 
        return false;
    }
  }
  
  /**
   * Inverse of getID. An id outside the ten constants, such as 5, throws IllegalArgumentException.
   */
  public static IntervalType getIntervalType(int _id) {
    switch (_id) {
      case LEFT_CLOSED_RIGHT_CLOSED_ID:
        return LEFT_CLOSED_RIGHT_CLOSED;
      case LEFT_OPENED_RIGHT_CLOSED_ID:
        return LEFT_OPENED_RIGHT_CLOSED;
      case LEFT_CLOSED_RIGHT_OPENED_ID:
        return LEFT_CLOSED_RIGHT_OPENED;
      case LEFT_OPENED_RIGHT_OPENED_ID:
        return LEFT_OPENED_RIGHT_OPENED;
      case EQUAL_ID:
        return EQUAL;
      case NOT_EQUAL_ID:
        return NOT_EQUAL;
      case LESS_THAN_ID:
        return LESS_THAN;
      case LESS_OR_EQUAL_THAN_ID:
        return LESS_OR_EQUAL_THAN;
      case GREATER_THAN_ID:
        return GREATER_THAN;
      case GREATER_OR_EQUAL_THAN_ID:
        return GREATER_OR_EQUAL_THAN;

      default:
        throw new IllegalArgumentException("Unknown id for interval type: '" + _id + "'");
    }
  }
  
  /**
   * Yields only ranged types. For example, leftClosed true with rightClosed false gives
   * LEFT_CLOSED_RIGHT_OPENED.
   */
  public static IntervalType getIntervalType(boolean leftClosed, boolean rightClosed) {
    if (leftClosed) {
      return rightClosed ? LEFT_CLOSED_RIGHT_CLOSED : LEFT_CLOSED_RIGHT_OPENED;
    }
    else {
      return rightClosed ? LEFT_OPENED_RIGHT_CLOSED : LEFT_OPENED_RIGHT_OPENED;
    }
  }

  @Override
  public String toString() {
    return getName();
  }

  public abstract boolean contains(DoubleInterval interval, double value);

  public abstract void accept(IIntervalTypeVisitor visitor);

  /**
   * True when the value lies outside the interval on its lower side. The value counts as below
   * exactly when it is under the lower boundary or equal to an excluded lower bound.
   */
  public abstract boolean isValueBelowInterval(double value, DoubleInterval interval);

  /**
   * Counterpart of isValueBelowInterval for the upper side. An equal value counts as above only
   * when the upper end is open.
   */
  public abstract boolean isValueAboveInterval(double value, DoubleInterval interval);

  /**
   * A missing key makes the map return null, which is passed to Ensure.ensureArgumentNotNull with
   * a message naming the id.
   */
  public static IntervalType getByPersistenceId(String id) {
    IntervalType type = (IntervalType) intervalTypeByPersistenceId.get(id);
    Ensure.ensureArgumentNotNull("No interval type with persistence id '" + id + "'", type);
    return type;
  }

  public static IntervalType getByName(String name) {
    IntervalType type = (IntervalType) typesByName.get(name);
    Ensure.ensureArgumentNotNull("No such interval type '" + name + "'", type);
    return type;
  }

  /**
   * Base for the four ranged constants. Below and above tests, boundaries and the closed form all
   * derive from left, right and the closed flags of the concrete type.
   */
  private static abstract class RangedIntervalType extends IntervalType {

    private RangedIntervalType(String name, int id, String persistenceId) {
      super(name, id, true, persistenceId);
    }

    @Override
    public boolean isValueBelowInterval(double value, DoubleInterval interval) {
      // For (1;3], value 1 counts as below because the left end is open. For [1;3], value 1 is
      // inside and not below.
      return isLeftClosed() ? 
          value < interval.getLeft() : value <= interval.getLeft();
    }

    @Override
    public boolean isValueAboveInterval(double value, DoubleInterval interval) {
      return isRightClosed() ?
          value > interval.getRight() : value >= interval.getRight();
    }

    @Override
    public DoubleInterval getClosedInterval(DoubleInterval interval) {
      // Keeps both bounds and makes both ends inclusive, whatever the original ends were.
      return new DoubleInterval(interval.getLeft(), interval.getRight(),
          LEFT_CLOSED_RIGHT_CLOSED);
    }

    @Override
    public boolean touches(DoubleInterval interval, double value) {
      // True when the value equals either bound, whether that end is open or closed.
      return interval.getRight() == value || interval.getLeft() == value;
    }

    @Override
    public double getUpperBoundary(DoubleInterval interval) {
      return interval.getRight();
    }

    @Override
    public double getLowerBoundary(DoubleInterval interval) {
      return interval.getLeft();
    }
  }

  /**
   * Base for the six single-value constants. Each constant defines its own below and above tests,
   * boundaries and closed form.
   */
  private static abstract class SingleValueIntervalType extends IntervalType {

    private SingleValueIntervalType(String name, int id, String persistenceId) {
      super(name, id, false, persistenceId);
    }

    @Override
    public boolean touches(DoubleInterval interval, double value) {
      return interval.getSingleValue() == value;
    }
  }

  /**
   * Returns an interval with inclusive ends covering the same bounds. For single-value types the
   * result depends on the constant.
   */
  public abstract DoubleInterval getClosedInterval(DoubleInterval interval);

  public abstract boolean touches(DoubleInterval interval, double value);

  /**
   * Sides without a bound return Double.POSITIVE_INFINITY or Double.NEGATIVE_INFINITY.
   */
  public abstract double getUpperBoundary(DoubleInterval interval);

  public abstract double getLowerBoundary(DoubleInterval interval);

  public String getPersistenceId() {
    return persistenceId;
  }

  /**
   * Serialization hook: looks up the name so that a deserialized copy is replaced by the
   * registered constant. This keeps identity comparisons against the constants valid.
   */
  public Object readResolve() {
    return getByName(name);
  }
}
