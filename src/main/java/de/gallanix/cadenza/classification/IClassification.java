/*
 * Describes a classification by its type and its classes, plus the name of the attribute it
 * classifies on.
 */
package de.gallanix.cadenza.classification;

import de.gallanix.cadenza.classification.classes.IClassificationClass;

import gis.gistermserver.abstraction.legend.ClassificationType;

public interface IClassification extends IClassificationAttributeNameProvider {

  public ClassificationType getClassificationType();

  public IClassificationClass[] getClassificationClasses();

}
