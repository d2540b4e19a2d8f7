/*
 * Declares what a table-result template model offers: a map of table results, a preconfigured
 * flag, status data, a per-key table model with invalid values filtered out, and a precondition
 * check that can fail.
 */
package de.gallanix.cadenza.core.template;

import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.lib.tools.valuevalidator.ITableRowValidator;

import javax.swing.table.TableModel;

public interface IBasicTableResultTemplateModel {

  TableResultMap getTableResultMap();

  boolean isPreconfiguredTemplate();

  void setPreconfiguredTemplate(boolean preconfiguredTemplate);

  TemplateModelStatusData getStatusData();

  TableModel getTableModelWithoutInvalidValues(
      TableResultKey tableModelKey,
      ITableRowValidator valueValidator);

  void checkPreconditions() throws PreconditionFailedException;
}
