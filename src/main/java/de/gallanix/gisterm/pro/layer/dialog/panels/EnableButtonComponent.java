/*
 * Pairs a check box with an action button in one dialog row and keeps the check box in two-way
 * sync with a BooleanModel, so other code can read or set the check state through the model.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import net.gallanix.commons.core.model.BooleanModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;
import net.gallanix.commons.swing.util.ToggleComponentEnabler;

/** Erzeugt eine CheckBox mit einem Button, der nur "aktiv" ist, wenn die CheckBox ausgewählt ist. */
public class EnableButtonComponent implements IDialogComponent {

  private final JCheckBox checkBox;
  private final JButton button;
  private final BooleanModel checkBoxModel = new BooleanModel();

  public EnableButtonComponent(String title, Action action) {
    checkBox = new JCheckBox(title);
    button = new JButton(action);
    ToggleComponentEnabler.connect(checkBox, button);
    // Model changes are pushed into the check box; setSelected fires no ActionEvent, so this does
    // not loop back through the action listener below.
    checkBoxModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        updateCheckBox();
      }
    });
    // Makes the check box start out matching the model's initial value.
    updateCheckBox();
    
    checkBox.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        // A user click writes the new state into the model, which then calls updateCheckBox with
        // the same value.
        checkBoxModel.setValue(checkBox.isSelected());
      }
    });
  }
  
  private void updateCheckBox() {
    checkBox.setSelected(checkBoxModel.getValue());
  }
  
  @Override
  public int getColumnCount() {
    return 2;
  }

  @Override
  public void fillInto(JPanel panel, int columnCount) {
    GridDialogLayoutData checkBoxLayoutData = new GridDialogLayoutData(GridDialogLayoutData.FILL_HORIZONTAL);
    // The check box fills every column but the last, which holds the button; with four columns it
    // spans three.
    checkBoxLayoutData.setHorizontalSpan(columnCount - 1);
    panel.add(checkBox, checkBoxLayoutData);
    panel.add(button, -1);
  }
  
  public BooleanModel getCheckBoxModel() {
    return checkBoxModel;
  }
}
