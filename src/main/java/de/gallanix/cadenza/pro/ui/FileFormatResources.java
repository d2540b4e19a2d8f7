/*
 * Exposes the CSV and Excel icons as static constants, each fetched once from the shared resource
 * bundle when the class is first initialized.
 */
package de.gallanix.cadenza.pro.ui;

import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.lib.gui.resources.IDisyResources;

import javax.swing.Icon;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class FileFormatResources implements IDisyResources {

  public static final Icon CSV_ICON = FileFormatResources.getImageIcon("csv.gif");
  public static final Icon EXCEL_ICON = FileFormatResources.getImageIcon("excel.gif");

  /**
   * Throws on every call, so the class only ever serves as a holder of static icons.
   */
  private FileFormatResources() {
    throw new UnreachableCodeReachedException();
  }

  /**
   * Passes the path on unchanged, with no folder prefix added.
   */
  private static Icon getImageIcon(String relativePath) {
    return CadenzaProResources.getInstance().getImageIcon(relativePath);
  }

}
