/*
 * Pairs each SortOrder with a resource key for its label and exposes the two pairs as combo
 * entries whose toString is the localized text. getByType maps an order to its entry through the
 * order's visitor, and getLabel builds on that mapping to turn an order into display text.
 */
package de.gallanix.lib.gui.sorting;

import de.gallanix.lib.basics.holder.ObjectHolder;
import de.gallanix.lib.gui.resources.LibGuiResources;
import de.gallanix.lib.resources.IResources;
import de.gallanix.lib.sorting.ISortOrderVisitor;
import de.gallanix.lib.sorting.SortOrder;

public class SortOrderResources {

  private final static IResources resources = LibGuiResources.getInstance();

  private final static String KEY_SORT_ORDER_ASCENDING_LABEL = "SortOrderUi.ascending.label"; //$NON-NLS-1$
  private final static String KEY_SORT_ORDER_DESCENDING_LABEL = "SortOrderUi.descending.label"; //$NON-NLS-1$

  public final static SortOrderResources ASCENDING = new SortOrderResources(
      KEY_SORT_ORDER_ASCENDING_LABEL,
      SortOrder.ASCENDING);
  public final static SortOrderResources DESCENDING = new SortOrderResources(
      KEY_SORT_ORDER_DESCENDING_LABEL,
      SortOrder.DESCENDING);

  private final String labelKey;
  private final SortOrder sortOrder;

  private SortOrderResources(String labelKey, SortOrder sortOrder) {
    this.labelKey = labelKey;
    this.sortOrder = sortOrder;
  }

  public static String getLabel(SortOrder sortOrder) {
    return getByType(sortOrder).toString();
  }

  public SortOrder getSortOrder() {
    return sortOrder;
  }

  /**
   * Dispatches through the order's visitor instead of comparing constants; the holder carries the
   * chosen entry out of the anonymous visitor.
   */
  public static SortOrderResources getByType(final SortOrder sortOrder) {
    final ObjectHolder<SortOrderResources> holder = new ObjectHolder<SortOrderResources>(SortOrderResources.class);
    sortOrder.accept(new ISortOrderVisitor() {
      @Override
      public void visitAscending(final SortOrder order) {
        holder.setValue(ASCENDING);
      }

      @Override
      public void visitDescending(final SortOrder order) {
        holder.setValue(DESCENDING);
      }
    });
    return holder.getValue();
  }

  @Override
  public String toString() {
    // Looks the label up on each call, and combo boxes render their entries with this text.
    return resources.getString(labelKey);
  }

  /**
   * Returns a new array on each call, with ascending first, which sets the order of the combo
   * entries.
   */
  public static SortOrderResources[] getUis() {
    return new SortOrderResources[] { ASCENDING, DESCENDING };
  }
}
