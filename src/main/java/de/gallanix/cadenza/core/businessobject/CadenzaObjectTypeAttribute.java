package de.gallanix.cadenza.core.businessobject;

import de.gallanix.cadenza.core.result.ITableResult;

/**
 * An attribute of the object type whose value the object type itself gives (the property of the
 * same name), the same for every row; e.g. the codes "ffc" and "oac" the media archive reads.
 */
public class CadenzaObjectTypeAttribute extends CadenzaObjectTableAttribute implements ICadenzaObjectTypeAttribute {

  private final Object value;

  public CadenzaObjectTypeAttribute(ICadenzaObjectTableAttribute attribute, Object value) {
    // Copies every descriptive field from the given attribute, so this attribute keeps the same
    // logical name, key flag, visibility and format.
    super(attribute.getLogicalName(), attribute.getType(), attribute.isKeyAttribute(), attribute.isVisible(),
        attribute.getPrintName(), attribute.getShortName(), attribute.getDescription(), attribute.getFormat());
    this.value = value;
  }

  @Override
  public Object getValue() {
    return value;
  }

  @Override
  public Object getValue(ITableResult tableResult, int rowIndex) {
    // Table and row are ignored, and the value is the same for every row, so the table may be
    // null.
    return value;
  }
}
