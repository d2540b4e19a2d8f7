/*
 * The default IClassificationFactory. It creates a fresh builder per call, feeding unique-value
 * builds from the injected value provider and interval builds from the interval options.
 */
package de.gallanix.cadenza.classification.builder;

import de.gallanix.cadenza.classification.IClassification;
import de.gallanix.cadenza.classification.builder.options.ClassificationBuilderOptions;
import de.gallanix.cadenza.classification.builder.options.IClassificationIntervalOptions;

public class ClassificationFactory implements IClassificationFactory {

  private final IUniqueAttributesValueProvider uniqueValueProvider;


  public ClassificationFactory(IUniqueAttributesValueProvider uniqueValueProvider) {
    this.uniqueValueProvider = uniqueValueProvider;
  }


  public IClassification createUniqueValueClassification(String attributeName) {
    // The provider supplies the distinct values, and the builder creates one class per value.
    return new UniqueValueClassificationBuilder(uniqueValueProvider).createClassification(attributeName);
  }


  @Override
  public IClassification createIntervalClassification(ClassificationBuilderOptions options, String attributeName) {
    // Only the interval part of the options is passed on. Other settings do not reach the interval
    // builder.
    IClassificationIntervalOptions intervalOptions = options.getIntervalOptions();
    return new DoubleIntervalClassificationBuilder().createClassification(attributeName, intervalOptions);
  }
}
