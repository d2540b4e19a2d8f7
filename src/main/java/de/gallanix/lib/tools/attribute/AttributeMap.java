package de.gallanix.lib.tools.attribute;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps attribute names to a list of one or more attribute values.
 * This is a useful data type to represent <B>Attributes</B>
 * for some object - assigning some general value or a list of
 * values for this attribute, depending on the specific context.
 */
public class AttributeMap {

  //  The HashMap to hold all attribute names and their lists of values.
  //  A name is only present once at least one value was added for it.

  private Map attributes;

  /**
   *  Constructor
   */
  public AttributeMap() {
    attributes = new HashMap();
  }

  /**
   * Add a single attribute value
   * @param name the name of the attribute
   * @param value the scalar (or general) value of this attribute
   */
  public void addAttribute(String name, String value) {
    List values = (List)attributes.get(name);
    if (values == null) {
        // The first value added for a name creates its list, so a name is never stored with an
        // empty list.
        attributes.put(name, values = new ArrayList());
    }
    // Duplicate values are kept, in the order they were added.
    values.add(value);
  }

  /**
   * Get the attribute names
   * @return an array containing the attribute names
   */
  public String[] getAttributeNames() {
    // HashMap gives no ordering, so the names come back in no defined order.
    return (String[]) attributes.keySet().toArray(new String[attributes.size()]);
  }

  /**
   * Get the first attribute value for this name.
   * This is useful for scalar attribute information - if not, better use getAttributeValues?
   * @param name the name of the attribute
   * @return the first (scalar) value of this attribute or null, if there's no such value
   */
  public String getAttributeValue(String name) {
    List values = (List)attributes.get(name);
    if (values == null || values.size() == 0) {
        return null;
    }
    // Returns the earliest value added for the name.
    return (String)values.get(0);
  }

  /**
   * Get a list of all values of this attribute.
   * @param name the name of the attribute
   * @return a list of all values under this attribute or an empty list if there are no such values
   */
  public String[] getAttributeValues(String name) {
    List values = (List)attributes.get(name);
    if (values == null) {
        return new String[0];
    }
    return (String[])values.toArray(new String[values.size()]);
  }

  //-----------------------------------------------------------
  /**
   * Creates an AttributeMap holding the name/value pairs of the given attributes.
   * @param attributes the attributes to add
   * @return the new AttributeMap
   */
  public static AttributeMap createAttributeMap(Attribute[] attributes) {
      AttributeMap attributeMap = new AttributeMap();
      for (int i = 0; i < attributes.length; i++) {
          // Repeated names collect all their values under one entry.
          attributeMap.addAttribute(attributes[i].getName(), attributes[i].getValue());
      }
      return attributeMap;
  }
}
