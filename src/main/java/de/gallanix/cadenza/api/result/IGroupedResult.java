/*
 * Indexed list of grouped items, read through an item count and a getter per index.
 */
package de.gallanix.cadenza.api.result;

public interface IGroupedResult {

	int getItemCount();
	
	IGroupedResultItem getItem(int index);
}
