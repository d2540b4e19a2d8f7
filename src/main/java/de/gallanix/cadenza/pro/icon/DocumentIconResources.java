/*
 * Exposes a single document icon constant, loaded once when the class is initialized.
 */
package de.gallanix.cadenza.pro.icon;

import de.gallanix.cadenza.pro.module.CadenzaProResources;

import javax.swing.Icon;

import net.gallanix.commons.swing.resources.IIconResources;

public class DocumentIconResources implements IIconResources {

  public static final Icon PROJECTION = getImageIcon("Projektion.gif");
  
  private DocumentIconResources() {
  }

  /**
   * Prefixes the document toolbar folder, so "Projektion.gif" is requested as
   * "toolbarButtonGraphics/document/Projektion.gif" from the module resources.
   */
  private static Icon getImageIcon(String relativePath) {
    return CadenzaProResources.getInstance().getImageIcon(
        "toolbarButtonGraphics/document/" + relativePath);
  }
}
