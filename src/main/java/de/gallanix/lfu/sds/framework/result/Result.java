package de.gallanix.lfu.sds.framework.result;

import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;
import de.gallanix.cadenza.core.result.IServiceAdditionalResultData;
import de.gallanix.lfu.sds.framework.description.ISelectorDescription;
import de.gallanix.lfu.sds.framework.description.PrintNamedDescription;
import de.gallanix.lib.common.model.table.TableModelRow;
import de.gallanix.lib.server.db.callable.Callable;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Dictionary;
import java.util.Vector;

import javax.swing.table.TableModel;

/**
 * Wrapper for the result data returned from the usclService
 */
public interface Result extends TableModel, IServiceAdditionalResultData {

  /**
   * Preferred over the deprecated Vector and Dictionary accessors below.
   */
  public TableModel getResultTable();

  /**
   * Return the result data stored in the <code>resultTable</code>
   * 
   * @return result table
   */
  @Deprecated
  public Vector<TableModelRow> getResultDataVector();

  /**
   * Return the stored keys and values in a controlsTable
   * 
   * @return Controls table
   */
  @Deprecated
  public TableModel getKeyValuesTable();

  /**
   * Return the stored names in a String array
   * 
   * @return Names array
   */
  public String[] getAllConditionResultNames();

  /**
   * Return object type specific result for the condition results (Maps object
   * type to a set of records stored in a table model) for each condition.
   * 
   * @return List of object type mappings for each condition result
   */
  @Deprecated
  public Dictionary<String, TableModel> getAllConditionResultTables();

  /**
   * Deprecated; use getConditionResultTableModel for each condition instead.
   */
  @Deprecated
  public Dictionary<String, TableModel> getAllConditionResultKeyValues();

  /**
   * Deprecated along with the other per-condition dictionaries.
   */
  @Deprecated
  public Dictionary<String, TableModel> getAllConditionResultProjectionValues();

  /**
   * Returns the {@link TableModel} that represents the raw condition results.
   * If the condition wasn't involved, no {@link TableModel} will be returned.
   * The projections of the condition aren't represented by the
   * {@link TableModel}. If the {@link TableModel} needs attributes that are
   * needed by projections, then these have to be removed by the caller.
   * 
   * Caution: the returned {@link TableModel} doesn't represent all objects of
   * the condition. This is because the local engine can't scan all these
   * objects. It returns a sorted collection of objects to the local engine from
   * each data source. These are collected and finally returned to the caller.
   * The {@link TableModel} doesn't contain any joins with other objects of the
   * selector from the same datasource. This must be done binary by the caller
   * if necessary.
   * 
   * @param conditionName
   * @return {@link TableModel}
   */
  public TableModel getConditionResultTableModel(String conditionName);

  /**
   * Returns if the condition was involved in the operation.
   * 
   * This isn't the same like that no data was returned. It means that the
   * condition was used in the query at the datasource. This means that if no
   * data was returned, then the result is empty.
   * 
   * @param conditionName
   */
  public boolean wasConditionInvolved(String conditionName);

  public PrintNamedDescription<ISelectorDescription> getNamedDescription();

  /**
   * Same selector as getNamedDescription, but without the print name.
   */
  public ISelectorDescription getSelDesc();

  public String getResultStatementFromString();

  public String getResultStatementWhereString();

  /**
   * Runs a new query built from FROM and WHERE parts, such as those returned by
   * getResultStatementFromString and getResultStatementWhereString.
   */
  public TableModel executeQuery(String string, String whereString);

  public TableModel executeQuery(Callable aCallable);

  /**
   * Unlike the query methods, this one declares remote and SQL failures as checked exceptions.
   */
  public void executeUpdate(String string, String whereString) throws RemoteException, SQLException;

  /**
   * Stops a query that is still running.
   */
  public void stopQuery();

  /**
   * Because the annotation comes before the Javadoc block, that block is not attached to the
   * method as its doc comment.
   */
  @Deprecated
  /**
   * In order to use this method, one must know a condition to get
   * {@link Integer} for the overallTable.
   * returns the Integer of the table column with the columnName.
   * 
   * @param columnName
   * @return column address or -1 if the column is missing
   */
  public Integer getColumnNumber(String columnName);

  public String[] getDataSourceNames();

  public IDataSourceDescription getDataSourceDescription(String dataSourceName);
}
