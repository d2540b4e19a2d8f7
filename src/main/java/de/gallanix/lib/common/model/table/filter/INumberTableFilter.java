package de.gallanix.lib.common.model.table.filter;

/**
 * Marker interface for number filters
 *
 */
public interface INumberTableFilter extends TableFilter {
	
}
