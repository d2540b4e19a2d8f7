/*
 * Provides the processing icon as a static constant, fetched once from the shared resource bundle
 * during class initialization.
 */
package de.gallanix.cadenza.pro.ui;

import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.lib.gui.resources.IDisyResources;

import javax.swing.Icon;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class ProcessingResources implements IDisyResources {

    public static final Icon PROCESSING_ICON = ProcessingResources.getImageIcon("processing.gif");

    /**
     * Throws on every call, including reflective ones, so only the static constant is usable.
     */
    private ProcessingResources() {
      throw new UnreachableCodeReachedException();
    }

    private static Icon getImageIcon(String relativePath) {
      return CadenzaProResources.getInstance().getImageIcon(relativePath);
    }
}
