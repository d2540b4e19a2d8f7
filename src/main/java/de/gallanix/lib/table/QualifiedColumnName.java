/*
 * Holds a column name with optional catalog, schema and table qualifiers, built from parts or
 * parsed from a dotted string. Equality and hashing both go through getName, which lowercases the
 * qualifiers, uppercases the column and drops blank qualifiers, so names that differ only in case
 * or whitespace compare equal. getQualifiedTableName hands the qualifiers on to a
 * QualifiedTableName.
 */
package de.gallanix.lib.table;

import de.gallanix.lib.basics.StringUtilities;

import java.io.Serializable;

import net.gallanix.commons.core.util.Ensure;

public class QualifiedColumnName implements Serializable {

    private final String catalogName;
    private final String schemaName;
    private final String tableName;
    private final String columnName;

    /**
     * Only the column is checked against null; the parts are stored as given, with no trimming or
     * case change.
     */
    public QualifiedColumnName(String catalog, String schema, String table, String column) {
        Ensure.ensureArgumentNotNull(column);
        this.catalogName = catalog;
        this.schemaName = schema;
        this.tableName = table;
        this.columnName = column;
    }

    public QualifiedColumnName(String schema, String table, String column) {
        this(null, schema, table, column);
    }

    /**
     * Splits on dots from the right, filling values from index 3 downwards. For "tab.col" the dot
     * at 3 gives values[3]="col", index becomes 2, and after the loop values[2]="tab", leaving
     * catalog and schema null. A string without a dot becomes the column alone. With more than
     * three dots index drops below 0 and the array write throws ArrayIndexOutOfBoundsException.
     */
    public QualifiedColumnName(String qualifiedColumnName) {
        Ensure.ensureArgumentNotNull(qualifiedColumnName);
        final String[] values = new String[4];
        int index = 3;
        int end = qualifiedColumnName.length();
        for (int i = qualifiedColumnName.length() - 1; i > -1; i--) {
            if (qualifiedColumnName.charAt(i) == '.') {
                values[index] = qualifiedColumnName.substring(i + 1, end);
                index--;
                end = i;
            }
        }
        values[index] = qualifiedColumnName.substring(0, end);
        this.catalogName = values[0] == null ? null : values[0].trim().toUpperCase();
        this.schemaName = values[1] == null ? null : values[1].trim().toUpperCase();
        this.tableName = values[2] == null ? null : values[2].trim().toUpperCase();
        // Rejects an empty last part, as in "tab." where values[3] is "".
        if (StringUtilities.isNullOrTrimmedEmpty(values[3])) {
            throw new IllegalArgumentException("column name is null or empty");
        }
        this.columnName = values[3].trim().toUpperCase();
    }

    public QualifiedColumnName(QualifiedTableName tableName, String column) {
        this(tableName.getCatalogName(), tableName.getSchemaName(), tableName.getTableName(), column);
    }

    public String getSchemaName() {
        return schemaName;
    }

    public String getTableName() {
        return tableName;
    }

    public String getColumnName() {
        return columnName;
    }

    /**
     * Case-normalised form that equals and hashCode rely on, so ("S","T","c") and "s.t.C" give the
     * same "s.t.C".
     */
    public String getName() {
        return createQualifiedColumnName(catalogName, schemaName, tableName, columnName);
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof QualifiedColumnName)) {
            return false;
        }
        final QualifiedColumnName name = (QualifiedColumnName)obj;
        if (this.getName().equals(name.getName())) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.getName().hashCode();
    }

    /**
     * Each qualifier is appended only when it is non-blank, lowercased and followed by a dot; the
     * column is uppercased last. For (null, " Sch ", "", "id") the result is "sch.ID". A null
     * column name throws NullPointerException at the trim.
     */
    public static String createQualifiedColumnName(String catalogName, String schemaName,
            String tableName, String columnName) {
        final StringBuffer qualifiedColumnName = new StringBuffer();
        if (!StringUtilities.isNullOrTrimmedEmpty(catalogName)) {
            qualifiedColumnName.append(catalogName.trim().toLowerCase());
            qualifiedColumnName.append(".");
        }
        if (!StringUtilities.isNullOrTrimmedEmpty(schemaName)) {
            qualifiedColumnName.append(schemaName.trim().toLowerCase());
            qualifiedColumnName.append(".");
        }
        if (!StringUtilities.isNullOrTrimmedEmpty(tableName)) {
            qualifiedColumnName.append(tableName.trim().toLowerCase());
            qualifiedColumnName.append(".");
        }
        qualifiedColumnName.append(columnName.trim().toUpperCase());
        return qualifiedColumnName.toString();
    }

    /**
     * A name parsed from a string without dots has a null table, which is passed to a constructor
     * that runs ensureArgumentNotNull on it.
     */
    public QualifiedTableName getQualifiedTableName() {
        return new QualifiedTableName(catalogName, schemaName, tableName);
    }
}
