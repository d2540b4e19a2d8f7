/*
 * Configuration object that is told which Filter it belongs to through setFilter.
 */
package de.gallanix.lib.common.model.filter;

public interface FilterSetup {
    void setFilter(Filter filter);
}
