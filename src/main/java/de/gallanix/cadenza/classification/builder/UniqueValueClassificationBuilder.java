/*
 * Builds a unique-value classification. It asks the provider for the distinct values of an
 * attribute and adds one class per value, in the order returned.
 */
package de.gallanix.cadenza.classification.builder;

import de.gallanix.cadenza.classification.IClassification;
import de.gallanix.cadenza.classification.classes.IUniqueValueClass;
import de.gallanix.cadenza.classification.classes.UniqueValueClass;

public class UniqueValueClassificationBuilder {

  private final IUniqueAttributesValueProvider uniqueAttributesValueProvider;


  public UniqueValueClassificationBuilder(IUniqueAttributesValueProvider uniqueAttributesValueProvider) {
    this.uniqueAttributesValueProvider = uniqueAttributesValueProvider;
  }


  /**
   * Declared final so that subclasses keep this loop and customise only the class creation.
   */
  public final IClassification createClassification(String attributeName) {
    Classification classification = new Classification(attributeName);
    String[] uniqueAttributeValues = uniqueAttributesValueProvider.getUniqueAttributeValues(attributeName);
    // An empty value array gives a classification with no classes, which then reports type NONE.
    for (String attributeValue : uniqueAttributeValues) {
      IUniqueValueClass classificationClass = createClassificationClass(attributeValue);
      classification.addClassificationClass(classificationClass);
    }
    return classification;
  }


  /**
   * A hook for subclasses to supply a different IUniqueValueClass per value. The default wraps the
   * value in a UniqueValueClass.
   */
  protected IUniqueValueClass createClassificationClass(String attributeValue) {
    return new UniqueValueClass(attributeValue);
  }
}
