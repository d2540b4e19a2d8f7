/*
 * Maps AttributeType constants to and from the names stored in XML, by comparing against each
 * constant's persistence name.
 */
package de.gallanix.cadenza.core.data.persistence;

import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.io.XmlParseException;

public class AttributeTypePersister {

  /**
   * Matching is exact and case-sensitive, and a null typeName fails with NullPointerException at
   * equals.
   */
  public AttributeType parseAttributeType(String typeName) throws XmlParseException {
    AttributeType[] types = AttributeType.values();
    for (AttributeType element : types) {
      if (typeName.equals(element.getPersistenceName())) {
        return element;
      }
    }
    throw new XmlParseException("Unknown attribute type '" + typeName + "'");
  }

  public String getPersistenceName(AttributeType attributeType) {
    return attributeType.getPersistenceName();
  }
}
