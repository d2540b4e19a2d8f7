/*
 * Builds a two-column grid panel bound to one model: a checkbox to enable snapping, a checkbox to
 * show tab lines, and an add/remove table of positions. Each checkbox syncs in both directions. A
 * model listener copies the model's state into the checkbox, and the checkbox's action listener
 * writes a click back to the model. Swing's setSelected fires no ActionEvent, so the listener
 * updating the checkbox does not trigger another write. The add action appends a tab at 1
 * SPACING_UNIT, and the remove action deletes the chosen row.
 */
package de.gallanix.smartgraphics.view.snap.tab;

import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.view.snap.AbstractSnappingConfigurationPanel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.smarttable.ITableColumnViewSettings;
import net.gallanix.commons.swing.smarttable.SmartTable;
import net.gallanix.commons.swing.smarttable.actions.AddRowTableActionFactory;
import net.gallanix.commons.swing.smarttable.actions.IAdditionPerformer;
import net.gallanix.commons.swing.smarttable.actions.RemoveRowTableActionFactory;
import net.gallanix.commons.swing.smarttable.columnsettings.DoubleTableColumnSettings;

/**
 * <code>TabulatorConfigurationPanel</code> allows to enable snapping on tabulators, to show the tabulator
 * lines and to edit the tabulator positions.
 */
public class TabulatorConfigurationPanel extends AbstractSnappingConfigurationPanel {

  private static final int COLUMN_COUNT = 2;
  private final TabulatorConfigurationModel tabConfigurationModel;

  public TabulatorConfigurationPanel(final TabulatorConfigurationModel tabConfigurationModel) {
    this.tabConfigurationModel = tabConfigurationModel;
    // The inherited content panel must exist before the add methods run, because each of them adds
    // to it. Their call order sets the top-to-bottom layout: snapping checkbox, visibility
    // checkbox, then table.
    content = new JPanel(new GridDialogLayout(COLUMN_COUNT, false));
    addTabbingEnabledCheckBox();
    addTabsVisibleCheckBox();
    addTabulatorAddRemoveTable();
  }

  private void addTabsVisibleCheckBox() {
    final JCheckBox tabsVisibleCheckBox = new JCheckBox("Tabulatorlinien anzeigen");
    // Keeps the checkbox in step when the model changes from elsewhere, for example after a table
    // edit or a programmatic set.
    tabConfigurationModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        tabsVisibleCheckBox.setSelected(tabConfigurationModel.isTabsVisible());
      }
    });
    // Sets the initial state, since the listener only reacts to later changes.
    tabsVisibleCheckBox.setSelected(tabConfigurationModel.isTabsVisible());
    tabsVisibleCheckBox.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        tabConfigurationModel.setTabsVisible(tabsVisibleCheckBox.isSelected());
      }
    });
    addCheckBox(tabsVisibleCheckBox, COLUMN_COUNT);
  }

  private void addTabbingEnabledCheckBox() {
    final JCheckBox tabbingEnabledCheckBox = new JCheckBox("Snapping auf Tabulatoren aktivieren");
    tabConfigurationModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        tabbingEnabledCheckBox.setSelected(tabConfigurationModel.isTabbingEnabled());
      }
    });
    // Sets the initial state from the current configuration's snapping flag; later changes arrive
    // through the listener above.
    tabbingEnabledCheckBox.setSelected(tabConfigurationModel.isTabbingEnabled());
    tabbingEnabledCheckBox.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        tabConfigurationModel.setTabbingEnabled(tabbingEnabledCheckBox.isSelected());
      }
    });
    addCheckBox(tabbingEnabledCheckBox, COLUMN_COUNT);
  }

  private void addTabulatorAddRemoveTable() {
    TabulatorConfigurationModelTableModel tableModel = new TabulatorConfigurationModelTableModel(
        tabConfigurationModel);
    // One settings entry, matching the table model's single column.
    @SuppressWarnings("rawtypes")
    ITableColumnViewSettings[] columnSettings = {
        new DoubleTableColumnSettings(10)
    };
    SmartTable smartTable = new SmartTable(tableModel, columnSettings);
    smartTable.addActionFactory(new AddRowTableActionFactory(new IAdditionPerformer() {
      @Override
      public boolean performAdd(final Component parentComponent) {
        // Every new tab starts at 1 in the inherited SPACING_UNIT. Returning true reports that the
        // row was added.
        tabConfigurationModel.addTabPosition(new Quantity(1, SPACING_UNIT));
        return true;
      }
    }));
    smartTable.addActionFactory(new RemoveRowTableActionFactory() {
      @Override
      protected boolean performRemove(final Component parentComponent, final int rowIndex) {
        // The row index is passed straight to the model, which builds a new array without that
        // entry and fires a change event.
        tabConfigurationModel.removeTabPosition(rowIndex);
        return true;
      }
    });
    content.add(smartTable.getContent());
  }
}
