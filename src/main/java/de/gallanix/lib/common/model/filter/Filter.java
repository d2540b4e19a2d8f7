package de.gallanix.lib.common.model.filter;

/**
 * A filter is also told about setup changes, so a setup edit can trigger a refilter.
 */
public interface Filter extends IFilterSetupChangeListener {
    void setFilterSetup(FilterSetup setup);
    FilterSetup getFilterSetup();

    /**
     * the filter gets an array os indexes it should filter.
     * If the current filter implementation does apply on a subset of rows,
     * the passed in index is correspondingly modified by that subset.
     * @param model table model to filter
     * @param preFilteredIndexes indexes to filter - subset of the passed table model
     * @return null if nothing happend,
     * else an int[] with all indexes fullfilling the filter.
     */
    int[] getFiltrate(Object model, int[] preFilteredIndexes);

    boolean isActive();
    void setActive(boolean isActive);

    void addFilterListener(FilterListener listener);
    void removeFilterListener(FilterListener listener);
    void fireFilterChanged();
}
