package de.gallanix.lib.sqlgenerator.attribute;

import de.gallanix.lib.sqlgenerator.TableDescription;
import de.gallanix.lib.sqlgenerator.functionparser.FunctionTransformerParameters;

/**
 * A mapping whose value comes from database columns, possibly wrapped in functions.
 */
public interface IDatabaseAttributeMappingSource extends IAttributeMappingSource {

  /**
   * Creates the expression from table, attribute and function, etc.
   * 
   * @param defaultTable The table to use for replacements if the expression refers to table, attribute combination, if
   *          <code>null</code>, the full qualified name is used.
   */
  public String getNameAndFunction(TableDescription defaultTable, FunctionTransformerParameters transformerParameters);

  /**
   * Second dispatch level distinguishing simple, multi-parameter and single-parameter function
   * mappings.
   */
  public void accept(IDatabaseAttributeMappingSourceVisitor visitor);

  /**
   * Returns a description of the attributes in this expression description, for log and error handling.
   */
  public String getErrorOutputDescription();
}
