package de.gallanix.lib.tools.number;

import java.math.BigDecimal;

import net.gallanix.commons.core.util.Ensure;

/**
 * Kapselt numerische Werte, so daß die value-Aspekte zum Vergleichen verwendet werden,
 * während unterschiedliche Implementierungen von {@link Number} erkannt werden.
 */
public class NumericComparing {

  /**
   * Stored as BigDecimal so values of different Number types compare by value.
   */
  private final BigDecimal number;

  public NumericComparing(final Number number) {
    Ensure.ensureArgumentNotNull(number);
    if (number instanceof BigDecimal) {
      this.number = (BigDecimal) number;
    }
    else {
      // Built from toString, so a Double 0.1 becomes exactly 0.1 and not its binary expansion; NaN
      // or Infinity throws NumberFormatException.
      this.number = new BigDecimal(number.toString());
    }
  }

  @Override
  public int hashCode() {
    // Based on the float value, so values equal by compareTo, such as 1.0 and 1.00, share a hash.
    return Float.floatToIntBits(number.floatValue());
  }

  @Override
  public boolean equals(final Object obj) {
    if (!(obj instanceof NumericComparing)) {
      return false;
    }
    final NumericComparing other = (NumericComparing) obj;
    // compareTo ignores scale, so 2 and 2.0 are equal here.
    return number.compareTo(other.number) == 0;
  }

  @Override
  public String toString() {
    return "NumericComparing{" + number + "}"; //$NON-NLS-1$ //$NON-NLS-2$
  }
}
