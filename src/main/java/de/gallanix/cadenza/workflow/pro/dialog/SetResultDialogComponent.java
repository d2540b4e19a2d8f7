/*
 * Swing dialog section with one checkbox that copies its selected state into the save-workflow
 * model's set-result value each time the user toggles it. Change listeners are registered on that
 * model rather than on this component, so listeners follow the model's changes. The section never
 * supplies a status message.
 */
package de.gallanix.cadenza.workflow.pro.dialog;

import de.gallanix.cadenza.workflow.pro.WorkflowProResources;
import de.gallanix.lib.resources.IResources;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.input.AbstractSmartDialogPanel;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class SetResultDialogComponent extends AbstractSmartDialogPanel {

  private static final IResources RESOURCES = WorkflowProResources.getInstance();

  private final SaveWorkflowDialogModel model;

  public SetResultDialogComponent(SaveWorkflowDialogModel model) {
    this.model = model;
  }

  @Override
  public int getColumnCount() {
    return 1;
  }

  @Override
  public void fillInto(JPanel panel, int columnCount) {
    final JCheckBox setResultCheckBox = new JCheckBox(
        RESOURCES.getString("SaveWorkflowDialogPage.SetResultLabel")); //$NON-NLS-1$
    setResultCheckBox.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // The handler reads isSelected when the action fires, so the model receives the state
        // after the click.
        model.getSetResultModel().setValue(setResultCheckBox.isSelected());
      }
    });
    GridDialogLayoutData data = new GridDialogLayoutData();
    // Spanning all columns the caller passes keeps the checkbox on its own row; getColumnCount
    // asks for 1, so with that value the span is one cell.
    data.setHorizontalSpan(columnCount);
    panel.add(setResultCheckBox, data);
  }

  @Override
  public void addChangeListener(ChangeListener listener) {
    model.addChangeListener(listener);
  }

  @Override
  public IBasicMessage createOptionalCurrentMessage() {
    // Returns no message in every state, since this section has nothing to validate.
    return null;
  }

}
