/*
 * Holds one non-null sort order and fires a property change event named PROPERTY_SORT_ORDER
 * whenever setOrder replaces it.
 */
package de.gallanix.lib.gui.sorting;

import de.gallanix.lib.model.AbstractPropertyModel;
import de.gallanix.lib.sorting.SortOrder;

import java.beans.PropertyChangeEvent;

import net.gallanix.commons.core.util.Ensure;

public class SortOrderModel extends AbstractPropertyModel {

  public static final String PROPERTY_SORT_ORDER = "SortOrder"; //$NON-NLS-1$

  private SortOrder sortOrder;

  public SortOrderModel(SortOrder sortOrder) {
    Ensure.ensureNotNull(sortOrder);
    this.sortOrder = sortOrder;
  }

  public final SortOrder getSortOrder() {
    return sortOrder;
  }

  public final void setOrder(SortOrder sortOrder) {
    Ensure.ensureNotNull(sortOrder);
    // The event is built before the assignment so it carries the old value, and it is fired after
    // it so listeners read the new value through getSortOrder.
    PropertyChangeEvent event = createEvent(PROPERTY_SORT_ORDER, this.sortOrder, sortOrder);
    this.sortOrder = sortOrder;
    firePropertyChangeEvent(event);
  }
}
