/*
 * Builds a three-column form with two checkboxes and two spinners, each bound both ways to a grid
 * configuration model. Every widget gets a model listener that copies the model's value into it,
 * an initial value, and a widget listener that writes the user's change back to the model. The
 * model's equality check ends the echo: a value written back from the model finds an equal
 * configuration and fires nothing. Spacings are shown and entered in centimetres and converted to
 * and from the model's quantities.
 */
package de.gallanix.smartgraphics.view.grid;

import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.lib.basics.measure.Unit;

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

import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class GridConfigurationPanel {

  /**
   * Checkboxes span all three columns. Each spacing row fills them with a label, a spinner and a
   * unit label.
   */
  private static final int COLUMN_COUNT = 3;
  /**
   * Unit of the spinner values. The trailing label in addSpacingInputField is hard-coded to match
   * it.
   */
  private static final Unit SPACING_UNIT = Unit.CENTIMETER;

  private GridConfigurationModel gridConfigurationModel;
  private JPanel content;

  public GridConfigurationPanel(GridConfigurationModel gridConfigurationModel) {
    this.gridConfigurationModel = gridConfigurationModel;
    // The layout must exist before the add methods run, and their call order fixes the row order
    // of the form.
    this.content = new JPanel(new GridDialogLayout(COLUMN_COUNT, false));

    addSnappingEnabledCheckBox();
    addGridVisibleCheckBox();
    addHorizontalSpacingInputField();
    addVerticalSpacingInputField();
  }

  public JPanel getContent() {
    return content;
  }

  private void addSnappingEnabledCheckBox() {
    final JCheckBox snappingEnabledCheckBox = new JCheckBox("Snapping aktivieren"); //$NON-NLS-1$
    gridConfigurationModel.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        snappingEnabledCheckBox.setSelected(gridConfigurationModel.isSnappingEnabled());
      }
    });

    // JCheckBox.setSelected fires no action event, so this initial sync and the model listener
    // never reach the model. Only user clicks do.
    snappingEnabledCheckBox.setSelected(gridConfigurationModel.isSnappingEnabled());

    snappingEnabledCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        gridConfigurationModel.setSnappingEnabled(snappingEnabledCheckBox.isSelected());
      }
    });
    addCheckBox(snappingEnabledCheckBox);
  }

  private void addGridVisibleCheckBox() {
    final JCheckBox gridVisibleCheckBox = new JCheckBox("Gitterlinien anzeigen"); //$NON-NLS-1$
    gridConfigurationModel.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        gridVisibleCheckBox.setSelected(gridConfigurationModel.isGridVisible());
      }
    });

    gridVisibleCheckBox.setSelected(gridConfigurationModel.isGridVisible());

    gridVisibleCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        gridConfigurationModel.setGridVisible(gridVisibleCheckBox.isSelected());
      }
    });
    addCheckBox(gridVisibleCheckBox);
  }

  private void addCheckBox(JCheckBox checkBox) {
    GridDialogLayoutData layoutData = new GridDialogLayoutData();
    layoutData.setHorizontalSpan(COLUMN_COUNT);
    content.add(checkBox, layoutData);
  }

  private void addHorizontalSpacingInputField() {
    // The spinner starts at 1.0 cm and is limited to 0.1 to 5.0 cm in steps of 0.1.
    final SpinnerNumberModel horizontalSpacingModel = new SpinnerNumberModel(1.0, 0.1, 5.0, 0.1);

    gridConfigurationModel.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        horizontalSpacingModel.setValue(new Double(gridConfigurationModel.getHorizontalGridSpacing()
            .getAmountIn(SPACING_UNIT)));
      }
    });
    // The value is set before the spinner's own listener is attached, so this initial sync does
    // not write back into the model.
    horizontalSpacingModel.setValue(new Double(gridConfigurationModel.getHorizontalGridSpacing().getAmountIn(
        SPACING_UNIT)));
    // Any spinner change, including one made by the model listener above, builds a new quantity
    // and calls the setter. When it equals the current spacing, the model fires nothing.
    horizontalSpacingModel.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        gridConfigurationModel.setHorizontalGridSpacing(new Quantity(horizontalSpacingModel.getNumber()
            .doubleValue(), SPACING_UNIT));
      }
    });
    addSpacingInputField("Horizontaler Abstand:", horizontalSpacingModel);
  }

  private void addVerticalSpacingInputField() {
    // Same wiring as the horizontal field, applied to the vertical spacing.
    final SpinnerNumberModel verticalSpacingModel = new SpinnerNumberModel(1.0, 0.1, 5.0, 0.1);

    gridConfigurationModel.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        verticalSpacingModel.setValue(new Double(gridConfigurationModel.getVerticalGridSpacing().getAmountIn(
            SPACING_UNIT)));
      }
    });
    verticalSpacingModel.setValue(new Double(gridConfigurationModel.getVerticalGridSpacing()
        .getAmountIn(SPACING_UNIT)));
    verticalSpacingModel.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        gridConfigurationModel.setVerticalGridSpacing(new Quantity(verticalSpacingModel.getNumber().doubleValue(),
            SPACING_UNIT));
      }
    });
    addSpacingInputField("Vertikaler Abstand:", verticalSpacingModel);
  }

  private void addSpacingInputField(String description, SpinnerNumberModel spacingModel) {
    content.add(new JLabel(description), GridDialogLayoutData.RIGHT);
    JSpinner jSpinner = new JSpinner(spacingModel);
    JSpinner.NumberEditor numberEditor = (JSpinner.NumberEditor) jSpinner.getEditor();
    // English symbols make the editor use a dot as decimal separator whatever the default locale,
    // showing 1.5 rather than 1,5.
    numberEditor.getFormat().setDecimalFormatSymbols(new DecimalFormatSymbols(Locale.ENGLISH));
    content.add(jSpinner);
    content.add(new JLabel("cm"));
  }

}
