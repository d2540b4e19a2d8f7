/*
 * Loads the processing icon once, at class initialization, from the shared CadenzaProResources
 * instance. The constructor throws, so the class has no instances.
 */
package de.gallanix.cadenza.pro.ui;

import de.gallanix.cadenza.pro.module.CadenzaProResources;

import javax.swing.Icon;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.swing.resources.IIconResources;

public class ProcessingIconResources implements IIconResources {

  public static final Icon PROCESSING_ICON = getImageIcon("processing.gif"); //$NON-NLS-1$

  private ProcessingIconResources() {
    throw new UnreachableCodeReachedException();
  }

  private static Icon getImageIcon(final String relativePath) {
    return CadenzaProResources.getInstance().getImageIcon(relativePath);
  }
}
