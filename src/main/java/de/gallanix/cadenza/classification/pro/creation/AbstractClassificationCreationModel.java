/*
 * Holds the classification being edited and notifies listeners through fireChangeEvent after each
 * replacement. Adding or removing a class does not mutate the current classification: it builds a
 * new Classification with the same attribute name, copies the classes across and swaps it in.
 * addNewClassificationClass dispatches on the classification type through a visitor from the
 * subclass, which is expected to call addClassificationClass back.
 */
package de.gallanix.cadenza.classification.pro.creation;

import de.gallanix.cadenza.classification.IClassification;
import de.gallanix.cadenza.classification.builder.Classification;
import de.gallanix.cadenza.classification.classes.IClassificationClass;

import gis.gistermserver.abstraction.legend.ClassificationType;
import gis.gistermserver.abstraction.legend.IClassificationTypeVisitor;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractClassificationCreationModel extends AbstractChangeableModel implements
                                                                                         IClassificationCreationModel {
  /**
   * Starting value that subclasses give to newly added classes, such as a new unique-value class.
   */
  protected static final String initialValue = "Neu"; //$NON-NLS-1$

  private final ObjectModel<String> classificationAttributeNameModel = new ObjectModel<String>();
  private IClassification classification;

  public ObjectModel<String> getClassificationAttributeNameModel() {
    return classificationAttributeNameModel;
  }

  public void setClassification(IClassification classification) {
    this.classification = classification;
    fireChangeEvent();
  }

  @Override
  public void addNewClassificationClass() {
    // Without a classification, or with type NONE, there is no type to dispatch on, so the call is
    // rejected before getClassification is dereferenced.
    Ensure.ensureArgumentTrue("Must be classified.", isClassified()); //$NON-NLS-1$
    IClassificationTypeVisitor classificationTypeVisitor = createClassificationTypeVisitor();
    getClassification().getClassificationType().accept(classificationTypeVisitor);
  }

  protected abstract IClassificationTypeVisitor createClassificationTypeVisitor();

  protected void addClassificationClass(IClassificationClass addedClass) {
    IClassificationClass[] classes = classification.getClassificationClasses();
    // The copy keeps the existing class order and appends the new class last. The classification
    // must be non-null here, which the check in addNewClassificationClass ensures on that path.
    Classification newClassification = new Classification(classification.getClassificationAttributeName());
    for (IClassificationClass classificationClass : classes) {
      newClassification.addClassificationClass(classificationClass);
    }
    newClassification.addClassificationClass(addedClass);
    classification = newClassification;
    fireChangeEvent();
  }

  @Override
  public final void removeClassificationClass(IClassificationClass deletionClass) {
    Classification newClassification = new Classification(classification.getClassificationAttributeName());
    IClassificationClass[] classes = classification.getClassificationClasses();
    for (IClassificationClass classificationClass : classes) {
      // Removal compares by identity, so an equal but distinct instance is kept, while every
      // occurrence of the same instance is dropped.
      if (classificationClass != deletionClass) {
        newClassification.addClassificationClass(classificationClass);
      }
    }
    classification = newClassification;
    fireChangeEvent();
  }

  @Override
  public boolean isClassified() {
    return classification != null
        && classification.getClassificationType() != ClassificationType.NONE;
  }

  @Override
  public IClassification getClassification() {
    return classification;
  }

  @Override
  public IClassificationClass[] getClassificationClasses() {
    // An empty array instead of null lets callers such as the description table iterate without a
    // check.
    if (classification == null) {
      return new IClassificationClass[0];
    }
    return classification.getClassificationClasses();
  }
}
