/*
 * Holds a mutable classification: an attribute name plus an ordered list of classes added one at a
 * time. The type is derived by visiting only the first class.
 */
package de.gallanix.cadenza.classification.builder;

import de.gallanix.cadenza.classification.IClassification;
import de.gallanix.cadenza.classification.classes.IClassificationClass;
import de.gallanix.cadenza.classification.classes.IClassificationClassVisitor;
import de.gallanix.cadenza.classification.classes.IDoubleIntervalClass;
import de.gallanix.cadenza.classification.classes.IUniqueValueClass;
import de.gallanix.cadenza.classification.classes.UnclassifiedClass;

import gis.gistermserver.abstraction.legend.ClassificationType;

import java.util.ArrayList;
import java.util.List;

public class Classification implements IClassification {

  private final String attributeName;
  private final List<IClassificationClass> classificationClasses = new ArrayList<IClassificationClass>();

  public Classification(String attributeName) {
    this.attributeName = attributeName;
  }

  public String getClassificationAttributeName() {
    return attributeName;
  }

  public IClassificationClass[] getClassificationClasses() {
    // Returns a new array on each call, so a caller changing it does not alter the internal list.
    return classificationClasses.toArray(new IClassificationClass[classificationClasses.size()]);
  }

  public void addClassificationClass(IClassificationClass classificationClass) {
    classificationClasses.add(classificationClass);
  }

  public ClassificationType getClassificationType() {
    IClassificationClass[] allClasses = getClassificationClasses();
    // An empty list has no class to visit, so it reports NONE.
    if (allClasses.length == 0) {
      return ClassificationType.NONE;
    }
    // A one-element array lets the anonymous visitor hand its result back out.
    final ClassificationType[] classificationType = new ClassificationType[1];
    // Only the first class decides the type. For example, a list that starts with a unique-value
    // class yields UNIQUE_VALUES even if later classes are intervals.
    allClasses[0].accept(new IClassificationClassVisitor() {

      public void visitDoubleIntervalClass(IDoubleIntervalClass doubleIntervalClass) {
        classificationType[0] = ClassificationType.INTERVALS;
      }

      public void visitUniqueValueClass(IUniqueValueClass uniqueValueClass) {
        classificationType[0] = ClassificationType.UNIQUE_VALUES;
      }

      public void visitUnclassifiedClass(UnclassifiedClass unclassifiedClass) {
        classificationType[0] = ClassificationType.NONE;
      }
    });
    // If accept calls no visit method, this stays null.
    return classificationType[0];
  }

}
