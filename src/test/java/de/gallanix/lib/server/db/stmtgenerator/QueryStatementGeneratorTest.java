/*
 * Builds query descriptions on one table in memory and compares the SQL that two statement
 * generators write for them. Whitespace is collapsed before comparing, so only the tokens and
 * their order matter. One case checks how the Oracle generator renders a BETWEEN on dates. The
 * others check that in a union the GROUP BY stays with the first query, before UNION, for both the
 * Oracle and the HSQLDB generator.
 */
package de.gallanix.lib.server.db.stmtgenerator;

import static org.junit.Assert.assertEquals;

import de.gallanix.lib.server.db.description.DBBetweenSelection;
import de.gallanix.lib.server.db.description.DBColumn;
import de.gallanix.lib.server.db.description.DBGroupByDesc;
import de.gallanix.lib.server.db.description.DBProjection;
import de.gallanix.lib.server.db.description.DBProjectionColumn;
import de.gallanix.lib.server.db.description.DBQueryDescription;
import de.gallanix.lib.server.db.description.DBTable;
import de.gallanix.lib.server.db.description.DefaultDBTable;

import java.util.GregorianCalendar;

import org.junit.Test;

/** Queries on a table of gauging stations, written by the statement generators. */
public class QueryStatementGeneratorTest {

  /**
   * Passed null as the first constructor argument; the expected SQL shows no prefix before
   * STATION, only STATION before each column.
   */
  private static final DBTable STATION = new DefaultDBTable(null, "STATION");

  /**
   * Returns a query that projects a single STATION column with no selection, grouping or union;
   * callers add those afterwards.
   */
  private static DBQueryDescription query(String column) {
    final DBProjection projection = new DBProjection();
    projection.addProjectionColumn(new DBProjectionColumn(STATION, column));
    final DBQueryDescription query = new DBQueryDescription();
    query.setProjection(projection);
    return query;
  }

  /** The districts, grouped, combined by union with the station names. */
  private static DBQueryDescription groupedUnion() {
    final DBQueryDescription query = query("DISTRICT");
    final DBGroupByDesc groupBy = new DBGroupByDesc();
    groupBy.addGroupByColumn(new DBColumn(STATION, "DISTRICT"));
    query.setGroupByDesc(groupBy);
    // The union partner is a plain one-column query, so any GROUP BY in the output can only come
    // from the first query.
    query.addUnion(query("NAME"));
    return query;
  }

  /**
   * Both generators must write the grouped union to this same text once whitespace is collapsed.
   */
  private static final String GROUPED_UNION =
      "SELECT STATION.DISTRICT FROM STATION GROUP BY STATION.DISTRICT UNION SELECT STATION.NAME FROM STATION";

  private static String print(AbstractStatementGenerator generator, DBQueryDescription query) throws Exception {
    // Collapses every run of whitespace, line breaks included, into one space and trims the ends,
    // so layout that a generator adds cannot affect the comparison.
    return generator.generateQueryStatement(query).replaceAll("\\s+", " ").trim();
  }

  @Test
  public void oracleReadsADateWithTheMaskOfItsText() throws Exception {
    final DBQueryDescription query = query("NAME");
    // GregorianCalendar months count from zero, so 0 is January and 11 is December; the second
    // bound has no time of day and is expected as midnight.
    query.addSelection(new DBBetweenSelection(new DBColumn(STATION, "SINCE"),
        new GregorianCalendar(2000, 0, 31, 13, 5).getTime(), new GregorianCalendar(2000, 11, 31).getTime()));
    // Both bounds are expected as TO_DATE calls with a 24-hour mask, so 13 hours and 5 minutes
    // print as 13:05:00, and seconds are written even when zero.
    assertEquals("SELECT STATION.NAME FROM STATION WHERE STATION.SINCE BETWEEN "
        + "TO_DATE('2000-01-31 13:05:00', 'YYYY-MM-DD HH24:MI:SS') AND TO_DATE('2000-12-31 00:00:00', 'YYYY-MM-DD HH24:MI:SS')",
        print(new OracleStatementGenerator(), query));
  }

  @Test
  public void oracleGroupsTheFirstQueryOfAUnion() throws Exception {
    assertEquals(GROUPED_UNION, print(new OracleStatementGenerator(), groupedUnion()));
  }

  @Test
  public void generatorWithoutIntersectGroupsTheFirstQueryOfAUnion() throws Exception {
    assertEquals(GROUPED_UNION, print(new HsqldbStatementGenerator(), groupedUnion()));
  }
}
