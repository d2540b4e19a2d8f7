/*
 * Exercises the union, intersection and difference operations on two three-row tables that share
 * the ids 2 and 3. Id 3 carries a different name in each table. The rows helper wires both tables
 * and options into an operation, keyed on column 0. It then runs the operation and returns each
 * result row as an "id:name" string, so results compare as sets whatever their order.
 */
package de.gallanix.cadenza.core.result.operations;

import static org.junit.Assert.assertEquals;

import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.testing.TableResultTestData;
import de.gallanix.lib.attribute.AttributeType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.table.TableModel;

import org.junit.Test;

public class TableResultOperationTest {

  /**
   * Both tables have the same two columns, an integer id and a string name, so every operation can
   * line them up column by column.
   */
  private static ITableResult table(Object[][] rows) {
    return TableResultTestData.createTableResult(
        new String[] { "Nummer", "Name" },
        new String[] { "id", "name" },
        new AttributeType[] { AttributeType.INT, AttributeType.STRING },
        rows);
  }

  private static final ITableResult TABLE1 = table(new Object[][] { { 1, "a" }, { 2, "b" }, { 3, "c" } });
  private static final ITableResult TABLE2 = table(new Object[][] { { 2, "b" }, { 3, "x" }, { 4, "d" } });

  /**
   * tableOne and tableTwo choose which tables may contribute rows to the result. Column index 0
   * makes the id the only key that is compared, so the differing names of id 3 do not matter for
   * matching.
   */
  private static Set<String> rows(ITableResultOperation operation, boolean tableOne, boolean tableTwo) {
    operation.setTableResult1(TABLE1);
    operation.setTableResult2(TABLE2);
    TableResultOperationOptions options = new TableResultOperationOptions(new TableResultSourceTable(tableOne, tableTwo));
    options.setColumnIndices(new int[] { 0 });
    operation.setOptions(options);
    TableModel model = operation.processTableResults().getTableModel();
    Set<String> rows = new HashSet<String>();
    for (int i = 0; i < model.getRowCount(); i++) {
      rows.add(model.getValueAt(i, 0) + ":" + model.getValueAt(i, 1));
    }
    // A set would silently merge repeated rows, so the row count is checked against the set size
    // first.
    assertEquals("no duplicate rows expected", model.getRowCount(), rows.size());
    return rows;
  }

  private static Set<String> set(String... rows) {
    return new HashSet<String>(Arrays.asList(rows));
  }

  @Test
  public void unionAppendsAllRowsOfBothTables() {
    // Union is run without options and simply appends. It yields three rows from each table, six
    // in total, and TABLE2's last row with id 4 ends up at index 5.
    ITableResultOperation union = new UnionTableResultOperation();
    union.setTableResult1(TABLE1);
    union.setTableResult2(TABLE2);
    TableModel model = union.processTableResults().getTableModel();
    assertEquals(6, model.getRowCount());
    assertEquals(4, model.getValueAt(5, 0));
  }

  @Test
  public void intersectionKeepsRowsWhoseKeyIsInBothTables() {
    // Ids 2 and 3 occur in both tables. Taking rows from TABLE1 only gives 2:b and 3:c. Taking
    // rows from both tables adds TABLE2's 3:x, while its row 2:b, identical to TABLE1's, may
    // appear only once under the duplicate check in rows.
    assertEquals(set("2:b", "3:c"), rows(new IntersectTableResultOperation(), true, false));
    assertEquals(set("2:b", "3:c", "3:x"), rows(new IntersectTableResultOperation(), true, true));
  }

  @Test
  public void differenceKeepsRowsWhoseKeyIsOnlyInOneTable() {
    // Id 1 occurs only in TABLE1 and id 4 only in TABLE2. Each side alone therefore yields its one
    // unmatched row, and both sides together yield both rows.
    assertEquals(set("1:a"), rows(new SubtractTableResultOperation(), true, false));
    assertEquals(set("4:d"), rows(new SubtractTableResultOperation(), false, true));
    assertEquals(set("1:a", "4:d"), rows(new SubtractTableResultOperation(), true, true));
  }
}
