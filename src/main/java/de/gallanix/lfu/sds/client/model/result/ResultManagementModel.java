/*
 * Keeps the current table result of a selector beside the platform model. It starts with an empty
 * table result, so getTableResult never returns null, and setResult rejects null to keep it that
 * way.
 */
package de.gallanix.lfu.sds.client.model.result;

import de.gallanix.cadenza.core.data.table.TableModelTableResult;
import de.gallanix.cadenza.core.model.IBasicCadenzaModel;
import de.gallanix.cadenza.core.result.ITableResult;

import javax.swing.table.DefaultTableModel;

import net.gallanix.commons.core.util.Ensure;

/** Holds the current result table of a selector as table result of the platform. */
public class ResultManagementModel {

  private final IBasicCadenzaModel cadenzaModel;
  /**
   * Empty placeholder until the first result is set.
   */
  private ITableResult tableResult = new TableModelTableResult(new DefaultTableModel());

  public ResultManagementModel(IBasicCadenzaModel cadenzaModel) {
    Ensure.ensureArgumentNotNull(cadenzaModel);
    this.cadenzaModel = cadenzaModel;
  }

  public IBasicCadenzaModel getCadenzaModel() {
    return cadenzaModel;
  }

  public void setResult(ITableResult tableResult) {
    Ensure.ensureArgumentNotNull(tableResult);
    this.tableResult = tableResult;
  }

  public ITableResult getTableResult() {
    return tableResult;
  }
}
