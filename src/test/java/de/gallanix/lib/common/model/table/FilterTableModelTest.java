/*
 * Checks FilterTableModel events and MutableFilterTableModel rows under an active
 * EqualsTableFilter on column 0. The first test makes a hidden row pass by editing the wrapped
 * model and then fires a structure change, counting the events that reach listeners. The second
 * test checks that getAllRows returns only the visible rows.
 */
package de.gallanix.lib.common.model.table;

import static org.junit.Assert.assertEquals;

import de.gallanix.lib.common.model.table.filter.EqualsTableFilter;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class FilterTableModelTest {

  @Test
  public void tellsListenersOfAHiddenRowThatNowPassesAndOfAStructureChange() {
    final DefaultTableModel rows = new DefaultTableModel(new Object[][] { { "a" }, { "b" } }, new Object[] { "X" });
    final FilterTableModel filtered = new FilterTableModel(rows);
    final EqualsTableFilter filter = new EqualsTableFilter(0, "a");
    filter.setActive(true);
    filtered.addFilter(filter);
    final List<TableModelEvent> events = new ArrayList<TableModelEvent>();
    filtered.addTableModelListener(events::add);

    // Row 1 held b and was hidden; setting it to a makes both rows pass, and exactly one event
    // must follow.
    rows.setValueAt("a", 1, 0);
    assertEquals(2, filtered.getRowCount());
    assertEquals(1, events.size());

    rows.fireTableStructureChanged();
    assertEquals(2, events.size());
    // A first row of HEADER_ROW marks the second event as a structure change.
    assertEquals(TableModelEvent.HEADER_ROW, events.get(1).getFirstRow());
  }

  @Test
  public void aFilteredMutableViewGivesOnlyItsVisibleRowsAsAllRows() {
    final MutableFilterTableModel filtered = new MutableFilterTableModel(
        new MutableDefaultTableModel(new Object[][] { { "a" }, { "b" } }, new String[] { "X" }));
    final EqualsTableFilter filter = new EqualsTableFilter(0, "b");
    filter.setActive(true);
    filtered.addFilter(filter);

    // Only the row with b passes, so the list has one row whose column 0 is b.
    assertEquals(1, filtered.getAllRows().size());
    assertEquals("b", filtered.getAllRows().get(0).getValue(0));
  }
}
