/*
 * Lets a platform extension add one command, labelled by its print name and icon, that works on
 * the rows selected in a result table. isApplicableFor tells, per object type, whether the command
 * fits. executeCsv reports problems by throwing ExecutionFailedException or
 * PreconditionFailedException.
 */
package de.gallanix.lfu.sds.client.services.tablemanagement;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.cadenza.core.result.selection.ITableResultSelectionModel;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.tableanalyzer.TableAnalyzerModel;

import javax.swing.Icon;

/** A command that is run on the selected rows of a result table written as CSV file. */
public interface IExecuteCsvExtension extends IPlatformExtension {

  public String getPrintName();

  public Icon getIcon();

  public boolean isApplicableFor(ICadenzaObjectType objectType);

  public void executeCsv(ITableResultSelectionModel tableResultSelectionModel, TableAnalyzerModel tableAnalyzerModel)
      throws ExecutionFailedException, PreconditionFailedException;
}
