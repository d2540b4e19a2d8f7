/*
 * Collects filters, listens for their change events as a FilterListener, and reapplies them
 * through applyFilters.
 */
package de.gallanix.lib.common.model.filter;

public interface Filterable extends FilterListener {
    public void addFilter(Filter filter);
	public void removeFilter(Filter filter);
	public void applyFilters();
	
}
