/*
 * Holds an optional number format and a factory that builds the boundary array for an interval
 * classification. Each constructor fixes one of two strategies: a class count split by an
 * IntervalPartitionType, or a fixed step size counted up from a lower bound.
 * getIntervalPartitioning recomputes the boundaries through that factory on every call, so the
 * values given at construction are the only input it uses.
 */
package de.gallanix.cadenza.classification.builder.options;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.creation.ISimpleFactory;
import net.gallanix.commons.core.util.ArrayUtilities;

public class ClassificationIntervalOptions implements IClassificationIntervalOptions {

  private DecimalFormat decimalFormat;
  private final ISimpleFactory<double[]> partitionFactory;

  /**
   * Produces lowerBound, lowerBound + step and so on while each value stays below upperBound, then
   * always appends upperBound itself. Example: bounds 0 and 10 with step 3 give [0, 3, 6, 9, 10].
   * With step 5 the loop stops at 10 because 10 < 10 is false, which gives [0, 5, 10] with no
   * duplicate end.
   */
  private static final class StepSizePartitionFactory implements ISimpleFactory<double[]> {

    private final double lowerBound;
    private final double stepSize;
    private final double upperBound;

    private StepSizePartitionFactory(double lowerBound, double stepSize, double upperBound) {
      this.lowerBound = lowerBound;
      this.stepSize = stepSize;
      this.upperBound = upperBound;
    }

    @Override
    public double[] createInstance() {
      final List<Double> partitioning = new ArrayList<Double>();
      // Each boundary is computed from its index rather than by repeated addition, so rounding
      // error does not accumulate across steps. A step of zero or less never reaches
      // upperBound and the loop does not end.
      for (int i = 0; lowerBound + i * stepSize < upperBound; i++) {
        partitioning.add(lowerBound + i * stepSize);
      }
      partitioning.add(upperBound);
      return ArrayUtilities.toPrimitive(partitioning.toArray(new Double[partitioning.size()]));
    }
  }

  /**
   * Delegates to the chosen partition type, so the count and bound rules are those of that type.
   */
  private static final class ClassCountPartitionFactory implements ISimpleFactory<double[]> {

    private final double lowerBound;
    private final double upperBound;
    private final int classCount;
    private final IntervalPartitionType partitionType;

    private ClassCountPartitionFactory(double lowerBound, double upperBound, int classCount, IntervalPartitionType partitionType) {
      this.lowerBound = lowerBound;
      this.upperBound = upperBound;
      this.classCount = classCount;
      this.partitionType = partitionType;
    }

    @Override
    public double[] createInstance() {
      return partitionType.createIntervalPartitioning(lowerBound, upperBound, classCount);
    }
  }

  public ClassificationIntervalOptions(int classificationClassCount, double lowerBound, double upperBound) {
    this(classificationClassCount, lowerBound, upperBound, IntervalPartitionType.EQUIDISTANT);
  }

  public ClassificationIntervalOptions(int classificationClassCount, double lowerBound, double upperBound, IntervalPartitionType intervalType) {
    partitionFactory = new ClassCountPartitionFactory(lowerBound, upperBound, classificationClassCount, intervalType);
  }

  /**
   * The step size comes first here. Its double type is what tells this overload apart from the
   * class-count constructors, which take an int.
   */
  public ClassificationIntervalOptions(double stepSize, double lowerBound, double upperBound) {
    partitionFactory = new StepSizePartitionFactory(lowerBound, stepSize, upperBound);
  }

  public void setDecimalFormat(DecimalFormat format) {
    decimalFormat = format;
  }

  @Override
  public DecimalFormat getDecimalFormat() {
    return decimalFormat;
  }

  @Override
  public double[] getIntervalPartitioning() {
    return partitionFactory.createInstance();
  }
}
