/*
 * Models an interval bounded on one side by a comparison operator and one comparable value, such
 * as "< 5". Subclasses supply only the value, the numeric flag and a factory. This class answers
 * contains and intersects by dispatching on the operator through
 * ISingleSidedValueIntervalOperatorVisitor. Intersection dispatches twice, on this operator and
 * then on the other's, giving each pair of the six operators its own rule. A two-sided interval is
 * tested through its left and right bounds separately, and results leave the anonymous visitors
 * through one-element boolean arrays.
 */
package de.gallanix.lib.interval.model.singlesided;

import de.gallanix.lib.interval.model.IValueInterval;
import de.gallanix.lib.interval.model.IValueIntervalVisitor;
import de.gallanix.lib.interval.model.twosided.TwoSidedValueInterval;

import net.gallanix.commons.core.util.ObjectUtilities;

public abstract class SingleSidedValueInterval<T extends Comparable<T>> implements IValueInterval<T> {

  /**
   * Not final: setOperator replaces it, which changes both hashCode and equals, so an instance
   * must not be changed while held in a hash-based collection.
   */
  private SingleSidedValueIntervalOperator operator;

  protected SingleSidedValueInterval(SingleSidedValueIntervalOperator operator) {
    this.operator = operator;
  }

  public SingleSidedValueIntervalOperator getOperator() {
    return operator;
  }

  public void setOperator(SingleSidedValueIntervalOperator operator) {
    this.operator = operator;
  }

  public abstract T getValue();

  /* @see de.gallanix.lib.interval.model.IValueInterval#isSingleValueInterval() */
  public boolean isSingleValueInterval() {
    return true;
  }

  /* @see de.gallanix.lib.interval.model.IValueInterval#isTwoValueInterval() */
  public boolean isTwoValueInterval() {
    return false;
  }

  /* @see de.gallanix.lib.interval.model.IValueInterval#accept(de.gallanix.lib.interval.model.IValueIntervalVisitor) */
  public void accept(IValueIntervalVisitor<T> visitor) {
    visitor.visit(this);
  }

