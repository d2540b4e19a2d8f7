/*
 * A control group for one axis grid: a visibility checkbox, a line-style combo box and a color
 * chooser button. Any edit fires this model's change event to its listeners. It holds no
 * GridProperties itself. setGridProperties pushes the values into the controls, and
 * getGridProperties builds a new object from them.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.grid;

import de.gallanix.cadenza.diag.DLineStyle;
import de.gallanix.cadenza.diag.GridProperties;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.swing.color.widgets.ColorChooserButton;
import net.gallanix.commons.swing.color.widgets.ColorModel;
import net.gallanix.commons.swing.color.widgets.DefaultColorChooserConfiguration;
import net.gallanix.commons.swing.layout.grid.GridAlignment;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.util.ToggleComponentEnabler;

public class GridPanel extends AbstractChangeableModel {

  private final JComponent content;

  private final JCheckBox visibleCheckBox;
  private final JComboBox lineStyleComboBox;
  private final ColorModel colorModel;

  public GridPanel() {
    visibleCheckBox = new JCheckBox("Gitternetz"); //$NON-NLS-1$
    // The combo lists only DLineStyle.getAllWithoutNone(). A non-editable JComboBox ignores
    // setSelectedItem for an item not in its list, so loading such a style keeps the previous
    // selection.
    lineStyleComboBox = new JComboBox(DLineStyle.getAllWithoutNone());
    colorModel = new ColorModel();

    // The checkbox and the combo share one listener. JComboBox.setSelectedItem can fire an
    // ActionEvent, so setGridProperties may already notify listeners while loading values.
    // JCheckBox.setSelected does not fire one.
    ActionListener changeActionListener = new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        fireChangeEvent();
      }
    };
    visibleCheckBox.addActionListener(changeActionListener);
    lineStyleComboBox.addActionListener(changeActionListener);
    colorModel.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
        fireChangeEvent();
      }
    });

    ColorChooserButton colorChooseButton = new ColorChooserButton(
        colorModel,
        new DefaultColorChooserConfiguration(true));
    JLabel colorLabel = new JLabel("Farbe:"); //$NON-NLS-1$

    ToggleComponentEnabler.connect(
        visibleCheckBox,
        new JComponent[] {
          lineStyleComboBox,
          colorLabel,
          colorChooseButton.getContent()
        });

    JPanel panel = new JPanel(new GridDialogLayout(2, false));
    panel.add(visibleCheckBox);
    panel.add(lineStyleComboBox);
    // The END alignment right-aligns the color label in the first column, under the checkbox.
    GridDialogLayoutData labelData = new GridDialogLayoutData();
    labelData.setHorizontalAlignment(GridAlignment.END);
    panel.add(colorLabel, labelData);
    panel.add(colorChooseButton.getContent());

    this.content = panel;
  }

  public JComponent getContent() {
    return content;
  }

  public void setGridProperties(GridProperties gridProperties) {
    // This expects a non-null argument, since it reads all three values from it.
    visibleCheckBox.setSelected(gridProperties.isVisible());
    lineStyleComboBox.setSelectedItem(gridProperties.getLineStyle());
    colorModel.setColor(gridProperties.getColor());
  }

  public GridProperties getGridProperties() {
    GridProperties gridProperties = new GridProperties();
    gridProperties.setVisible(visibleCheckBox.isSelected());
    // The cast holds because the combo is filled only with DLineStyle values.
    gridProperties.setLineStyle((DLineStyle)lineStyleComboBox.getSelectedItem());
    gridProperties.setColor(colorModel.getColor());
    return gridProperties;
  }

  /**
   * Focus goes to the checkbox, the first control in the group.
   */
  public void requestFocus() {
    visibleCheckBox.requestFocus();
  }

}
