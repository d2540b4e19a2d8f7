/*
 * Loads the CSV and Excel format icons once, at class initialization, from the module's resource
 * singleton; the private constructor throws, so the class only ever serves as a holder of these
 * constants.
 */
package de.gallanix.cadenza.pro.icon;

import de.gallanix.cadenza.pro.module.CadenzaProResources;

import javax.swing.Icon;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.swing.resources.IIconResources;

public class FileFormatIconResources implements IIconResources {

  public static final Icon CSV_ICON = getImageIcon("csv.gif");
  public static final Icon EXCEL_ICON = getImageIcon("excel.gif");

  private FileFormatIconResources() {
    throw new UnreachableCodeReachedException();
  }

  private static Icon getImageIcon(String relativePath) {
    return CadenzaProResources.getInstance().getImageIcon(relativePath);
  }
}
