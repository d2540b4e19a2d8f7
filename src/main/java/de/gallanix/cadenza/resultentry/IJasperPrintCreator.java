/*
 * Turns a table result selection into a filled JasperReports print document.
 */
package de.gallanix.cadenza.resultentry;

import de.gallanix.cadenza.core.result.selection.ITableResultSelectionModel;

import net.sf.jasperreports.engine.JasperPrint;

public interface IJasperPrintCreator {

  JasperPrint createJasperPrint(ITableResultSelectionModel selectionModel);

}
