/*
 * Turns ClassificationBuilderOptions into a classification by dispatching on the option's
 * classification type. Unique values and intervals are delegated to the injected factory. NONE
 * yields an empty Classification that carries only the attribute name.
 */
package de.gallanix.cadenza.classification.builder;

import de.gallanix.cadenza.classification.IClassification;
import de.gallanix.cadenza.classification.builder.options.ClassificationBuilderOptions;

import gis.gistermserver.abstraction.legend.IClassificationTypeVisitor;

public class ClassificationBuilder {

  private final IClassificationFactory classificationFactory;

  public ClassificationBuilder(IClassificationFactory classificationFactory) {
    this.classificationFactory = classificationFactory;
  }


  public IClassification createClassification(final ClassificationBuilderOptions options) {
    final String attributeName = options.getAttributeName();
    // A one-element holder lets the visitor callbacks pass their result out.
    final IClassification[] classification = new IClassification[1];
    options.getClassificationType().accept(new IClassificationTypeVisitor() {

      @Override
      public void visitUniqueValues() {
        classification[0] = classificationFactory.createUniqueValueClassification(attributeName);
      }

      @Override
      public void visitIntervals() {
        // Interval building gets the full options, which carry the partitioning. Unique values
        // need only the attribute name.
        classification[0] = classificationFactory.createIntervalClassification(options, attributeName);
      }

      @Override
      public void visitNone() {
        classification[0] = new Classification(attributeName);
      }
    });
    return classification[0];
  }
}
