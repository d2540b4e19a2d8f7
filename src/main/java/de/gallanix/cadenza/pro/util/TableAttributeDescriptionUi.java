/*
 * Presents a table attribute by its print name and by the icon of its attribute type, giving null
 * for both when the attribute is null.
 */
package de.gallanix.cadenza.pro.util;

import de.gallanix.lib.attribute.ITableAttributeDescription;

import javax.swing.Icon;

import net.gallanix.commons.swing.ui.AbstractObjectUi;

public class TableAttributeDescriptionUi extends AbstractObjectUi<ITableAttributeDescription> {

  @Override
  public Icon getIcon(ITableAttributeDescription value) {
    // A fresh AttributeTypeUi per call is cheap because its maps are static.
    return value == null ? null : new AttributeTypeUi().getIcon(value.getType());
  }

  @Override
  public String getLabel(ITableAttributeDescription value) {
    return value == null ? null : value.getPrintName();
  }
}
