/*
 * Dialog page for saving a workflow print. It stacks the name field, an editable checkbox, a
 * background-run checkbox and, when allowed, a set-result checkbox, all bound to one
 * SaveWorkflowDialogModel. Listeners on the editability and asynchrony models keep the dependent
 * checkboxes enabled or disabled so they agree with the model's derived getters.
 */
package de.gallanix.cadenza.workflow.pro.dialog;

import de.gallanix.cadenza.workflow.pro.WorkflowProResources;
import de.gallanix.lib.resources.IResources;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.input.ISmartDialogPanelsBuilder;
import net.gallanix.commons.swing.dialog.input.SmartDialogPage;
import net.gallanix.commons.swing.dialog.input.check.CheckBoxSmartDialogPanel;

public class SaveWorkflowDialogPage extends SmartDialogPage {

  private static final IResources RESOURCES = WorkflowProResources.getInstance();
  private static final IBasicMessage DEFAULT_MESSAGE = new BasicMessage(RESOURCES
      .getString("SaveWorkflowDialogPage.DefaultMessage")); //$NON-NLS-1$

  private static final String TITLE = RESOURCES.getString("SaveWorkflowDialogPage.Title"); //$NON-NLS-1$

  private final SaveWorkflowDialogModel model;
  private final PrintNameDialogComponent printNameComponent;
  private final boolean setResultSelectable;
  private CheckBoxSmartDialogPanel editabilityPanel;
  private CheckBoxSmartDialogPanel asynchronyPanel;
  private CheckBoxSmartDialogPanel setResultPanel;

  public SaveWorkflowDialogPage(
      SaveWorkflowDialogModel model,
      String[] existingNames,
      boolean setResultSelectable) {
    super(DEFAULT_MESSAGE);
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
    this.setResultSelectable = setResultSelectable;
    printNameComponent = new PrintNameDialogComponent(model, existingNames);
  }

  public String getTitle() {
    return TITLE;
  }

  public void requestFocus() {
    printNameComponent.requestFocus();
  }

  /**
   * The panels exist only after this runs, and updateEnabled depends on them, so it must not be
   * called any earlier.
   */
  protected void addPanels(ISmartDialogPanelsBuilder builder) {
    builder.add(printNameComponent);
    editabilityPanel = new CheckBoxSmartDialogPanel(
        model.getEditabilityModel(),
        "Editierbar");//TODO Diese Beschriftung sollte vermutlich aus der Resource-Datei kommen
    builder.add(editabilityPanel);
    asynchronyPanel = new CheckBoxSmartDialogPanel(
        model.getAsynchronyModel(),
        "Ausführung im Hintergrund und Versand per E-Mail (nur in Cadenza Web)");//TODO Diese Beschriftung sollte vermutlich aus der Resource-Datei kommen
    builder.add(asynchronyPanel);
    if (setResultSelectable) {
      setResultPanel = new CheckBoxSmartDialogPanel(
          model.getSetResultModel(),
          "Nach der Ausführung Ergebnis in der Ergebnisweiterverarbeitung setzen");//TODO Diese Beschriftung sollte vermutlich aus der Resource-Datei kommen
    	builder.add(setResultPanel);
    }
    // Not registered on the set-result model, because no enabled state depends on its value.
    IChangeListener changeListener = new IChangeListener() {
      @Override
      public void stateChanged() {
    	  updateEnabled();
      }
    };
    model.getEditabilityModel().addChangeListener(changeListener);
    model.getAsynchronyModel().addChangeListener(changeListener);
    // Applies the initial enabled states, since the listeners fire only on later changes.
    updateEnabled();
  }
  
  /**
   * Example: editable off and asynchrony checked makes isAsynchronous false, so the background
   * checkbox is disabled while the set-result checkbox stays enabled. Disabling a checkbox does
   * not clear its value; the model's getters ignore it instead. The guard is needed because
   * setResultPanel is only created when setResultSelectable is true.
   */
  private void updateEnabled() {
	  asynchronyPanel.setEnabled(model.isEditable());
	  if (setResultSelectable) {
		  setResultPanel.setEnabled(!model.isAsynchronous());
	  }
  }
}
