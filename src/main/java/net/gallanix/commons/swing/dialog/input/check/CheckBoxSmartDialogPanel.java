/*
 * Keeps a check box and a boolean model in step. A click writes the selection into the model, and
 * any model change writes back into the box and notifies the panel's change listeners. The box
 * spans the whole row of the page grid.
 */
package net.gallanix.commons.swing.dialog.input.check;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import net.gallanix.commons.core.model.BooleanModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.input.AbstractSmartDialogPanel;
import net.gallanix.commons.swing.layout.GridDialogLayoutDataFactory;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

/** A check box bound to a boolean model. */
public class CheckBoxSmartDialogPanel extends AbstractSmartDialogPanel {

  private final JCheckBox checkBox;

  public CheckBoxSmartDialogPanel(final BooleanModel model, String text) {
    Ensure.ensureArgumentNotNull(model);
    checkBox = new JCheckBox(text, model.getValue());
    // Clicks go only to the model; the model's change listener then calls fireStateChanged, so
    // listeners hear of user edits through the model.
    checkBox.addActionListener(e -> model.setValue(checkBox.isSelected()));
    model.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        checkBox.setSelected(model.getValue());
        fireStateChanged();
      }
    });
  }

  @Override
  public int getColumnCount() {
    return 1;
  }

  @Override
  public void fillInto(JPanel panel, int columnCount) {
    panel.add(checkBox, GridDialogLayoutDataFactory.createHorizontalSpanData(columnCount, GridDialogLayoutData.FILL_HORIZONTAL));
  }

  public void setEnabled(boolean enabled) {
    checkBox.setEnabled(enabled);
  }

  @Override
  public void requestFocus() {
    checkBox.requestFocusInWindow();
  }
}
