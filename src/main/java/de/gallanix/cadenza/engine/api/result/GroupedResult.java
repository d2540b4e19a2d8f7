/*
 * Keeps the groups of a grouped result in a list, in the order addItem is called; ResultApi.group
 * fills it with one item per distinct combination of group values.
 */
package de.gallanix.cadenza.engine.api.result;

import de.gallanix.cadenza.api.result.IGroupedResult;
import de.gallanix.cadenza.api.result.IGroupedResultItem;

import java.util.ArrayList;
import java.util.List;

public class GroupedResult implements IGroupedResult {
  private final List<IGroupedResultItem> items = new ArrayList<IGroupedResultItem>();

  public void addItem(IGroupedResultItem item) {
    items.add(item);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public IGroupedResultItem getItem(int index) {
    return items.get(index);
  }
}
