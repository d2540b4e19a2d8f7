/*
 * Defines a fixed set of six comparison operators as constants of anonymous subclasses, each with
 * a display symbol, its logical inverse and a visitor dispatch that calls the one matching visit
 * method. The private constructor registers every instance in a static list as it is created, and
 * getAll returns them in declaration order. Intervals rely on these constants being the only
 * instances, comparing them by identity.
 */
package de.gallanix.lib.interval.model.singlesided;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleSidedValueIntervalOperator {

  private final String name;
  /**
   * Declared before the constants so it is initialized first; the constants' constructors add to
   * it, and moving it below them would leave it null during their construction.
   */
  private static List all = new ArrayList();

  public static SingleSidedValueIntervalOperator[] getAll() {
    // Copies into a new array on each call, so callers cannot alter the registry through the
    // result.
    return (SingleSidedValueIntervalOperator[]) all.toArray(new SingleSidedValueIntervalOperator[all.size()]);
  }

  public static final SingleSidedValueIntervalOperator EQUAL_TO = new SingleSidedValueIntervalOperator("=") {

    /* @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator#accept(de.gallanix.lib.interval.model.singlesided.ISingleSidedValueIntervalOperatorVisitor) */
    public void accept(ISingleSidedValueIntervalOperatorVisitor visitor) {
      visitor.visitEqualTo(this);
    }

    /* @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator#getInverse() */
    public SingleSidedValueIntervalOperator getInverse() {
      // Inverses pair up: = with <>, < with >=, > with <=, so applying getInverse twice gives back
      // the starting operator.
      return SingleSidedValueIntervalOperator.NOT_EQUAL_TO;
    }
  };

  public static final SingleSidedValueIntervalOperator LESS_THAN = new SingleSidedValueIntervalOperator("<") {

    /* @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator#accept(de.gallanix.lib.interval.model.singlesided.ISingleSidedValueIntervalOperatorVisitor) */
    public void accept(ISingleSidedValueIntervalOperatorVisitor visitor) {
      visitor.visitLessThan(this);
    }

    /* @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator#getInverse() */
    public SingleSidedValueIntervalOperator getInverse() {
      // The complement of "< v" is ">= v", so any value excluded by one is included by the other.
      return SingleSidedValueIntervalOperator.GREATER_OR_EQUAL_TO;
    }
  };

  public static final SingleSidedValueIntervalOperator GREATER_THAN = new SingleSidedValueIntervalOperator(">") {

    /* @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator#accept(de.gallanix.lib.interval.model.singlesided.ISingleSidedValueIntervalOperatorVisitor) */
    public void accept(ISingleSidedValueIntervalOperatorVisitor visitor) {
      visitor.visitGreaterThan(this);
    }

    /* @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator#getInverse() */
    public SingleSidedValueIntervalOperator getInverse() {
      return SingleSidedValueIntervalOperator.LESS_OR_EQUAL_TO;
    }
  };

  public static final SingleSidedValueIntervalOperator LESS_OR_EQUAL_TO = new SingleSidedValueIntervalOperator("<=") {

    /* @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator#accept(de.gallanix.lib.interval.model.singlesided.ISingleSidedValueIntervalOperatorVisitor) */
    public void accept(ISingleSidedValueIntervalOperatorVisitor visitor) {
      visitor.visitLessOrEqualTo(this);
    }

    /* @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator#getInverse() */
    public SingleSidedValueIntervalOperator getInverse() {
      return SingleSidedValueIntervalOperator.GREATER_THAN;
    }
  };

  public static final SingleSidedValueIntervalOperator GREATER_OR_EQUAL_TO = new SingleSidedValueIntervalOperator(">=") {

    /* @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator#accept(de.gallanix.lib.interval.model.singlesided.ISingleSidedValueIntervalOperatorVisitor) */
    public void accept(ISingleSidedValueIntervalOperatorVisitor visitor) {
      visitor.visitGreaterOrEqualTo(this);
    }

    /* @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator#getInverse() */
    public SingleSidedValueIntervalOperator getInverse() {
      return SingleSidedValueIntervalOperator.LESS_THAN;
    }
  };

  public static final SingleSidedValueIntervalOperator NOT_EQUAL_TO = new SingleSidedValueIntervalOperator("<>") {

    /* @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator#accept(de.gallanix.lib.interval.model.singlesided.ISingleSidedValueIntervalOperatorVisitor) */
    public void accept(ISingleSidedValueIntervalOperatorVisitor visitor) {
      visitor.visitNotEqualTo(this);
    }

    /* @see de.gallanix.lib.interval.model.singlesided.SingleSidedValueIntervalOperator#getInverse() */
    public SingleSidedValueIntervalOperator getInverse() {
      return SingleSidedValueIntervalOperator.EQUAL_TO;
    }
  };

  /**
   * Private, so the six constants are the only instances; each adds itself to all as it is built.
   */
  private SingleSidedValueIntervalOperator(String name) {
    this.name = name;
    all.add(this);
  }

  /* (non-Javadoc)
   * @see java.lang.Object#toString() */
  @Override
  public String toString() {
    // Returns the symbol given at construction, which the interval's toString prints before the
    // value.
    return name;
  }

  /**
   * Each implementation calls exactly one visit method on the visitor, which the interval code
   * relies on to always set its result.
   */
  public abstract void accept(ISingleSidedValueIntervalOperatorVisitor visitor);

  /**
   * Returns the operator whose range is the complement of this one for the same value.
   */
  public abstract SingleSidedValueIntervalOperator getInverse();
}
