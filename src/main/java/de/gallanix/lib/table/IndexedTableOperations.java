package de.gallanix.lib.table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Useful methods for IIndexedTable.
 * 
 */
public class IndexedTableOperations {

    private IndexedTableOperations() {
        super();
    }

    /**
     * Builds a cross table with the given parameters.
     * 
     * @param table
     *            A table with three columns, which contain row indices, column
     *            indices and data entries.
     * @param rowIndexColumn
     *            Index of the column containing the row indices.
     * @param columnIndexColumn
     *            Index of the column containing the column indices.
     * @param dataColumn
     *            Index of the column containing the data entries.
     */
    public static IIndexedTable buildRelation(ITable table, int rowIndexColumn, int columnIndexColumn, int dataColumn) {
        // Both index lists keep the order in which values first appear in the table.
        List columnIndices = buildIndices(table, columnIndexColumn);
        List rowIndices = buildIndices(table, rowIndexColumn);
        // Cells with no matching source row stay null.
        Object[][] dataValues = new Object[rowIndices.size()][columnIndices.size()];
        for (int i = 0; i < table.getRowCount(); i++) {
            int column = columnIndices.indexOf(table.getValueAt(i, columnIndexColumn));
            int row = rowIndices.indexOf(table.getValueAt(i, rowIndexColumn));
            // If two source rows share a row and column value, the later row wins.
            dataValues[row][column] = table.getValueAt(i, dataColumn);
        }
        return new DefaultIndexedTable(dataValues, columnIndices.toArray(), rowIndices.toArray());
    }

    private static List buildIndices(ITable table, int indexColumn) {
        // The hashed list makes each contains and indexOf a map lookup instead of a linear scan
        // over the list.
        List indices = new HashArrayList();
        for (int row = 0, n = table.getRowCount(); row < n; row++) {
            Object indexValue = table.getValueAt(row, indexColumn);
            if (!indices.contains(indexValue)) {
                indices.add(indexValue);
            }
        }
        return indices;
    }

    /**
     * Only add, contains and indexOf are kept in step with the map; other ArrayList mutators would
     * leave the map stale.
     */
    private static class HashArrayList extends ArrayList {
        private final Map indices = new HashMap();

        /**
         * @see java.util.ArrayList#add(java.lang.Object)
         */
        public boolean add(Object o) {
            // The index is taken before super.add, so it equals the new element's position.
            indices.put(o, new Integer(size()));
            return super.add(o);
        }

        /**
         * @see java.util.ArrayList#contains(java.lang.Object)
         */
        public boolean contains(Object elem) {
            return indices.containsKey(elem);
        }

        /**
         * @see java.util.ArrayList#indexOf(java.lang.Object)
         */
        public int indexOf(Object elem) {
            Integer index = (Integer) indices.get(elem);
            return (index == null) ? -1 : index.intValue();
        }
    }
}
