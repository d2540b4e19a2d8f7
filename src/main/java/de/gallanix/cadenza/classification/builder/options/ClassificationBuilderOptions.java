/*
 * Mutable holder for the classification type, the attribute to classify and the interval options,
 * with plain getters and setters.
 */
package de.gallanix.cadenza.classification.builder.options;

import gis.gistermserver.abstraction.legend.ClassificationType;

public class ClassificationBuilderOptions {

  private ClassificationType classificationType;
  private String attributeName;

  /**
   * The default is four equidistant classes with NaN bounds. Equidistant boundaries computed from
   * NaN bounds are all NaN, so usable boundaries need these options to be replaced.
   */
  private IClassificationIntervalOptions intervalOptions = new ClassificationIntervalOptions(4, Double.NaN, Double.NaN, IntervalPartitionType.EQUIDISTANT);

  public void setClassificationType(ClassificationType type) {
    classificationType = type;
  }

  public ClassificationType getClassificationType() {
    return classificationType;
  }

  public void setAttributeName(String name) {
    attributeName = name;
  }

  public String getAttributeName() {
    return attributeName;
  }

  public IClassificationIntervalOptions getIntervalOptions() {
    return intervalOptions;
  }

  public void setIntervalOptions(IClassificationIntervalOptions options) {
    intervalOptions = options;
  }
}
