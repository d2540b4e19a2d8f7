/*
 * Creates the TableExportFile for an export, given a parent Swing component.
 */
package de.gallanix.cadenza.pro.office.export;

import java.awt.Component;

public interface ITableExportFileChooser {

  public TableExportFile createExportFile(Component parentComponent);
}
