/*
 * Base DBTable holding a schema name, a table name, an optional alias and two outer-join flags.
 * getName prefers the alias, and equals compares all five values, so the same table with another
 * alias or other flags counts as a different table. Alias and flags can change after construction,
 * which changes equality too.
 */
package de.gallanix.lib.server.db.description;

public abstract class AbstractDBTable implements DBTable {

    private static final long serialVersionUID = 0;

    private final String schemaName;

    private final String tableName;

    private String alias;

    private boolean leftOuterJoinTable = false;

    private boolean rightOuterJoinTable = false;

    public AbstractDBTable(String schemaName, String tableName) {
        this(schemaName, tableName, null);
    }

    public AbstractDBTable(String schemaName, String tableName, String alias) {
        this.schemaName = schemaName;
        this.tableName = tableName;
        this.alias = alias;
    }

    @Override
    public final boolean isLeftOuterJoinTable() {
        return this.leftOuterJoinTable;
    }

    @Override
    public final void setLeftOuterJoinTable(boolean leftOuterJoinTable) {
        this.leftOuterJoinTable = leftOuterJoinTable;
    }

    @Override
    public final boolean isRightOuterJoinTable() {
        return this.rightOuterJoinTable;
    }

    @Override
    public final void setRightOuterJoinTable(boolean rightOuterJoinTable) {
        this.rightOuterJoinTable = rightOuterJoinTable;
    }

    public final String getTableName() {
        return this.tableName;
    }

    @Override
    public final String getName() {
        // Example: table "ORDERS" with alias "O" gives "O"; with no alias it gives "ORDERS".
        return this.alias == null ? this.tableName : this.alias;
    }

    @Override
    public final String getAlias() {
        return this.alias;
    }

    @Override
    public final void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public final String getSchemaName() {
        return this.schemaName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if ((o == null) || !(o instanceof AbstractDBTable)) {
            return false;
        }

        final AbstractDBTable other = (AbstractDBTable) o;

        // tableName must be non-null here, while alias and schema go through the null-safe helper.
        return this.tableName.equals(other.getTableName()) && equals(this.alias, other.getAlias()) && equals(this.schemaName, other.getSchemaName())
                && (this.leftOuterJoinTable == other.isLeftOuterJoinTable()) && (this.rightOuterJoinTable == other.isRightOuterJoinTable());
    }

    /**
     * Two nulls are equal, a null against a value is not, and otherwise the first value's equals
     * decides.
     */
    protected final boolean equals(Object s1, Object s2) {
        if (s1 != null) {
            return s1.equals(s2);
        }
        else if (s2 != null) {
            return false;
        }
        else {
            return true;
        }
    }
}
