/*
 * Dialog panel row with a label and a text field for a workflow print name. Each edit is written
 * into the shared SaveWorkflowDialogModel, and pressing Enter asks the dialog to finish.
 * Validation reads the name back from the model and checks it against the existing names given at
 * construction.
 */
package de.gallanix.cadenza.workflow.pro.dialog;

import de.gallanix.cadenza.workflow.pro.WorkflowProResources;
import de.gallanix.lib.basics.StringUtilities;
import de.gallanix.lib.resources.IResources;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.dialog.input.AbstractSmartDialogPanel;
import net.gallanix.commons.swing.events.AbstractDocumentChangeListener;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class PrintNameDialogComponent extends AbstractSmartDialogPanel {

  private static final IResources RESOURCES = WorkflowProResources.getInstance();
  private static final IBasicMessage NO_PRINT_NAME_MESSAGE = new BasicMessage(
      RESOURCES.getString("SaveWorkflowDialogPage.NoPrintNameMessage"), MessageType.ERROR); //$NON-NLS-1$
  private static final IBasicMessage NAME_ALREADY_EXISTS = new BasicMessage(
      RESOURCES.getString("SaveWorkflowDialogPage.NameExistsMessage"), MessageType.ERROR); //$NON-NLS-1$
  private final SaveWorkflowDialogModel model;
  private final Set existingNames;
  private JTextField nameTextField;

  public PrintNameDialogComponent(SaveWorkflowDialogModel model, String[] existingNames) {
    this.model = model;
    // The copy into a set makes lookups constant-time and collapses duplicate names.
    this.existingNames = new HashSet(Arrays.asList(existingNames));
  }

  @Override
  public int getColumnCount() {
    return 2;
  }

  @Override
  public void fillInto(JPanel panel, int columnCount) {
    panel.add(new JLabel(RESOURCES.getString("SaveWorkflowDialogPage.NameLabel"))); //$NON-NLS-1$
    nameTextField = new JTextField();
    // A JTextField fires action events when Enter is pressed, so Enter submits the dialog.
    nameTextField.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        fireRequestFinish();
      }
    });
    // Writes every edit through to the model. The model fires a change event only when the text
    // actually differs from the stored name.
    nameTextField.getDocument().addDocumentListener(new AbstractDocumentChangeListener() {
      protected void documentChanged() {
        model.setPrintName(nameTextField.getText());
      }
    });
    panel.add(nameTextField, GridDialogLayoutData.FILL_HORIZONTAL);
  }

  public void addChangeListener(IChangeListener listener) {
    model.addChangeListener(listener);
  }

  /**
   * Null means the name is valid. The blank check runs first, so an empty or whitespace-only name
   * always gets the no-name message. The duplicate check is exact and untrimmed, so "a " does not
   * clash with "a".
   */
  public IBasicMessage createOptionalCurrentMessage() {
    if (StringUtilities.isNullOrTrimmedEmpty(model.getPrintName())) {
      return NO_PRINT_NAME_MESSAGE;
    }
    if (existingNames.contains(model.getPrintName())) {
      return NAME_ALREADY_EXISTS;
    }
    return null;
  }

  /**
   * nameTextField exists only after fillInto has run, so this works only once the panel has been
   * built.
   */
  public void requestFocus() {
    nameTextField.requestFocus();
  }
}
