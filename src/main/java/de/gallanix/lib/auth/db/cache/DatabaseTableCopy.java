/*
 * Copies every described table from a source server to a destination server by building plain SQL
 * text. For each table it runs one SELECT over the listed attributes, then one INSERT per row with
 * the values written as literals. Both statements use the same attribute order, so the value in
 * column i of a result row belongs to attribute i. Null becomes NULL, ints and strings are written
 * as literals, and every other attribute type throws UnsupportedOperationException.
 */
package de.gallanix.lib.auth.db.cache;

import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.attribute.IAttributeTypeVisitor;
import de.gallanix.lib.auth.db.DBException;
import de.gallanix.lib.server.application.ApplicationServerImpl;

import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.swing.table.TableModel;

public class DatabaseTableCopy {
  private final ApplicationServerImpl sourceDbServer;
  private final ApplicationServerImpl destDbServer;

  public DatabaseTableCopy(ApplicationServerImpl sourceDbServer, ApplicationServerImpl destDbServer) {
    this.sourceDbServer = sourceDbServer;
    this.destDbServer = destDbServer;
  }

  /**
   * Tables are copied one after another without a transaction, so a failure stops the loop and
   * leaves the tables copied so far in place.
   */
  public void copyTables(DatabaseSchemaDescription schemaDescription) throws DBException {
    try {
      for (int i = 0; i < schemaDescription.getTableCount(); i++) {
        copyTable(schemaDescription.getTable(i));
      }
    }
    catch (RemoteException e) {
      throw new DBException(e);
    }
    catch (SQLException e) {
      throw new DBException(e);
    }
  }

  private void copyTable(DatabaseTableDescription table) throws RemoteException, SQLException {
    TableModel data = readData(table);
    writeData(table, data);
  }

  /**
   * For example, a table "users" with attributes id and name gives "SELECT id, name FROM users".
   */
  private TableModel readData(DatabaseTableDescription table) throws SQLException {
    StringBuffer statement = new StringBuffer();
    statement.append("SELECT ");
    addAttributeList(table, statement);
    statement.append(" FROM ");
    statement.append(table.getName());
    return sourceDbServer.executeQuery(statement.toString());
  }

  /**
   * The separator goes before every name except the first, so the list has no trailing comma.
   */
  private void addAttributeList(DatabaseTableDescription table, StringBuffer statement) {
    for (int i = 0; i < table.getAttributeCount(); i++) {
      if (i > 0) {
        statement.append(", ");
      }
      statement.append(table.getAttribute(i).getName());
    }
  }

  private void writeData(DatabaseTableDescription table, TableModel data) throws RemoteException, SQLException {
    for (int i = 0; i < data.getRowCount(); i++) {
      writeRow(table, data, i);
    }
  }

  /**
   * For example, a row (7, "a'b") in that table gives "INSERT INTO users (id, name) VALUES (7,
   * 'a''b')".
   */
  private void writeRow(DatabaseTableDescription table, TableModel data, int rowIndex) throws RemoteException,
      SQLException {
    StringBuffer statement = new StringBuffer();
    statement.append("INSERT INTO ");
    statement.append(table.getName());
    statement.append(" (");
    addAttributeList(table, statement);
    statement.append(") VALUES (");
    for (int i = 0; i < table.getAttributeCount(); i++) {
      if (i > 0) {
        statement.append(", ");
      }
      appendValue(statement, table.getAttribute(i).getType(), data.getValueAt(rowIndex, i));
    }
    statement.append(")");
    destDbServer.executeUpdate(statement.toString());
  }

  /**
   * The attribute's declared type, not the value's runtime class, chooses which visitor method
   * formats the value.
   */
  private void appendValue(final StringBuffer statement, AttributeType attributeType, final Object value) {
    if (value == null) {
      statement.append("NULL");
    }
    else {
      attributeType.accept(new IAttributeTypeVisitor() {

        public void visitInt(AttributeType type) {
          // The value must be a Number; intValue truncates wider or fractional values.
          statement.append(String.valueOf(((Number) value).intValue()));
        }

        public void visitString(AttributeType type) {
          statement.append("'");
          // single quotes are doubled inside an SQL string literal
          statement.append(value.toString().replace("'", "''"));
          statement.append("'");
        }

        // This and every visit method below it reject their type, which aborts the copy of the
        // current table.
        public void visitBigDecimal(AttributeType type) {
          throw new UnsupportedOperationException();
        }

        public void visitDate(AttributeType type) {
          throw new UnsupportedOperationException();
        }

        public void visitDouble(AttributeType type) {
          throw new UnsupportedOperationException();
        }

        public void visitLong(AttributeType type) {
          throw new UnsupportedOperationException();
        }

        public void visitBoolean(AttributeType type) {
          throw new UnsupportedOperationException();
        }

        public void visitByte(AttributeType type) {
          throw new UnsupportedOperationException();
        }

        public void visitShort(AttributeType type) {
          throw new UnsupportedOperationException();
        }

        public void visitFloat(AttributeType type) {
          throw new UnsupportedOperationException();
        }

        public void visitUrl(AttributeType type) {
          throw new UnsupportedOperationException();
        }

        public void visitNumber(AttributeType type) {
          throw new UnsupportedOperationException();
        }
      });
    }
  }

}
