/*
 * Lists the two interval value kinds; each constant calls its own visitor method, so callers
 * branch on the kind without a switch.
 */
package de.gallanix.cadenza.core.interval;

public enum IntervalValueType {
  DOUBLE {

    @Override
    public void accept(IIntervalValueTypeVisitor visitor) {
      visitor.visitDouble(this);
    }
  },
  DATE {

    @Override
    public void accept(IIntervalValueTypeVisitor visitor) {
      visitor.visitDate(this);
    }
  };

  @SuppressWarnings("boxing")
  public abstract void accept(IIntervalValueTypeVisitor visitor);

}
