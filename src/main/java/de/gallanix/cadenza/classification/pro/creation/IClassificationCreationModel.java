package de.gallanix.cadenza.classification.pro.creation;

import de.gallanix.cadenza.classification.IClassification;
import de.gallanix.cadenza.classification.builder.IUniqueAttributesValueProvider;
import de.gallanix.cadenza.classification.builder.options.ClassificationBuilderOptions;
import de.gallanix.cadenza.classification.classes.IClassificationClass;

import net.gallanix.commons.core.model.IChangeableModel;

/**
 * Editable model of one classification under construction that fires change events.
 * createClassification replaces the whole classification from builder options; the class methods
 * then add or remove single classes, and isClassified tells whether there is anything to edit.
 */
public interface IClassificationCreationModel extends IChangeableModel {
  public void createClassification(ClassificationBuilderOptions classificationOptions, IUniqueAttributesValueProvider attributeProviderclassificationOptions);
  public IClassification getClassification();
  public IClassificationClass[] getClassificationClasses();
  public void addNewClassificationClass();
  public boolean isClassified();
  public void removeClassificationClass(IClassificationClass classificationClass);
}
