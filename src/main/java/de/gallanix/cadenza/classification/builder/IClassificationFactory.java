/*
 * Creation points for the two kinds of classification that ClassificationBuilder hands off:
 * unique-value lists and intervals built from options.
 */
package de.gallanix.cadenza.classification.builder;

import de.gallanix.cadenza.classification.IClassification;
import de.gallanix.cadenza.classification.builder.options.ClassificationBuilderOptions;

public interface IClassificationFactory {

  public IClassification createUniqueValueClassification(String attributeName);

  public IClassification createIntervalClassification(ClassificationBuilderOptions builderOptions, String attributeName);
}
