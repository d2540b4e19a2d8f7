/*
 * Builds a two-column grid in which each row pairs a check box with an editor, both bound to one
 * BooleanModel. Clicking the box writes the model. A change to the model, whatever its source,
 * updates the box and enables or disables the whole editor, so the model alone decides both
 * states.
 */
package net.gallanix.commons.swing.component;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.core.model.BooleanModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.layout.grid.GridAlignment;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.util.GuiUtilities;

/**
 * Rows of editors, each with a check box that says whether its setting is changed; an editor is
 * enabled only while its box is checked.
 */
public class SelectableChangeComponentBuilder implements IComponentContainer {

  private final JPanel content = new JPanel(new GridDialogLayout(2, false));

  public void addRow(IComponentContainer editor, final BooleanModel changedModel) {
    final JCheckBox checkBox = new JCheckBox();
    final JComponent editorContent = editor.getContent();
    // The starting state is copied here because the listener only reacts to later changes.
    checkBox.setSelected(changedModel.getValue());
    checkBox.addActionListener(e -> changedModel.setValue(checkBox.isSelected()));
    changedModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        checkBox.setSelected(changedModel.getValue());
        GuiUtilities.setContainerEnabled(editorContent, changedModel.getValue());
      }
    });
    // The editor's starting enabled state is set for the same reason.
    GuiUtilities.setContainerEnabled(editorContent, changedModel.getValue());
    GridDialogLayoutData checkBoxData = new GridDialogLayoutData();
    // Top-aligned so the box stays beside the first line of a tall editor.
    checkBoxData.setVerticalAlignment(GridAlignment.BEGINNING);
    content.add(checkBox, checkBoxData);
    content.add(editorContent, GridDialogLayoutData.FILL_HORIZONTAL);
  }

  @Override
  public JComponent getContent() {
    return content;
  }
}
