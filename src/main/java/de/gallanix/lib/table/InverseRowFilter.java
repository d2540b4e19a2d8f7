package de.gallanix.lib.table;

/**
 * Wrapper for a row filter, that inverts the behaviour of the wrapped row
 * filter.
 * 
 */
public class InverseRowFilter implements RowFilter {
    private final RowFilter rowFilter;
    
    public InverseRowFilter(RowFilter rowFilter) {
        this.rowFilter = rowFilter;
    }

    public boolean accept(RowVector row) {
        // Accepts exactly the rows the wrapped filter rejects.
        return !rowFilter.accept(row);
    }
}
