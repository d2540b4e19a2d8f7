/*
 * Shows a list of data series with an edit button below it. The button is enabled only while
 * exactly one series is selected, and it opens that series' property dialog. The list contents can
 * be replaced with another group's series while the renderer and listeners stay attached. The
 * selected series are returned as a typed array for callers.
 */
package de.gallanix.cadenza.diag.dialog.selector;

import de.gallanix.cadenza.diag.DDataSeries;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.dialog.DDataSeriesPropertyDialog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class DataSeriesSelector extends Selector {

  private JButton editButton;
  private JList list;
  private JScrollPane pane;
  private JPanel panel;

  public DataSeriesSelector(DDataSeries[] dataSeries) {
    // The button is created here, before buildListPane, so that the list's selection listener and
    // buildEditButton both use this one instance.
    this.editButton = new JButton(getText("visualizer.editSeries"));
    this.panel = new JPanel(new BorderLayout());
    this.panel.add(buildListPane(dataSeries), BorderLayout.CENTER);
    this.panel.add(buildEditButton(), BorderLayout.SOUTH);
  }

  private JScrollPane buildListPane(DDataSeries[] dataSeries) {
    this.list = new JList(dataSeries);
    this.list.setCellRenderer(new DataSeriesListCellRenderer());
    this.list.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent event) {
        // Exactly one selected item enables editing, so zero or several selected items disable the
        // button.
        editButton.setEnabled(list.getSelectedValues().length == 1);
      }
    });
    this.pane = new JScrollPane(list);
    this.pane.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
    return this.pane;
  }

  private JButton buildEditButton() {
    editButton.setEnabled(false);
    editButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        // Taking index 0 relies on the enable rule above: the button can only be clicked with
        // exactly one series selected.
        DDataSeries series = getSelectedSeries()[0];
        // The property dialog edits the series' own properties object and is anchored to this
        // panel.
        DDataSeriesPropertyDialog propertiesDialog = DDataSeriesPropertyDialog.createFor(
          panel,
          series.getProperties(),
          series.getDescription());
        propertiesDialog.pack();
        propertiesDialog.showDialog(panel);
      }
    });
    return editButton;
  }

  public void updateList(DDataSeriesGroup group) {
    // replace the data of the displayed list, keeping renderer and listeners
    this.list.setListData(group.getDataSeries());
    this.list.invalidate();
  }

  public JPanel getComponent() {
    return panel;
  }

  /**
   * Casts each selected list value to DDataSeries, in the list's selection order. With nothing
   * selected, it returns an empty array.
   */
  public DDataSeries[] getSelectedSeries() {
    Object[] selectedObjects = this.list.getSelectedValues();
    DDataSeries[] selectedSeries = new DDataSeries[selectedObjects.length];
    for (int index = 0; index < selectedObjects.length; index++) {
      selectedSeries[index] = (DDataSeries) selectedObjects[index];
    }
    return selectedSeries;
  }
}
