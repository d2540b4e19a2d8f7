/*
 * Loads a single document icon once, at class initialization, from the shared resources. The
 * private constructor prevents instances.
 */
package de.gallanix.cadenza.pro.ui;

import de.gallanix.cadenza.pro.module.CadenzaProResources;

import javax.swing.Icon;

import net.gallanix.commons.swing.resources.IIconResources;

public class DocumentIconResources implements IIconResources {

  public static final Icon PROJECTION = getImageIcon("Projektion.gif"); //$NON-NLS-1$

  private DocumentIconResources() {
    // no instances
  }

  private static Icon getImageIcon(String relativePath) {
    // The folder prefix is added here, so PROJECTION resolves to
    // toolbarButtonGraphics/document/Projektion.gif.
    return CadenzaProResources.getInstance().getImageIcon(
        "toolbarButtonGraphics/document/" + relativePath); //$NON-NLS-1$
  }
}
