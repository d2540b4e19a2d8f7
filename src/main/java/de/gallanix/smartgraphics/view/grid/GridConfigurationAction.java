/*
 * Toolbar action that lets the user edit the grid settings on a copy of the live model. The result
 * is committed only when the dialog is confirmed.
 */
package de.gallanix.smartgraphics.view.grid;

import de.gallanix.smartgraphics.view.SmartGraphicsIconResoures;

import java.awt.Component;

import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;

public class GridConfigurationAction extends SmartAction {

  private final GridConfigurationModel gridConfigurationModel;

  public GridConfigurationAction(GridConfigurationModel gridConfigurationModel) {
    super(SmartGraphicsIconResoures.GRID_ICON);
    setToolTipText("Snapping-Einstellungen");
    this.gridConfigurationModel = gridConfigurationModel;
  }

  @Override
  protected void execute(Component parentComponent) {
    // The dialog page and its panel write straight into the model they are given. Editing a
    // temporary copy keeps the live grid unchanged until the user confirms, and cancelling simply
    // drops the copy.
    final GridConfigurationModel temporaryModel = new GridConfigurationModel(gridConfigurationModel.getGridConfiguration());
    UserDialog gridConfigurationDialog = new UserDialog(parentComponent, new GridConfigurationDialogPage(temporaryModel));
    gridConfigurationDialog.show();
    if (!gridConfigurationDialog.isCanceled()) {
      // Replaces the whole configuration in one call. Listeners of the live model get at most one
      // change event, and none if nothing differs.
      gridConfigurationModel.setGridConfiguration(temporaryModel.getGridConfiguration());
    }
  }
}
