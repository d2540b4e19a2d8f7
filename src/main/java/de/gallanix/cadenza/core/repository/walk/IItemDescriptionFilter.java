/*
 * Tests whether a repository item description is accepted; ALL_FILTER accepts every item and is
 * what the tree walker uses when built without a filter.
 */
package de.gallanix.cadenza.core.repository.walk;

import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;

public interface IItemDescriptionFilter {

	public static final IItemDescriptionFilter ALL_FILTER = new IItemDescriptionFilter() {
		@Override
		public boolean accept(IRepositoryItemDescription itemDesc) {
			return true;
		}
	};

	public boolean accept(IRepositoryItemDescription itemDesc);
}
