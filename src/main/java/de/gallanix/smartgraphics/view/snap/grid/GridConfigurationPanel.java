/*
 * Builds the grid settings form: two check boxes for snapping and grid visibility, then two
 * spinner rows for horizontal and vertical spacing, in that order. Each control is bound both ways
 * to the configuration model: a model change listener pushes the current value into the control,
 * and a control listener writes user edits back through the model's setters. The model's equality
 * check keeps the two directions from looping, since writing back an unchanged value fires
 * nothing.
 */
package de.gallanix.smartgraphics.view.snap.grid;

import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.view.snap.AbstractSnappingConfigurationPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class GridConfigurationPanel extends AbstractSnappingConfigurationPanel {

  /**
   * One row per spacing holds a label, a spinner and a unit label; check boxes span all three
   * columns.
   */
  final static int COLUMN_COUNT = 3;
  private final GridConfigurationModel gridConfigurationModel;

  /**
   * The order of these calls fixes the row order in the layout.
   */
  public GridConfigurationPanel(GridConfigurationModel gridConfigurationModel) {
    this.gridConfigurationModel = gridConfigurationModel;
    content = new JPanel(new GridDialogLayout(COLUMN_COUNT, false));
    addSnappingEnabledCheckBox();
    addGridVisibleCheckBox();
    addHorizontalSpacingInputField();
    addVerticalSpacingInputField();
  }

  private void addSnappingEnabledCheckBox() {
    final JCheckBox snappingEnabledCheckBox = new JCheckBox("Snapping auf Gitter aktivieren");
    gridConfigurationModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        snappingEnabledCheckBox.setSelected(gridConfigurationModel.isSnappingEnabled());
      }
    });
    // Synced before the action listener is attached; setSelected on a JCheckBox fires no action
    // event, so model-driven updates never call back into the model.
    snappingEnabledCheckBox.setSelected(gridConfigurationModel.isSnappingEnabled());
    snappingEnabledCheckBox.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        gridConfigurationModel.setSnappingEnabled(snappingEnabledCheckBox.isSelected());
      }
    });
    addCheckBox(snappingEnabledCheckBox, COLUMN_COUNT);
  }

  private void addGridVisibleCheckBox() {
    final JCheckBox gridVisibleCheckBox = new JCheckBox("Gitterlinien anzeigen");
    gridConfigurationModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        gridVisibleCheckBox.setSelected(gridConfigurationModel.isGridVisible());
      }
    });
    gridVisibleCheckBox.setSelected(gridConfigurationModel.isGridVisible());
    gridVisibleCheckBox.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        gridConfigurationModel.setGridVisible(gridVisibleCheckBox.isSelected());
      }
    });
    addCheckBox(gridVisibleCheckBox, COLUMN_COUNT);
  }

  private void addHorizontalSpacingInputField() {
    // Range 0.1 to 5.0 in steps of 0.1 in SPACING_UNIT; the initial 1.0 is replaced below with the
    // model's value.
    final SpinnerNumberModel horizontalSpacingModel = new SpinnerNumberModel(1.0, 0.1, 5.0, 0.1);
    gridConfigurationModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        horizontalSpacingModel.setValue(new Double(gridConfigurationModel.getHorizontalGridSpacing().getAmountIn(
            SPACING_UNIT)));
      }
    });
    // Set before the spinner's own listener is added, so loading the model's value does not write
    // it back into the model.
    horizontalSpacingModel.setValue(new Double(gridConfigurationModel.getHorizontalGridSpacing().getAmountIn(
        SPACING_UNIT)));
    horizontalSpacingModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent eve) {
        // Runs on every spinner change, including those made by the model listener above;
        // SpinnerNumberModel only notifies when the value actually differs, and the model then
        // ignores an equal configuration.
        gridConfigurationModel.setHorizontalGridSpacing(new Quantity(
            horizontalSpacingModel.getNumber().doubleValue(),
            SPACING_UNIT));
      }
    });
    addSpacingInputField("Horizontaler Abstand:", horizontalSpacingModel);
  }

  private void addVerticalSpacingInputField() {
    final SpinnerNumberModel verticalSpacingModel = new SpinnerNumberModel(1.0, 0.1, 5.0, 0.1);
    gridConfigurationModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        verticalSpacingModel.setValue(new Double(gridConfigurationModel.getVerticalGridSpacing().getAmountIn(
            SPACING_UNIT)));
      }
    });
    verticalSpacingModel.setValue(new Double(gridConfigurationModel.getVerticalGridSpacing().getAmountIn(
        SPACING_UNIT)));
    verticalSpacingModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent eve) {
        gridConfigurationModel.setVerticalGridSpacing(new Quantity(
            verticalSpacingModel.getNumber().doubleValue(),
            SPACING_UNIT));
      }
    });
    addSpacingInputField("Vertikaler Abstand:", verticalSpacingModel);
  }

  private void addSpacingInputField(String description, SpinnerNumberModel spacingModel) {
    // Right-aligned label, then spinner, then unit label, filling the three columns of one row.
    content.add(new JLabel(description), GridDialogLayoutData.RIGHT);
    JSpinner jSpinner = new JSpinner(spacingModel);
    final JSpinner.NumberEditor numberEditor = (JSpinner.NumberEditor) jSpinner.getEditor();
    // English symbols make the editor use a dot as decimal separator, so 1.5 shows as 1.5
    // regardless of the default locale.
    numberEditor.getFormat().setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.ENGLISH));
    content.add(jSpinner);
    content.add(new JLabel("cm"));
  }
}
