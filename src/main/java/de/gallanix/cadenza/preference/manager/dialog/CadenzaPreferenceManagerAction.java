/*
 * Menu action that opens the preferences dialog on a model freshly read from the stored
 * preferences. If the dialog is not canceled, it reads a second reference model from the
 * preferences, writes the edited model back, and compares the two to decide whether to tell the
 * user that a restart is needed.
 */
package de.gallanix.cadenza.preference.manager.dialog;

import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.preference.manager.framework.CadenzaPreferenceEditorRegistry;
import de.gallanix.cadenza.pro.module.preferences.ICadenzaPreferences;
import de.gallanix.lib.gui.resources.BasicActionIconResources;

import java.awt.Component;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.action.ActionConfiguration;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;

public class CadenzaPreferenceManagerAction extends SmartAction {

  private final CadenzaPreferenceEditorRegistry editorRegistry;
  private final ICadenzaPreferences preferences;

  public CadenzaPreferenceManagerAction(
      CadenzaPreferenceEditorRegistry editorRegistry,
      ICadenzaPreferences preferences) {
    super(new ActionConfiguration("Einstellungen...", BasicActionIconResources.PROPERTIES_ICON));
    this.editorRegistry = editorRegistry;
    this.preferences = preferences;
  }

  @Override
  protected void execute(Component parentComponent) {
    final CadenzaPreferenceManagerModel model = createModel(preferences);
    final UserDialog dialog = new UserDialog(parentComponent, new CadenzaPreferenceManagerDialogPage(
        model,
        editorRegistry));
    dialog.show();
    // On cancel nothing is written, and the edited model is discarded.
    if (dialog.isCanceled()) {
      return;
    }
    // The reference copy must be read before writeToPreferences runs, so that it still holds the
    // values stored before this dialog.
    final CadenzaPreferenceManagerModel referenceModel = createModel(preferences);
    editorRegistry.writeToPreferences(model, preferences);
    // Only an information message is shown; the written preferences stay as they are.
    if (model.isRestartNeededForChanges(referenceModel)) {
      SwingMessageIndicator.showMessage(
          parentComponent,
          new Message("Einige Einstellungen werden erst nach einem Neustart der Anwendung wirksam.",
              MessageType.INFORMATION));
    }
  }

  private CadenzaPreferenceManagerModel createModel(ICadenzaPreferences preferences) {
    // Each call builds a separate model and fills it from the given preferences.
    CadenzaPreferenceManagerModel model = editorRegistry.createModel();
    editorRegistry.readFromPreferences(preferences, model);
    return model;
  }
}
