/*
 * Defines the strategies that turn a value range and a class count into an array of classCount + 1
 * boundaries. Each strategy is an anonymous subclass held in a constant. The private constructor
 * registers each one in ALL, and getAll returns them in declaration order. accept lets callers
 * branch on the strategy through a visitor, and intervalBoundariesSupported tells beforehand
 * whether a range suits it.
 */
package de.gallanix.cadenza.classification.builder.options;

import de.gallanix.cadenza.classification.util.ClassificationUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.gallanix.commons.core.util.Ensure;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.math.util.MathUtils;

public abstract class IntervalPartitionType {

  /**
   * Declared before the constants so that it is already initialised when their constructors add
   * themselves. If it were declared after them, it would still be null at that point.
   */
  private static final List<IntervalPartitionType> ALL = new ArrayList<IntervalPartitionType>();

  public static final IntervalPartitionType EQUIDISTANT = new IntervalPartitionType() {

    @Override
    public void accept(IIntervalPartitionTypeVisitor visitor) {
      visitor.visitEquidistant();
    }

    @Override
    public double[] createIntervalPartitioning(double lowerBound, double upperBound, int classCount) {
      final double[] intervalBoundaries = new double[classCount + 1];
      for (int i = 0; i < classCount + 1; i++) {
        // Each boundary is computed from its index, so the first one is exactly lowerBound.
        // Example: 0 to 10 with 4 classes gives [0, 2.5, 5, 7.5, 10].
        intervalBoundaries[i] = lowerBound + (upperBound - lowerBound) / (double) classCount * i;
      }
      return intervalBoundaries;
    }

    @Override
    public boolean intervalBoundariesSupported(double lowerBound, double upperBound) {
      return true;
    }
  };

  public static final IntervalPartitionType NICE_EQUIDISTANT = new IntervalPartitionType() {

    @Override
    public void accept(IIntervalPartitionTypeVisitor visitor) {
      // Reports itself to visitors as equidistant, so a visitor cannot tell it apart from
      // EQUIDISTANT.
      visitor.visitEquidistant();
    }

    @Override
    public double[] createIntervalPartitioning(double lowerBound, double upperBound, int classCount) {
      final double[] intervalBoundaries = new double[classCount + 1];
      // Both the step and the start come from ClassificationUtilities. The given bounds are not
      // written into the result, unlike in LOGARITHMIC.
      final double niceInterval = ClassificationUtilities.getNiceIntervalStepSize(lowerBound, upperBound, classCount);
      final double niceLowerBound = ClassificationUtilities.getNiceLowerBound(niceInterval, lowerBound, upperBound, classCount);

      for (int i = 0; i < classCount + 1; i++) {
        intervalBoundaries[i] = niceLowerBound + niceInterval * i;
      }
      return intervalBoundaries;
    }

    @Override
    public boolean intervalBoundariesSupported(double lowerBound, double upperBound) {
      return true;
    }
  };

  public static final IntervalPartitionType LOGARITHMIC = new IntervalPartitionType() {

    @Override
    public void accept(IIntervalPartitionTypeVisitor visitor) {
      visitor.visitLogarithmic();
    }

    @Override
    public double[] createIntervalPartitioning(double lowerBound, double upperBound, int classCount) {
      Ensure.ensureArgumentTrue("sgn lowerBound == sgn upperBound", //$NON-NLS-1$
          MathUtils.sign(lowerBound) == MathUtils.sign(upperBound));

      // Both bounds share this sign once the check has passed. For negative ranges the logs are
      // taken of the negated bounds, swapped so that the log range still runs from low to high.
      final int sign = (int) MathUtils.sign(lowerBound);
      final double lowerLogBound;
      final double upperLogBound;

      if (sign > 0) {
        lowerLogBound = Math.log(lowerBound);
        upperLogBound = Math.log(upperBound);
      }
      else {
        lowerLogBound = Math.log(-upperBound);
        upperLogBound = Math.log(-lowerBound);
      }

      // Equal steps in log space become equal ratios after exp. Example: -100 to -1 with 2 classes
      // takes the logs of 1 and 100, which map back to 1, 10 and 100. These are negated to -1,
      // -10, -100 and then reversed to [-100, -10, -1].
      final double[] intervalBoundaries = EQUIDISTANT.createIntervalPartitioning(lowerLogBound, upperLogBound, classCount);

      for (int i = 0; i < intervalBoundaries.length; i++) {
        intervalBoundaries[i] = sign * Math.exp(intervalBoundaries[i]);
      }
      if (sign < 0) {
        ArrayUtils.reverse(intervalBoundaries);
      }

      // Overwrites both ends with the exact inputs, which removes the rounding from the log and
      // exp round trip.
      intervalBoundaries[0] = lowerBound;
      intervalBoundaries[classCount] = upperBound;

      return intervalBoundaries;
    }

    @Override
    public boolean intervalBoundariesSupported(double lowerBound, double upperBound) {
      // This is stricter than the check in createIntervalPartitioning, because zero bounds are
      // also rejected; the logarithm of zero is not finite.
      return lowerBound != 0 && upperBound != 0 && MathUtils.sign(lowerBound) == MathUtils.sign(upperBound);
    }
  };

  private IntervalPartitionType() {
    ALL.add(this);
  }

  public static IntervalPartitionType[] getAll() {
    return ALL.toArray(new IntervalPartitionType[ALL.size()]);
  }

  public static IntervalPartitionType[] getAllWithoutNiceEquidistant() {
    final List<IntervalPartitionType> partitionTypes = new ArrayList<IntervalPartitionType>(Arrays.asList(getAll()));
    // The removal works on the copied ArrayList. A list from Arrays.asList alone is fixed-size and
    // would throw on removal.
    partitionTypes.remove(NICE_EQUIDISTANT);
    return partitionTypes.toArray(new IntervalPartitionType[partitionTypes.size()]);
  }

  public abstract void accept(IIntervalPartitionTypeVisitor visitor);

  public abstract double[] createIntervalPartitioning(double lowerBound, double upperBound, int classCount);

  public abstract boolean intervalBoundariesSupported(double lowerBound, double upperBound);
}
