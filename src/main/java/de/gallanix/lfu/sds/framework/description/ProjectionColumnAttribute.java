/*
 * Exposes a mapped attribute as a result column. Name, format, type and visibility are all read
 * from the wrapped attribute on each call.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.cadenza.core.result.AbstractColumnAttribute;
import de.gallanix.lib.attribute.AttributeType;

public class ProjectionColumnAttribute extends AbstractColumnAttribute {

  private final IAttributeWithMapping proCol;

  public ProjectionColumnAttribute(IAttributeWithMapping proCol) {
    this.proCol = proCol;
  }

  @Override
  public String getName() {
    return proCol.getAttribute().getLogicalName();
  }

  /**
   * Falls back to the logical name when no print name is set, so the print name is non-null
   * whenever the logical name is.
   */
  @Override
  public String getPrintName() {
    if (null != proCol.getAttribute().getPrintName()) {
      return proCol.getAttribute().getPrintName();
    }
    else {
      return proCol.getAttribute().getLogicalName();
    }
  }

  @Override
  public String getFormatPattern() {
    return proCol.getAttribute().getFormat();
  }

  @Override
  public AttributeType getType() {
    return proCol.getAttribute().getType();
  }

  @Override
  public boolean isVisible() {
    return proCol.getAttribute().isVisible();
  }
}
