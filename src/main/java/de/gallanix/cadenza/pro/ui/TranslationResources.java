/*
 * Loads the pan icon once, at class initialization, from the shared resources. The constructor
 * throws, so the class has no instances.
 */
package de.gallanix.cadenza.pro.ui;

import de.gallanix.cadenza.pro.module.CadenzaProResources;

import javax.swing.Icon;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class TranslationResources {

  /**
   * The translation/ folder is part of the constant's path and is not added by getImageIcon.
   */
  public static final Icon PAN_ICON = getImageIcon("translation/pan.gif"); //$NON-NLS-1$

  private TranslationResources() {
    throw new UnreachableCodeReachedException();
  }

  private static Icon getImageIcon(final String relativePath) {
    return CadenzaProResources.getInstance().getImageIcon(relativePath);
  }
}
