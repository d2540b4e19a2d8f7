/*
 * Wizard for loading conditions from an Excel file. A file page and a column page share one model,
 * and finishing applies the condition table that the model's preview produced.
 */
package de.gallanix.cadenza.selection.pro.view.condition.settingspersistence;

import de.gallanix.cadenza.pro.view.wizard.AbstractWizardPageManager;

import java.awt.Component;

import javax.swing.table.TableModel;

import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;

public class LoadConditionExcelPageManager extends AbstractWizardPageManager {

  private final LoadConditionExcelModel model;

  public LoadConditionExcelPageManager(LoadConditionExcelModel model,
      IWizardConfiguration wizard) {
    this.model = model;
    addPages(wizard);
  }

  private void addPages(IWizardConfiguration wizard) {
    addPage(new LoadConditionExcelFileChooserPage(model, wizard));
    addPage(new LoadConditionExcelChooseColumnsPage(model, wizard));
  }

  @Override
  public boolean performFinish(Component parentComponent) {
    LoadConditionExcelPreviewData previewData = model.getPreviewData();
    // Key rows without a matching condition are shown to the user first. Cancelling that dialog
    // returns false and applies nothing.
    if (previewData.isInvalidRows()) {
      UserDialog dialog = new UserDialog(parentComponent, new LoadConditionExcelInvalidValuesPage(
          model));
      dialog.show();
      if (dialog.isCanceled()) {
        return false;
      }
    }
    TableModel tableModel = previewData.getConditionTableModel();
    // Only a non-null condition table is handed to the context.
    if (tableModel != null) {
      model.getContext().applySettings(tableModel);
    }
    return true;
  }
}
