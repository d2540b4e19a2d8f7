/*
 * Builds an interval classification from a list of break values. Each pair of neighbouring values
 * becomes one class, so n values give n-1 intervals.
 */
package de.gallanix.cadenza.classification.builder;

import de.gallanix.cadenza.classification.IClassification;
import de.gallanix.cadenza.classification.builder.options.IClassificationIntervalOptions;
import de.gallanix.cadenza.classification.classes.DoubleIntervalClass;
import de.gallanix.cadenza.core.data.DoubleInterval;
import de.gallanix.cadenza.core.data.IntervalType;

public class DoubleIntervalClassificationBuilder {

  public IClassification createClassification(String attributeName, IClassificationIntervalOptions intervalOptions) {
    Classification classification = new Classification(attributeName);
    double[] partitioning = intervalOptions.getIntervalPartitioning();
    // A partitioning with 0 or 1 values gives a classCount of -1 or 0. The loop then adds no
    // classes and the classification is empty.
    int classCount = partitioning.length - 1;
    for (int index = 0; index < classCount; index++) {
      double left = partitioning[index];
      double right = partitioning[index + 1];
      DoubleInterval interval = new DoubleInterval(left, right, getIntervalType(classCount, index));
      classification.addClassificationClass(new DoubleIntervalClass(interval));
    }
    return classification;
  }

  private IntervalType getIntervalType(int classCount, int classIndex) {
    // Every interval except the last is right-open, so a shared boundary falls into exactly one
    // class. The last interval is closed to keep the top value. For example, {0, 10, 20} gives
    // [0,10) and [10,20].
    return classIndex < classCount - 1
        ? IntervalType.LEFT_CLOSED_RIGHT_OPENED
        : IntervalType.LEFT_CLOSED_RIGHT_CLOSED;
  }
}
