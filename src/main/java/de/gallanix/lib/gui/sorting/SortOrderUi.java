/*
 * Object UI that labels each SortOrder with the localized text of its matching SortOrderResources
 * entry.
 */
package de.gallanix.lib.gui.sorting;

import de.gallanix.lib.sorting.SortOrder;

import net.gallanix.commons.swing.ui.AbstractObjectUi;

public class SortOrderUi extends AbstractObjectUi<SortOrder> {

  @Override
  public String getLabel(SortOrder value) {
    return SortOrderResources.getLabel(value);
  }
}
