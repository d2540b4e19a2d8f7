/*
 * Selection joining two tables in one of two modes: from two tables, where the condition comes
 * from the second table's imported keys, or from two explicit columns. getTables lists both tables
 * in a cached array. makeString renders the join condition as text for isZeroLength. In table
 * mode, every imported key of the second table must reference a key of the first.
 */
package de.gallanix.lib.server.db.description;

import de.gallanix.lib.server.db.stmtgenerator.StatementPart;
import de.gallanix.lib.server.db.stmtgenerator.StatementVisitor;

import java.util.Vector;

public class DBJoin implements DBSelection {

    private static final long serialVersionUID = 0;

    private final DBColumn dbColumn1;

    private final DBColumn dbColumn2;

    private final DBTable dbTable1;

    private final DBTable dbTable2;

    private final Vector<DBTable> dbTableVector;

    private DBTable[] dbTables;

    // This constructor is used for two tables which have a
    // primary/foreign key link.
    public DBJoin(DBTable dbTable1, DBTable dbTable2) {
        // Null columns mark table mode; makeString branches on dbColumn1, and the column getters
        // return null.
        this.dbColumn1 = null;
        this.dbColumn2 = null;

        this.dbTable1 = dbTable1;
        this.dbTable2 = dbTable2;
        this.dbTableVector = new Vector<DBTable>(2);
        this.dbTableVector.addElement(dbTable1);
        // There is no duplicate check, so a self-join lists the same table twice; addSelection's
        // addDBTable keeps it only once.
        this.dbTableVector.addElement(dbTable2);
        this.dbTables = null;
    }

    public DBJoin(DBColumn dbColumn1, DBColumn dbColumn2) {
        this.dbColumn1 = dbColumn1;
        this.dbColumn2 = dbColumn2;
        // Both columns must be non-null, since their tables are read here.
        this.dbTable1 = dbColumn1.getTable();
        this.dbTable2 = dbColumn2.getTable();
        this.dbTableVector = new Vector<DBTable>(2);
        this.dbTableVector.addElement(this.dbTable1);
        this.dbTableVector.addElement(this.dbTable2);
        this.dbTables = null;
    }

    @Override
    public DBTable[] getTables() {
        if (this.dbTables == null) {
            int dbTableCount = this.dbTableVector.size();
            this.dbTables = new DBTable[dbTableCount];
            this.dbTableVector.copyInto(this.dbTables);
        }

        return this.dbTables;
    }

    public final DBColumn getDBColumn1() {
        return this.dbColumn1;
    }

    public final DBColumn getDBColumn2() {
        return this.dbColumn2;
    }

    public final DBTable getDBTable1() {
        return this.dbTable1;
    }

    public final DBTable getDBTable2() {
        return this.dbTable2;
    }

    @Override
    public StatementPart acceptStatementVisitor(StatementVisitor statementVisitor) {
        return statementVisitor.visitDBJoin(this);
    }

    public boolean isZeroLength() {
        // Builds the whole condition on each call and can throw like makeString. It is true only
        // in table mode when the second table has no imported keys.
        return makeString().length() == 0;
    }

    private String makeString() {
        StringBuffer sb = new StringBuffer();

        if (this.dbColumn1 == null) {
            ImportedKey[] ik2 = this.dbTable2.getImportedKeys();
            for (int i = 0; i < ik2.length; i++) {
                ImportedKey ik = ik2[i];

                PrimaryKey pk = ik.getReferencedColumn();

                // A key that points to another table is refused with an IllegalArgumentException
                // whose message is empty.
                if (!this.dbTable1.equals(pk.getTable())) {
                    throw new IllegalArgumentException("");
                }

                if (sb.length() == 0) {
                    sb.append("( ");
                    appendColumnString(sb, pk).append(" = ");
                    appendColumnString(sb, ik).append(" )\n");
                }
                else {
                    // Further key pairs go in before the closing " )\n"
                    StringBuffer tmpSB = new StringBuffer("\nand ");
                    appendColumnString(tmpSB, pk).append(" = ");
                    appendColumnString(tmpSB, ik);
                    // Example: "( A.ID = B.A_ID )\n" with "\nand A.X = B.A_X" inserted gives "(
                    // A.ID = B.A_ID\nand A.X = B.A_X )\n".
                    sb.insert(sb.length() - 3, tmpSB.toString());
                }
            }
        }
        else {
            // Column mode gives a bare "A.ID = B.A_ID" with no brackets or line break, so it is
            // never empty.
            appendColumnString(sb, this.dbColumn1).append(" = ");
            appendColumnString(sb, this.dbColumn2);
        }

        return sb.toString();
    }

    private StringBuffer appendColumnString(StringBuffer sb, DBColumn col) {
        // Uses the table's getName(), so an alias replaces the table name where one is set.
        return sb.append(col.getTable().getName()).append(".").append(col.getName());
    }
}
