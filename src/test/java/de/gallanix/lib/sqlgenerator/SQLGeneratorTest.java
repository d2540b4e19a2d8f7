/*
 * Drives SQL generators through a Builder whose buildSelectNode assembles a node tree. The
 * statement text or its bound arguments are then inspected. The shared BUILDER is printed through
 * two dialect generators, and only the outer-join syntax may differ between them. A second case
 * binds a Timestamp of AUTO type and expects it among the arguments unchanged. The last case
 * passes a column name holding a dollar sign through a function template.
 */
package de.gallanix.lib.sqlgenerator;

import static org.junit.Assert.assertEquals;

import de.gallanix.lib.sqlgenerator.attribute.SimpleDatabaseAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.attribute.SingleParameterFunctionDatabaseAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.functionparser.FunctionTransformerParameters;
import de.gallanix.lib.sqlgenerator.mssql.MSSQLGenerator;
import de.gallanix.lib.sqlgenerator.node.AbstractAttributeNode;
import de.gallanix.lib.sqlgenerator.node.AttributeNode;
import de.gallanix.lib.sqlgenerator.node.WhereNode;
import de.gallanix.lib.sqlgenerator.oracle.OracleSQLGenerator;

import java.sql.Timestamp;
import java.util.Collections;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/** A query with an outer join, an IN list and a LIKE, printed in two dialects. */
public class SQLGeneratorTest {

  /**
   * Both tables register in one TableAliasTable, which keeps aliases C and S together. The order
   * of the Node array gives the order of the WHERE conditions in the expected text.
   */
  private static final Builder BUILDER = new Builder() {
    @Override
    public Node buildSelectNode() {
      final TableAliasTable aliases = new TableAliasTable();
      final TableDescription city = TableDescription.createTableDescription("CITY", "C", aliases);
      final TableDescription state = TableDescription.createTableDescription("STATE", "S", aliases);
      final AttributeNode cityName = createAttribute(new SimpleDatabaseAttributeMappingSource(city, "NAME"));
      // This join is expected to print with (+) after S.ID for Oracle and as *= for MSSQL; it is
      // the only condition whose text differs between the two.
      final Node join = createJoin(createAttribute(new SimpleDatabaseAttributeMappingSource(city, "STATE_ID")), true,
          createAttribute(new SimpleDatabaseAttributeMappingSource(state, "ID")), false, null);
      // Each row of the one-column table model becomes one IN element. Their STRING type makes
      // each element print quoted, giving ('BW','BY').
      final DefaultTableModel codes = new DefaultTableModel(new Object[][] { { "BW" }, { "BY" } }, new Object[] { "CODE" });
      final Node in = createJoin(createKey(createAttribute(new SimpleDatabaseAttributeMappingSource(state, "CODE"))),
          createValue(codes, new ConditionValueType[] { ConditionValueType.STRING }, new String[] { null }));
      // The pattern is a STRING value, so it appears quoted, with its % wildcard unchanged.
      final Node like = createOperator(createKey(cityName), "LIKE", createValue("Frei%", ConditionValueType.STRING, null));
      // Only cityName is selected. The three conditions make up the whole WHERE clause, because
      // the trailing empty array and the empty WhereNode add nothing to the expected text.
      return createStatement(false, false, new AbstractAttributeNode[] { cityName }, null, new Node[] { join, in, like },
          new AttributeNode[0], new WhereNode(new Node[0]));
    }
  };

  private static String print(SQLGenerator generator) {
    // Uses the IDENTITY transformer parameters and collapses whitespace, so only the tokens are
    // compared.
    return generator.createStatement(BUILDER, FunctionTransformerParameters.IDENTITY).getStatementString()
        .replaceAll("\\s+", " ").trim();
  }

  @Test
  public void printsQueryInOracleAndMssqlDialect() {
    // Both dialects share this tail after the join condition.
    final String where = " AND S.CODE IN ('BW','BY') AND C.NAME LIKE 'Frei%'";
    assertEquals("SELECT C.NAME FROM CITY C, STATE S WHERE C.STATE_ID = S.ID (+)" + where,
        print(new OracleSQLGenerator()));
    assertEquals("SELECT C.NAME FROM CITY C, STATE S WHERE C.STATE_ID *= S.ID" + where, print(new MSSQLGenerator()));
  }

  @Test
  public void boundTimestampKeepsItsTimeOfDay() {
    // Has a non-zero time of day, so an argument cut down to a date would not equal it.
    final Timestamp measured = Timestamp.valueOf("2020-03-01 13:45:00");
    final Builder builder = new Builder() {
      @Override
      public Node buildSelectNode() {
        final TableDescription city = TableDescription.createTableDescription("CITY", "C", new TableAliasTable());
        final AttributeNode name = createAttribute(new SimpleDatabaseAttributeMappingSource(city, "NAME"));
        final Node at = createOperator(createKey(createAttribute(new SimpleDatabaseAttributeMappingSource(city, "MEASURED"))),
            "=", createValue(measured, ConditionValueType.AUTO, null));
        return createStatement(false, false, new AbstractAttributeNode[] { name }, null, new Node[] { at },
            new AttributeNode[0], new WhereNode(new Node[0]));
      }
    };
    // The argument list must equal a list of exactly this Timestamp. Timestamp equality compares
    // down to the nanosecond, so the time of day must survive.
    assertEquals(Collections.singletonList(measured),
        new OracleSQLGenerator().createStatement(builder, FunctionTransformerParameters.IDENTITY).getArguments());
  }

  @Test
  public void functionTakesAColumnNameWithADollarSignLiterally() {
    // The expected result is the template with ? replaced by the column name, and the $ inside the
    // name is kept as written.
    assertEquals("UPPER(V$SESSION.USERNAME)", SingleParameterFunctionDatabaseAttributeMappingSource.applyFunction(
        "V$SESSION.USERNAME", "UPPER(?)", FunctionTransformerParameters.IDENTITY));
  }
}
