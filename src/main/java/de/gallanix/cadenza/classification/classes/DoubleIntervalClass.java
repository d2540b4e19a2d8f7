/*
 * A classification class that matches numbers falling inside a DoubleInterval; the setter rejects
 * a null interval, and the constructor goes through that setter.
 */
package de.gallanix.cadenza.classification.classes;

import de.gallanix.cadenza.core.data.DoubleInterval;

import net.gallanix.commons.core.util.Ensure;

public class DoubleIntervalClass extends AbstractClassificationClass implements IDoubleIntervalClass {

  private DoubleInterval doubleInterval;

  public DoubleIntervalClass(DoubleInterval doubleInterval) {
    this.setDoubleInterval(doubleInterval);
  }

  @Override
  public void setDoubleInterval(DoubleInterval doubleInterval) {
    Ensure.ensureArgumentNotNull(doubleInterval);
    this.doubleInterval = doubleInterval;
  }

  @Override
  public DoubleInterval getDoubleInterval() {
    return doubleInterval;
  }

  @Override
  public void accept(IClassificationClassVisitor visitor) {
    visitor.visitDoubleIntervalClass(this);
  }

  @Override
  public DoubleIntervalClass clone() {
    // The interval is cloned before super.clone, so the copy gets its own DoubleInterval and a
    // change to one class's interval does not reach the other.
    final DoubleInterval intervalClone = doubleInterval.clone();
    final DoubleIntervalClass clone = (DoubleIntervalClass) super.clone();
    clone.setDoubleInterval(intervalClone);
    return clone;
  }

  @Override
  public boolean isApplicable(Object value) {
    // Any Number is converted to double, so Integer 5 is tested as 5.0. Null and non-numbers, such
    // as the String "5", never match.
    return value instanceof Number && getDoubleInterval().contains(((Number) value).doubleValue());
  }

  @Override
  public String toString() {
    return getName() + ": " + getDoubleInterval(); //$NON-NLS-1$
  }
}
