/*
 * Saves the current result as a ResultWorkflow. The dialog page is created with a fixed false
 * flag. The workflow records the data source name of the current result, the editable and
 * asynchronous choices from the dialog model, and the source data.
 */
package de.gallanix.cadenza.workflow.pro;

import de.gallanix.cadenza.core.businessobject.processing.IProcessingBaseObject;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;
import de.gallanix.cadenza.workflow.IWorkflow;
import de.gallanix.cadenza.workflow.ResultWorkflow;
import de.gallanix.cadenza.workflow.pro.dialog.SaveWorkflowDialogModel;
import de.gallanix.cadenza.workflow.pro.dialog.SaveWorkflowDialogPage;

import net.gallanix.commons.swing.dialog.userdialog.IDialogPage;

public class SaveAsResultWorkflowProcessing extends AbstractWorkflowProcessing {

  public SaveAsResultWorkflowProcessing(ICadenzaModel cadenzaModel, ITableResultFactory resultFactory) {
    super(resultFactory, cadenzaModel);
  }

  @Override
  protected IDialogPage createDialogPage(SaveWorkflowDialogModel model, String[] names) {
    return new SaveWorkflowDialogPage(model, names, false);
  }

  /**
   * The data source name stays null when the current result's metadata has no data source, and
   * ResultWorkflow then receives null for it.
   */
  @Override
  protected IWorkflow createWorkflow(
      SaveWorkflowDialogModel model, IEditableResultSourceData resultSourceData) {
    ICadenzaModel cadenzaModel = getCadenzaModel();
    cadenzaModel.getModifiableRepositoryLocation();
    String dataSourceName = null;
    IDataSourceDescription dataSource = getResultContext().getResult().getMetaData().getDataSource();
    if (dataSource != null) {
      dataSourceName = dataSource.getId().getName();
    }
    return new ResultWorkflow(
        dataSourceName,
        model.isEditable(),
        model.isAsynchronous(), resultSourceData);
  }

  @Override
  public IProcessingBaseObject getBaseObject() {
    return null;
  }
}
