/*
 * Resolves an internal attribute name to its print name by a linear search over the visible
 * attributes that the subclass supplies through getVisibleAttributes.
 */
package de.gallanix.cadenza.classification.pro.creation;

import de.gallanix.lib.attribute.ITableAttributeDescription;

public abstract class AbstractClassificationConfiguration implements IClassificationConfiguration {
  @Override
  public String getAttributePrintName(String classificationAttributeName) {
    ITableAttributeDescription[] attributes = getVisibleAttributes();
    for (int attributeIndex = 0; attributeIndex < attributes.length; attributeIndex++) {
      ITableAttributeDescription attribute = attributes[attributeIndex];
      if (attribute.getName().equals(classificationAttributeName)) {
        return attribute.getPrintName();
      }
    }
    // A name that matches no visible attribute, null included, ends in this exception rather than
    // a null result.
    throw new IllegalArgumentException("Unknown internal attribute name '" + classificationAttributeName
        //$NON-NLS-1$
        + "'.");
  }
}
