/*
 * Supplies an icon and a German label for each AttributeType through two lookup maps that are
 * filled once, when the class is initialised. Each map is an anonymous HashMap whose initialiser
 * walks AttributeType.values() and passes a visitor to each type's accept, and every visit method
 * stores one fixed entry. getIcon and getLabel only look the type up, returning null for a type
 * with no entry or a null argument.
 */
package de.gallanix.cadenza.pro.util;

import de.gallanix.cadenza.pro.CadenzaProIconResources;
import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.attribute.IAttributeTypeVisitor;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

import net.gallanix.commons.swing.ui.AbstractObjectUi;

public class AttributeTypeUi extends AbstractObjectUi<AttributeType> {

  /**
   * Integer-like types (BYTE, SHORT, INT, LONG) share one icon and decimal-like types (FLOAT,
   * DOUBLE, BIGDECIMAL, NUMBER) share another, so up to twelve keys map to six distinct icons.
   */
  private final static Map<AttributeType, Icon> ICON_BY_ATTRIBUTE_TYPE = new HashMap<AttributeType, Icon>() {
    {
      // Each icon is loaded once here and reused for every type that shares it.
      final Icon dateIcon = CadenzaProIconResources.getDateAttributeTypeIcon();
      final Icon intIcon = CadenzaProIconResources.getIntAttributeTypeIcon();
      // The double, boolean, string and url icons come from image paths in the resource bundle;
      // the date and int icons come from dedicated icon accessors.
      final Icon doubleIcon = CadenzaProResources.getInstance().getImageIcon("attributetypes/double.gif");

      final Icon booleanIcon = CadenzaProResources.getInstance().getImageIcon("attributetypes/boolean.gif");
      final Icon stringIcon = CadenzaProResources.getInstance().getImageIcon("attributetypes/string.gif");
      final Icon urlIcon = CadenzaProResources.getInstance().getImageIcon("attributetypes/url.gif");
      for (final AttributeType type : AttributeType.values()) {
        type.accept(new IAttributeTypeVisitor() {

          // Each visit stores its own fixed constant rather than the attributeType argument, so
          // the entry depends on which method accept calls.
          public void visitBigDecimal(AttributeType attributeType) {
            put(AttributeType.BIGDECIMAL, doubleIcon);
          }

          public void visitBoolean(AttributeType attributeType) {
            put(AttributeType.BOOLEAN, booleanIcon);
          }

          public void visitByte(AttributeType attributeType) {
            put(AttributeType.BYTE, intIcon);
          }

          public void visitDate(AttributeType attributeType) {
            put(AttributeType.DATE, dateIcon);
          }

          public void visitDouble(AttributeType attributeType) {
            put(AttributeType.DOUBLE, doubleIcon);
          }

          public void visitFloat(AttributeType attributeType) {
            put(AttributeType.FLOAT, doubleIcon);
          }

          public void visitInt(AttributeType attributeType) {
            put(AttributeType.INT, intIcon);
          }

          public void visitLong(AttributeType attributeType) {
            put(AttributeType.LONG, intIcon);
          }

          public void visitNumber(AttributeType attributeType) {
            put(AttributeType.NUMBER, doubleIcon);
          }

          public void visitShort(AttributeType attributeType) {
            put(AttributeType.SHORT, intIcon);
          }

          public void visitString(AttributeType attributeType) {
            put(AttributeType.STRING, stringIcon);
          }

          public void visitUrl(AttributeType attributeType) {
            put(AttributeType.URL, urlIcon);
          }
        });
      }
    }
  };

  /**
   * Built the same way as the icon map. The labels follow the same grouping: integer types read as
   * whole numbers with the Java type in brackets, floating types as floating-point numbers.
   */
  private final static Map<AttributeType, String> LABEL_BY_ATTRIBUTE_TYPE = new HashMap<AttributeType, String>() {
    {
      for (final AttributeType type : AttributeType.values()) {
        type.accept(new IAttributeTypeVisitor() {

          public void visitBigDecimal(AttributeType attributeType) {
            put(AttributeType.BIGDECIMAL, "Big-Decimal");
          }

          public void visitBoolean(AttributeType attributeType) {
            put(AttributeType.BOOLEAN, "Boolean");
          }

          public void visitByte(AttributeType attributeType) {
            put(AttributeType.BYTE, "Byte");
          }

          public void visitDate(AttributeType attributeType) {
            put(AttributeType.DATE, "Datum");
          }

          public void visitDouble(AttributeType attributeType) {
            put(AttributeType.DOUBLE, "Fließkommazahl (Double)");
          }

          public void visitFloat(AttributeType attributeType) {
            put(AttributeType.FLOAT, "Fließkommazahl (Float)");
          }

          public void visitInt(AttributeType attributeType) {
            put(AttributeType.INT, "Ganzzahl (Integer)");
          }

          public void visitLong(AttributeType attributeType) {
            put(AttributeType.LONG, "Ganzzahl (Long)");
          }

          public void visitNumber(AttributeType attributeType) {
            put(AttributeType.NUMBER, "Zahl");
          }

          public void visitShort(AttributeType attributeType) {
            put(AttributeType.SHORT, "Ganzzahl (Short)");
          }

          public void visitString(AttributeType attributeType) {
            put(AttributeType.STRING, "Text (String)");
          }

          public void visitUrl(AttributeType attributeType) {
            put(AttributeType.URL, "Url");
          }
        });
      }
    }
  };

  @Override
  public Icon getIcon(AttributeType type) {
    return ICON_BY_ATTRIBUTE_TYPE.get(type);
  }

  @Override
  public String getLabel(AttributeType type) {
    // Same lookup for labels; an unmapped type gives null.
    return LABEL_BY_ATTRIBUTE_TYPE.get(type);
  }

}
