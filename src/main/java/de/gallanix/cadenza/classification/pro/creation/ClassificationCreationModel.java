/*
 * Concrete creation model that also holds the classification's print name. It builds
 * classifications through ClassificationBuilder, using a factory over the given value provider. It
 * answers addNewClassificationClass with a visitor that appends a starter class matching the
 * current type.
 */
package de.gallanix.cadenza.classification.pro.creation;

import de.gallanix.cadenza.classification.builder.ClassificationBuilder;
import de.gallanix.cadenza.classification.builder.ClassificationFactory;
import de.gallanix.cadenza.classification.builder.IUniqueAttributesValueProvider;
import de.gallanix.cadenza.classification.builder.options.ClassificationBuilderOptions;
import de.gallanix.cadenza.classification.classes.DoubleIntervalClass;
import de.gallanix.cadenza.classification.classes.UniqueValueClass;
import de.gallanix.cadenza.core.data.DoubleInterval;
import de.gallanix.cadenza.core.data.IntervalType;

import gis.gistermserver.abstraction.legend.IClassificationTypeVisitor;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.model.ObjectModel;

public class ClassificationCreationModel extends AbstractClassificationCreationModel implements IClassificationPrintNameModelHolder {
  /**
   * Kept apart from the base class's attribute-name model; it backs the name field of
   * ClassificationNameDialogPage when this model is that page's holder.
   */
  private final ObjectModel<String> printNameModel = new ObjectModel<String>();

  @Override
  public ObjectModel<String> getClassificationPrintNameModel() {
    return printNameModel;
  }

  @Override
  protected IClassificationTypeVisitor createClassificationTypeVisitor() {
    return new IClassificationTypeVisitor() {

      @Override
      public void visitNone() {
        // The base class rejects unclassified models before dispatching, so type NONE does not
        // reach this visitor through addNewClassificationClass.
        throw new UnreachableCodeReachedException();
      }

      @Override
      public void visitIntervals() {
        // The new interval class covers 0.0 inclusive up to 1.0 exclusive.
        DoubleInterval minimalInterval = new DoubleInterval(0.0, 1.0, IntervalType.LEFT_CLOSED_RIGHT_OPENED);
        ClassificationCreationModel.this.addClassificationClass(new DoubleIntervalClass(minimalInterval));
      }

      @Override
      public void visitUniqueValues() {
        ClassificationCreationModel.this.addClassificationClass(new UniqueValueClass(initialValue));
      }
    };
  }

  @Override
  public void createClassification(ClassificationBuilderOptions options, IUniqueAttributesValueProvider valueProvider) {
    // setClassification fires the change event, so listeners such as the dialog pages refresh
    // after each build.
    setClassification(new ClassificationBuilder(new ClassificationFactory(valueProvider)).createClassification(options));
  }
}
