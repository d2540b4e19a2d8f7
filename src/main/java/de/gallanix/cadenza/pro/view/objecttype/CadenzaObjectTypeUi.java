/*
 * Supplies the display label for a Cadenza object type, which is its print name, or null when no
 * object type is given.
 */
package de.gallanix.cadenza.pro.view.objecttype;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;

import net.gallanix.commons.swing.ui.AbstractObjectUi;

public class CadenzaObjectTypeUi extends AbstractObjectUi<ICadenzaObjectType> {

  @Override
  public String getLabel(ICadenzaObjectType objectType) {
    return objectType == null ? null : objectType.getPrintName();
  }
}
