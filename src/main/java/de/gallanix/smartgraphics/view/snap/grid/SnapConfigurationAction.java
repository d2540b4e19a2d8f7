/*
 * Action that opens the snapping settings dialog on a working copy of the snapping configuration
 * model. Edits in the dialog touch only the model returned by getClone; the shared model takes
 * them over through adopt only when the dialog was not canceled, so canceling discards them.
 */
package de.gallanix.smartgraphics.view.snap.grid;

import de.gallanix.smartgraphics.view.SmartGraphicsIconResoures;
import de.gallanix.smartgraphics.view.snap.SnappingConfigurationDialogPage;
import de.gallanix.smartgraphics.view.snap.SnappingConfigurationModel;

import java.awt.Component;

import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;

public class SnapConfigurationAction extends SmartAction {

  private final SnappingConfigurationModel snapConfigurationModel;

  public SnapConfigurationAction(SnappingConfigurationModel snapConfigurationModel) {
    super(SmartGraphicsIconResoures.GRID_ICON);
    setToolTipText("Snapping-Einstellungen");
    this.snapConfigurationModel = snapConfigurationModel;
  }

  protected void execute(Component parentComponent) {
    SnappingConfigurationModel temporaryModel = snapConfigurationModel.getClone();
    UserDialog gridConfigurationDialog =
        new UserDialog(parentComponent, new SnappingConfigurationDialogPage(temporaryModel));
    gridConfigurationDialog.show();
    // Read right after show returns; a canceled dialog leaves the shared model as it was.
    if (!gridConfigurationDialog.isCanceled()) {
      snapConfigurationModel.adopt(temporaryModel);
    }
  }
}
