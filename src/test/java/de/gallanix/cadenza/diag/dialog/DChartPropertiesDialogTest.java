/*
 * Checks that the chart's dialog content reflects groups added after it was first built. When the
 * content is requested again after a second group is added, the combo box on its first tab must
 * list both groups.
 */
package de.gallanix.cadenza.diag.dialog;

import static org.junit.Assert.assertEquals;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.datasource.DTableModelDataSource;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComboBox;
import javax.swing.JTabbedPane;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class DChartPropertiesDialogTest {

  @Test
  public void groupTabShowsTheGroupsOfTheChartWhenOpenedAgain() {
    DChart chart = new DChart();
    chart.addDataSeriesGroup(newGroup());
    // Building the dialog content once while only one group exists sets up the earlier state. A
    // second request could otherwise reuse that state and show one group.
    chart.getUserDialogContent();
    chart.addDataSeriesGroup(newGroup());

    // The tabbed pane is taken to be the first child of the dialog content. The cast fails if that
    // layout changes.
    JTabbedPane tabs = (JTabbedPane) chart.getUserDialogContent().getComponent(0);

    assertEquals(2, findComboBox((Container) tabs.getComponentAt(0)).getItemCount());
  }

  private static DDataSeriesGroup newGroup() {
    DefaultTableModel table = new DefaultTableModel(new Object[][] {
        { "a", Double.valueOf(3) }, { "b", Double.valueOf(5) } }, new Object[] { "x", "y" });
    return new DDataSeriesGroup(new DTableModelDataSource(table, 0, new int[] { 1 }));
  }

  /**
   * Searches nested containers depth-first and returns the first combo box found, or null if there
   * is none. A null result makes the assertion above fail with a NullPointerException rather than
   * with a count.
   */
  private static JComboBox findComboBox(Container container) {
    for (Component component : container.getComponents()) {
      if (component instanceof JComboBox) {
        return (JComboBox) component;
      }
      if (component instanceof Container) {
        JComboBox comboBox = findComboBox((Container) component);
        if (comboBox != null) {
          return comboBox;
        }
      }
    }
    return null;
  }
}