  /**
   * Final so subclasses keep it paired with equals; it adds the operator's identity-based hash to
   * the value's hash, so intervals sharing operator and value hash alike.
   */
  @Override
  public final int hashCode() {
    return getOperator().hashCode() + ObjectUtilities.getHashCode(getValue());
  }

  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object) */
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof SingleSidedValueInterval)) {
      return false;
    }
    SingleSidedValueInterval other = (SingleSidedValueInterval) obj;
    // Operators do not override equals, so this compares identity of the shared constants;
    // subclasses add the value check.
    return other.operator.equals(operator);
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString() */
  @Override
  public String toString() {
    // Operator name followed by the value, e.g. LESS_THAN with 5 prints "<5".
    return getOperator().toString() + getValue();
  }

  public abstract boolean isNumeric();

  /* @see de.gallanix.lib.interval.model.IValueInterval#contains(java.lang.Comparable) */
  public final boolean contains(final T otherValue) {
    // One-element array serves as a mutable result cell, since the anonymous visitor can only
    // capture final locals. Each operator's accept calls exactly one visit method, so the cell is
    // always set. A null otherValue throws NullPointerException from compareTo.
    final boolean[] contains = new boolean[1];
    getOperator().accept(new ISingleSidedValueIntervalOperatorVisitor() {
      public void visitEqualTo(SingleSidedValueIntervalOperator operator) {
        contains[0] = otherValue.compareTo(getValue()) == 0;
      }

      public void visitLessThan(SingleSidedValueIntervalOperator operator) {
        // E.g. for "< 5": otherValue 3 gives a negative compareTo and is contained, while 5 gives
        // 0 and is not.
        contains[0] = otherValue.compareTo(getValue()) < 0;
      }

      public void visitGreaterThan(SingleSidedValueIntervalOperator operator) {
        contains[0] = otherValue.compareTo(getValue()) > 0;
      }

      public void visitLessOrEqualTo(SingleSidedValueIntervalOperator operator) {
        contains[0] = otherValue.compareTo(getValue()) <= 0;
      }

      public void visitGreaterOrEqualTo(SingleSidedValueIntervalOperator operator) {
        contains[0] = otherValue.compareTo(getValue()) >= 0;
      }

      public void visitNotEqualTo(SingleSidedValueIntervalOperator operator) {
        contains[0] = otherValue.compareTo(getValue()) != 0;
      }
    });
    return contains[0];
  }

  /* @see de.gallanix.lib.interval.model.IValueInterval#intersects(IValueInterval intervalToTest) */
  public final boolean intersects(IValueInterval<T> interval) {
    // Any interval that is not single-sided is cast to TwoSidedValueInterval, so other
    // implementations throw ClassCastException here.
    if (interval.isSingleValueInterval()) {
      return intersectsSingleSidedInterval((SingleSidedValueInterval) interval);
    }
    else {
      // Both bounds must meet this interval; meeting each bound separately is taken as meeting the
      // pair.
      return intersectsSingleSidedInterval(((TwoSidedValueInterval) interval).getLeftInterval())
          && intersectsSingleSidedInterval(((TwoSidedValueInterval) interval).getRightInterval());
    }
  }

  /**
   * Outer dispatch is on this interval's operator, inner dispatch on the other's; every branch
   * writes its verdict to the shared cell, which is then returned.
   */
  private boolean intersectsSingleSidedInterval(final SingleSidedValueInterval<T> interval) {
    final boolean[] intersects = new boolean[1];
    getOperator().accept(new ISingleSidedValueIntervalOperatorVisitor() {
      public void visitEqualTo(SingleSidedValueIntervalOperator operator) {
        // A point interval meets the other exactly when the point lies inside it.
        intersects[0] = interval.contains(getValue());
      }

      public void visitLessThan(SingleSidedValueIntervalOperator operator) {
        interval.getOperator().accept(new ISingleSidedValueIntervalOperatorVisitor() {
          public void visitEqualTo(SingleSidedValueIntervalOperator operator) {
            // When the other side is a single point, it must lie inside this range.
            intersects[0] = contains(interval.getValue());
          }

          public void visitLessThan(SingleSidedValueIntervalOperator operator) {
            intersects[0] = true;
          }

          public void visitGreaterThan(SingleSidedValueIntervalOperator operator) {
            // Ranges facing each other meet only if this upper bound lies above the other's lower
            // bound: "< 5" and "> 3" share 4, while "< 5" and ">= 5" give compareTo 0 and do not
            // meet.
            intersects[0] = getValue().compareTo(interval.getValue()) > 0;
          }

          public void visitLessOrEqualTo(SingleSidedValueIntervalOperator operator) {
            intersects[0] = true;
          }

          public void visitGreaterOrEqualTo(SingleSidedValueIntervalOperator operator) {
            intersects[0] = getValue().compareTo(interval.getValue()) > 0;
          }

          public void visitNotEqualTo(SingleSidedValueIntervalOperator operator) {
            // This range holds more values than the single excluded point, so they always
            // meet.
            intersects[0] = true;
          }
        });
      }

      public void visitGreaterThan(SingleSidedValueIntervalOperator operator) {
        interval.getOperator().accept(new ISingleSidedValueIntervalOperatorVisitor() {
          public void visitEqualTo(SingleSidedValueIntervalOperator operator) {
            intersects[0] = contains(interval.getValue());
          }

          public void visitLessThan(SingleSidedValueIntervalOperator operator) {
            intersects[0] = getValue().compareTo(interval.getValue()) < 0;
          }

          public void visitGreaterThan(SingleSidedValueIntervalOperator operator) {
            intersects[0] = true;
          }

          public void visitLessOrEqualTo(SingleSidedValueIntervalOperator operator) {
            intersects[0] = getValue().compareTo(interval.getValue()) < 0;
          }

          public void visitGreaterOrEqualTo(SingleSidedValueIntervalOperator operator) {
            intersects[0] = true;
          }

          public void visitNotEqualTo(SingleSidedValueIntervalOperator operator) {
            intersects[0] = true;
          }
        });
      }

      public void visitLessOrEqualTo(SingleSidedValueIntervalOperator operator) {
        interval.getOperator().accept(new ISingleSidedValueIntervalOperatorVisitor() {
          public void visitEqualTo(SingleSidedValueIntervalOperator operator) {
            intersects[0] = contains(interval.getValue());
          }

          public void visitLessThan(SingleSidedValueIntervalOperator operator) {
            intersects[0] = true;
          }

          public void visitGreaterThan(SingleSidedValueIntervalOperator operator) {
            intersects[0] = getValue().compareTo(interval.getValue()) > 0;
          }

          public void visitLessOrEqualTo(SingleSidedValueIntervalOperator operator) {
            intersects[0] = true;
          }

          public void visitGreaterOrEqualTo(SingleSidedValueIntervalOperator operator) {
            // Both bounds are closed, so touching counts: "<= 5" and ">= 5" share 5, and compareTo
            // 0 gives true.
            intersects[0] = getValue().compareTo(interval.getValue()) >= 0;
          }

          public void visitNotEqualTo(SingleSidedValueIntervalOperator operator) {
            intersects[0] = true;
          }
        });
      }

      public void visitGreaterOrEqualTo(SingleSidedValueIntervalOperator operator) {
        interval.getOperator().accept(new ISingleSidedValueIntervalOperatorVisitor() {
          public void visitEqualTo(SingleSidedValueIntervalOperator operator) {
            intersects[0] = contains(interval.getValue());
          }

          public void visitLessThan(SingleSidedValueIntervalOperator operator) {
            intersects[0] = getValue().compareTo(interval.getValue()) < 0;
          }

          public void visitGreaterThan(SingleSidedValueIntervalOperator operator) {
            intersects[0] = true;
          }

          public void visitLessOrEqualTo(SingleSidedValueIntervalOperator operator) {
            // Closed on both sides: ">= 5" and "<= 5" meet at 5.
            intersects[0] = getValue().compareTo(interval.getValue()) <= 0;
          }

          public void visitGreaterOrEqualTo(SingleSidedValueIntervalOperator operator) {
            intersects[0] = true;
          }

          public void visitNotEqualTo(SingleSidedValueIntervalOperator operator) {
            intersects[0] = true;
          }
        });
      }

      public void visitNotEqualTo(SingleSidedValueIntervalOperator operator) {
        // Preset to true because only an EQUAL_TO operator on the other side can rule out a
        // meeting; the empty visit methods below leave this value.
        intersects[0] = true;
        interval.getOperator().accept(new ISingleSidedValueIntervalOperatorVisitor() {
          public void visitEqualTo(SingleSidedValueIntervalOperator operator) {
            // Fails only when the other point is the excluded value: "<> 5" against "= 5" gives
            // false, against "= 3" gives true.
            intersects[0] = !interval.contains(getValue());
          }

          public void visitLessThan(SingleSidedValueIntervalOperator operator) {
          }

          public void visitGreaterThan(SingleSidedValueIntervalOperator operator) {
          }

          public void visitLessOrEqualTo(SingleSidedValueIntervalOperator operator) {
          }

          public void visitGreaterOrEqualTo(SingleSidedValueIntervalOperator operator) {
          }

          public void visitNotEqualTo(SingleSidedValueIntervalOperator operator) {
          }
        });
      }
    });
    return intersects[0];
  }

  protected SingleSidedValueInterval<T> getInverse() {
    // Same value with the inverse operator, e.g. "< 5" becomes ">= 5"; the concrete type comes
    // from deriveValueInterval.
    return deriveValueInterval(getOperator().getInverse(), getValue());
  }

  /**
   * Factory each subclass implements to return its own type; getInverse depends on it.
   */
  protected abstract SingleSidedValueInterval<T> deriveValueInterval(SingleSidedValueIntervalOperator operator, T comparableValue);
}
