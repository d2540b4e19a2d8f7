/*
 * Extends the map condition view with a properties button on the selection button panel. The
 * button opens a dialog with one radio button per geo relation of the condition's description and
 * a distance field. The field is enabled only when the chosen relation uses a distance, and this
 * is checked again whenever another radio is picked. The dialog's action listener writes the
 * chosen relation index and the distance back to the GeoConditionModel.
 */
package de.gallanix.cadenza.selection.pro.view.condition;

import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.lfu.sds.client.model.condition.GeoConditionModel;
import de.gallanix.lfu.sds.client.view.condition.ConditionViewSetup;
import de.gallanix.lfu.sds.framework.description.IGeoRelationDescription;
import de.gallanix.lfu.sds.framework.description.specialized.IGeoConditionDescription;
import de.gallanix.lib.gui.OkCancelDialog;
import de.gallanix.lib.resources.IResources;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.textfield.DoubleField;

public class GeoConditionView extends MapConditionView {

  private static final IResources resources = SelectionProResources.getInstance();

  public GeoConditionView(final GeoConditionModel conModel, final ConditionViewSetup setup) {
    super(conModel, setup);
  }

  @Override
  protected JPanel createSelectionButtonPanel() {
    final JPanel panel = super.createSelectionButtonPanel();
    // A 1x1 rigid area separates the inherited buttons from the properties button.
    panel.add(Box.createRigidArea(new Dimension(1, 1)));
    addOptions(panel);
    return panel;
  }

  private void addOptions(final JPanel panel) {
    final JButton optionsButton = new JButton(resources.getString("GeoConditionView.properties"));
    optionsButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        showOptionDialog();
      }
    });
    panel.add(optionsButton);
  }

  private void showOptionDialog() {
    final IGeoRelationDescription[] geoRelations = getGeoConditionDescription().getGeoRelations();
    // Two-column grid: each radio spans both columns, and the distance label and field share the
    // last row.
    final JPanel panel = new JPanel(new GridDialogLayout(2, false));
    final JRadioButton[] radios = new JRadioButton[geoRelations.length];
    final ButtonGroup radioGroup = new ButtonGroup();
    for (int i = 0; i < geoRelations.length; i++) {
      final JRadioButton radio = new JRadioButton(geoRelations[i].getPrintName());
      radioGroup.add(radio);
      final GridDialogLayoutData allColumnsData = new GridDialogLayoutData();
      allColumnsData.setHorizontalSpan(2);
      panel.add(radio, allColumnsData);
      radios[i] = radio;
    }
    final int selectedIndex = ((GeoConditionModel) conModel).getSelectedRelationIndex();
    // The model's selected relation index must be a valid position in the relations array, or this
    // throws.
    radios[selectedIndex].setSelected(true);
    // An index of -1 appends the label after the radios.
    panel.add(new JLabel(resources.getString("GeoConditionView.distance")), -1);
    final DoubleField distanceField = new DoubleField(8);
    distanceField.setValue(((GeoConditionModel) conModel).getDistance());
    distanceField.setEnabled(GeoConditionModel.isDistanceUsed(getGeoConditionDescription().getGeoRelations()[selectedIndex].getRelation()));
    panel.add(distanceField, -1);
    // Each radio copies its loop index into a final variable so its listener can look up the same
    // relation when it becomes selected.
    for (int i = 0; i < radios.length; i++) {
      final int index = i;
      radios[i].addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(final ActionEvent e) {
          if (radios[index].isSelected()) {
            distanceField.setEnabled(GeoConditionModel.isDistanceUsed(getGeoConditionDescription().getGeoRelations()[index].getRelation()));
          }
        }
      });
    }
    final OkCancelDialog dialog = new OkCancelDialog(JOptionPane.getRootFrame(),
        panel, resources.getString("GeoConditionView.properties"));
    dialog.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        final GeoConditionModel geoConModel = (GeoConditionModel) conModel;
        // The button group lets at most one radio be selected, so at most one index is written.
        for (int i = 0; i < radios.length; i++) {
          if (radios[i].isSelected()) {
            geoConModel.setSelectedRelationIndex(i);
          }
        }
        // The distance is written even while the field is disabled for a relation that does not
        // use it.
        geoConModel.setDistance(distanceField.getValue());
      }
    });
    // The dialog is centred on this view's condition panel.
    dialog.setLocationRelativeTo(conPanel);
    dialog.setVisible(true);
  }

  private IGeoConditionDescription getGeoConditionDescription() {
    return ((GeoConditionModel) conModel).getGeoConditionDescription();
  }
}
