/*
 * First page of the Excel condition import wizard. It lets the user pick one Excel file into the
 * shared model's file model, and it reports the state of that choice as its message. Picking a
 * file makes the model reload the sheet and fire a change event. The listener registered in
 * createContent then lets the page re-check its input on every such change. The page never lets
 * the wizard finish, so the user has to go on to the manager's next page.
 */
package de.gallanix.cadenza.selection.pro.view.condition.settingspersistence;

import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.lib.gui.filechooser.FileSelectionComponent;
import de.gallanix.lib.gui.filechooser.configuration.OneFileFilterOpenConfiguration;
import de.gallanix.lib.resources.IResources;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;
import net.gallanix.commons.swing.filechooser.configuration.IFileChooserOpenConfiguration;
import net.gallanix.commons.swing.filechooser.filefilter.ExtensionFileFilter;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;

public class LoadConditionExcelFileChooserPage extends AbstractLoadConditionWizardPage {

  private static final IResources resources = SelectionProResources.getInstance();
  private static final String DESCRIPTION = resources
      .getString("LoadConditionExcel.FileChooserPage.description"); //$NON-NLS-1$
  private static final String TITLE = resources
      .getString("LoadConditionExcel.FileChooserPage.title"); //$NON-NLS-1$
  private final static BasicMessage DEFAULT_MESSAGE = new BasicMessage(
      resources.getString("LoadConditionExcel.FileChooserPage.defaultMessage")); //$NON-NLS-1$
  private final static BasicMessage NO_FILE_MESSAGE = new BasicMessage(
      resources.getString("LoadConditionExcel.FileChooserPage.noFileMessage"), MessageType.ERROR); //$NON-NLS-1$
  private final static IBasicMessage DATA_LOAD_FAILED_MESSAGE = new BasicMessage(
      resources.getString("LoadConditionExcel.FileChooserPage.dataLoadFailedMessage"), MessageType.ERROR); //$NON-NLS-1$
  private final static IBasicMessage NOT_ENOUGH_COLUMNS_MESSAGE = new BasicMessage(
      resources.getString("LoadConditionExcel.FileChooserPage.notEnoughColumnsMessage"), MessageType.ERROR); //$NON-NLS-1$
  private final static IBasicMessage NOT_ENOUGH_ROWS_MESSAGE = new BasicMessage(
      resources.getString("LoadConditionExcel.FileChooserPage.notEnoughRowsMessage"), MessageType.ERROR); //$NON-NLS-1$
  private final static IBasicMessage TABLE_NOT_SUITABLE_MESSAGE = new BasicMessage(
      resources.getString("LoadConditionExcel.FileChooserPage.tableNotSuitableMessage"), MessageType.ERROR); //$NON-NLS-1$
  /**
   * Set only in createContent. requestFocus dereferences it, so the content must be created before
   * focus is requested.
   */
  private FileSelectionComponent selectionComponent;

  protected LoadConditionExcelFileChooserPage(LoadConditionExcelModel model,
      IWizardConfiguration wizard) {
    super(DESCRIPTION, TITLE, DEFAULT_MESSAGE, model, wizard);
  }

  /**
   * Returns the first problem found, checked in this order: no file, sheet not loaded, fewer
   * columns than key attributes, no data rows, and any key attribute without a column. The order
   * matters because getExcelData returns null until loading succeeds, so the later checks would
   * throw if they ran before the load check. Example: with 3 key attributes and a loaded sheet of
   * 2 columns, the result is the not-enough-columns message, even if the sheet also has no rows.
   */
  @Override
  protected IBasicMessage createCurrentMessage() {
    LoadConditionExcelModel model = getModel();
    if (model.getFileModel().getFile() == null) {
      return NO_FILE_MESSAGE;
    }
    if (!model.isExcelDataLoaded()) {
      return DATA_LOAD_FAILED_MESSAGE;
    }
    if (model.getExcelData().getColumnCount() < model.getKeyAttributes().getKeyAttributeCount()) {
      return NOT_ENOUGH_COLUMNS_MESSAGE;
    }
    if (model.getExcelData().getRowCount() == 0) {
      return NOT_ENOUGH_ROWS_MESSAGE;
    }
    // Every key attribute must have been given a column. The model leaves a mapping null when no
    // column of the sheet supports that attribute's type.
    for (int keyAttributeIndex = 0; keyAttributeIndex < model.getKeyAttributes()
        .getKeyAttributeCount(); keyAttributeIndex++) {
      if (model.getKeyAttributes().getMapping(keyAttributeIndex).getExcelColumn() == null) {
        return TABLE_NOT_SUITABLE_MESSAGE;
      }
    }
    return DEFAULT_MESSAGE;
  }

  @Override
  protected JComponent createContent() {
    // The three grid columns match the span passed to fillInto below.
    JPanel panel = new JPanel(new GridDialogLayout(3, false));
    IFileChooserOpenConfiguration fileChooserConfig = new OneFileFilterOpenConfiguration(false,
        ExtensionFileFilter.EXCEL_FILE_FILTER, "Excel-Datei öffnen"); //$NON-NLS-1$
    LoadConditionExcelModel model = getModel();
    // Binding the component to the model's file model is what triggers loading. The model listens
    // to that file model and reloads the sheet whenever the chosen file changes.
    selectionComponent = FileSelectionComponent
        .createOpenComponent(
            fileChooserConfig,
            resources.getString("LoadConditionExcel.FileChooserPage.FileChooser.labelText"), //$NON-NLS-1$
            model.getFileModel());
    selectionComponent.fillInto(panel, 3);
    // Revalidates the page on every model change, including the change fired after a file has
    // loaded or failed to load.
    model.addChangeListener(getCheckInputValidListener());
    return panel;
  }

  @Override
  public boolean isApplicable() {
    return true;
  }

  @Override
  public boolean canFinish() {
    return false;
  }

  @Override
  public void performHelp() {
  }

  @Override
  public boolean isHelpAvailable() {
    return false;
  }

  @Override
  public void requestFocus() {
    selectionComponent.requestFocus();
  }
}
