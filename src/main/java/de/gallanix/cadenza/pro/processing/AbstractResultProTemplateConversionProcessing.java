/*
 * Adds a Cadenza model and service manager to the result processing base, together with a shared
 * step for reporting conversion problems. After a template conversion, a subclass passes the
 * status data to handleConversionStatus. When some rows are invalid, that step builds a table of
 * just those rows from the cached result and hands it to a handler for display.
 */
package de.gallanix.cadenza.pro.processing;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.data.table.RowDivisionTableModelWrapper;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.properties.IViewProperties;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.cadenza.core.service.IServiceManagerExtension;
import de.gallanix.cadenza.core.template.TemplateModelStatusData;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.pro.view.template.InvalidTableModelEntriesHandler;

import javax.swing.table.TableModel;

public abstract class AbstractResultProTemplateConversionProcessing extends AbstractResultProProcessing {

  private final IServiceManagerExtension serviceManager;

  private final ICadenzaModel cadenzaModel;

  public AbstractResultProTemplateConversionProcessing(
      ICadenzaModel cadenzaModel,
      IServiceManagerExtension serviceManager,
      ITableResultFactory resultFactory) {
    super(resultFactory);
    this.cadenzaModel = cadenzaModel;
    this.serviceManager = serviceManager;
  }

  @Deprecated
  protected final ICadenzaModel getCadenzaModel() {
    return cadenzaModel;
  }

  protected final IServiceManagerExtension getServiceManager() {
    return serviceManager;
  }

  /**
   * Does nothing when no rows are invalid. Otherwise the invalid row indices pick rows out of the
   * cached result's print-name table model, and the handler receives that reduced table along with
   * the platform's display text for null values, with null as the first argument. A result must
   * already be in the result cache.
   */
  protected void handleConversionStatus(TemplateModelStatusData statusData)
      throws ExecutionFailedException,
      PreconditionFailedException {
    if (statusData.hasInvalidRows()) {
      int[] rowIndices = statusData.getInvalidRowIndices();

      TableModel errorTableModel =
          new RowDivisionTableModelWrapper(
              new TableResultHelper(getResultCache().getResult()).getPrintNameTableModel(),
              rowIndices);
      IViewProperties viewProperties =
          cadenzaModel.getPlatform().getProperties().getViewProperties();
      InvalidTableModelEntriesHandler invalidTableModelEntriesHandler =
          new InvalidTableModelEntriesHandler(viewProperties.getNullValueDisplayText());
      invalidTableModelEntriesHandler.handleInvalidTableModel(null, errorTableModel);
    }
  }
}
