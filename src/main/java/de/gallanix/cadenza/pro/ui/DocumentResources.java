/*
 * Holds the document toolbar icon as a static constant, loaded once from the shared resource
 * bundle when the class is initialized.
 */
package de.gallanix.cadenza.pro.ui;

import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.lib.gui.resources.IDisyResources;

import javax.swing.Icon;

public class DocumentResources implements IDisyResources {

  public static final Icon PROJECTION = DocumentResources.getImageIcon("Projektion.gif"); //$NON-NLS-1$

  private DocumentResources() {
    super();
  }

  /**
   * Adds the document toolbar folder to the path, so constants name only the image file.
   */
  private static Icon getImageIcon(String relativePath) {
    return CadenzaProResources.getInstance().getImageIcon("toolbarButtonGraphics/document/" //$NON-NLS-1$
        + relativePath);
  }
}
