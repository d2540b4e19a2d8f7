package de.gallanix.lfu.sds.framework.result;

import de.gallanix.cadenza.core.repository.categories.DataSourceCategory;
import de.gallanix.lfu.sds.framework.description.ISelectorDescription;
import de.gallanix.lfu.sds.framework.description.PrintNamedDescription;

import java.util.Dictionary;
import java.util.Set;

import javax.swing.table.TableModel;

/**
 * Read-only view on a finished query: the consolidated result table, its statement parts and the
 * per-condition tables.
 */
public interface IRawResult {

  /**
   * Return the default result data which is a consolidation of the condition
   * result tables and the additionally applied projections
   * 
   * @return a {@link TableModel}
   */
  public TableModel getResultTable();

  public PrintNamedDescription<ISelectorDescription> getNamedDescription();

  /**
   * Returns the FROM part of the statement that produced the result.
   */
  public String getResultStatementFromString();

  /**
   * Returns the WHERE part; together with the FROM part it can be passed to Result.executeQuery.
   */
  public String getResultStatementWhereString();

  public String[] getAllConditionResultNames();

  /**
   * Returns data source specific condition results as {@link TableModel} that
   * are hold in a
   * <code>{@link java.util.Dictionary}&lt;{@link String},{@link TableModel}&gt;</code>
   * .
   */
  public Dictionary<String, TableModel> getAllConditionResultTables();

  /**
   * Keyed by condition name, the same way as getAllConditionResultTables.
   */
  public Dictionary<String, TableModel> getAllConditionResultKeyValues();

  /**
   * Keyed by condition name; holds the projection values of each condition.
   */
  public Dictionary<String, TableModel> getAllConditionResultProjectionValues();

  public Set<String> getRelevantConditionNames();

  public DataSourceCategory getDataSourceCategory();

}
