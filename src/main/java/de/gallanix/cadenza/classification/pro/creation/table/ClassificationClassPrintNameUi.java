/*
 * Labels a class by its custom name. When no name is set (null), it falls back to the kind-based
 * default label.
 */
package de.gallanix.cadenza.classification.pro.creation.table;

import de.gallanix.cadenza.classification.classes.IClassificationClass;

public class ClassificationClassPrintNameUi extends AbstractClassificationClassUi {

  @Override
  public String getLabel(IClassificationClass value) {
    String printName = value.getName();
    if (printName == null) {
      printName = getDefaultLabel(value);
    }
    return printName;
  }

}
