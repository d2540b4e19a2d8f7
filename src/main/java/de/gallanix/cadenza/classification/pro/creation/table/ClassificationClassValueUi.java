/*
 * Labels a class by its kind-based default label only, ignoring any custom name.
 */
package de.gallanix.cadenza.classification.pro.creation.table;

import de.gallanix.cadenza.classification.classes.IClassificationClass;

public class ClassificationClassValueUi extends AbstractClassificationClassUi {

  @Override
  public String getLabel(IClassificationClass value) {
    return getDefaultLabel(value);
  }

}
