/*
 * Runs the import result wizard and hands its outcome to the application's result management.
 * execute returns early if the dialog was canceled. Otherwise it wraps the selected import model's
 * table model as a table result and converts it to a typed result when requested. It then sets the
 * result as current. A failed conversion is shown to the user as an error message and is not
 * thrown on.
 */
package de.gallanix.cadenza.tableimport.view;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.businessobject.result.TableResultTransformer;
import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.cadenza.core.repository.datasource.ICadenzaDataSources;
import de.gallanix.cadenza.core.repository.repositories.IDataSourcesProvider;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.tableimport.model.ImportResultConfiguration;
import de.gallanix.cadenza.tableimport.model.ImportResultModel;

import java.awt.Component;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.IActionConfiguration;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.wizard.WizardDialog;

public class ImportResultAction extends SmartAction {

  private final ICadenzaModel cadenzaModel;

  public ImportResultAction(ICadenzaModel cadenzaModel, IActionConfiguration actionConfiguration) {
    super(actionConfiguration);
    Ensure.ensureArgumentNotNull(cadenzaModel);
    this.cadenzaModel = cadenzaModel;
  }

  @Override
  protected void execute(Component parentComponent) {
    // Every object type the repository knows is passed in so that the object type selection page
    // can offer it.
    final ImportResultConfiguration importResultConfiguration = new ImportResultConfiguration(1,
        true, cadenzaModel.getRepositoryModel().getRepository().getCadenzaObjectTypes().getAll());
    final ImportResultWizardConfiguration configuration = new ImportResultWizardConfiguration(
        importResultConfiguration);
    final WizardDialog dialog = new WizardDialog(parentComponent, configuration);
    dialog.show();
    if (dialog.isCanceled()) {
      return;
    }
    // The model is read only after the dialog closed without cancel, so it holds the choices made
    // on the wizard pages.
    final ImportResultModel model = configuration.getModel();
    final ITableResult tableResult = new ImportResultTableResult(model
        .getSelectedTableImportModel().getTableModel());
    final ITableResult transformedTableResult;
    try {
      // A typed result requires conversion; otherwise the untyped table result is used unchanged.
      if (model.getObjectTypeSelectionModel().getResultTypedModel().getValue()) {
        transformedTableResult = transformTableResult(model, tableResult);
      }
      else {
        transformedTableResult = tableResult;
      }
      // Because setResult sits after the conversion inside the try, a failed conversion leaves the
      // current result as it was.
      cadenzaModel.getResultManagement().setResult(transformedTableResult);
    }
    catch (ExecutionFailedException e) {
      SwingMessageIndicator.showMessage(parentComponent,
          new Message("Das Erzeugen des Ergebnisses ist fehlgeschlagen", MessageType.ERROR, e));
    }
  }

  /**
   * Resolves the data sources of the repository's default category and converts the table using
   * several inputs: the selected object type, the decimal separator chosen on the import page and
   * the data source name from the selection page.
   */
  private ITableResult transformTableResult(ImportResultModel model, ITableResult tableResult)
      throws ExecutionFailedException {
    final IDataSourcesProvider dataSourcesProvider = cadenzaModel.getRepositoryModel()
        .getRepository();
    final DataSourceCategory dataSourceCategory = dataSourcesProvider.getDataSourceCategories()
        .getDefaultCategory();
    final ICadenzaDataSources dataSources = dataSourcesProvider.getDataSources()
        .getDataSources(dataSourceCategory);
    final TableResultTransformer transformer = new TableResultTransformer(dataSources, model
        .getObjectTypeSelectionModel().getSelectedObjectType(), cadenzaModel
        .getExtensionProvider(), model.getSelectedTableImportModel().getDecimalSeparator()
        .getCharacter());
    return transformer.transformTableResult(tableResult, model
        .getObjectTypeSelectionModel().getDataSourceSelectionModel().getDataSourceName(),
        dataSourceCategory);
  }
}
