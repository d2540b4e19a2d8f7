/*
 * Loads the CSV and Excel icons once, when the class is initialized, from the shared
 * CadenzaProResources instance. The file names are passed on unchanged as paths.
 */
package de.gallanix.cadenza.pro.ui;

import de.gallanix.cadenza.pro.module.CadenzaProResources;

import javax.swing.Icon;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.swing.resources.IIconResources;

public class FileFormatIconResources implements IIconResources {

  public static final Icon CSV_ICON = getImageIcon("csv.gif"); //$NON-NLS-1$
  public static final Icon EXCEL_ICON = getImageIcon("excel.gif"); //$NON-NLS-1$

  private FileFormatIconResources() {
    // Throws if reached, so the class cannot be instantiated, even through reflection.
    throw new UnreachableCodeReachedException();
  }

  private static Icon getImageIcon(final String relativePath) {
    return CadenzaProResources.getInstance().getImageIcon(relativePath);
  }
}
