/*
 * Loads the processing icon from the module resources and derives two decorated variants from it,
 * one with the add-to decoration and one with the execute decoration, all at class initialization;
 * the throwing constructor keeps the class uninstantiable.
 */
package de.gallanix.cadenza.pro.icon;

import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.cadenza.pro.view.icon.IconDecoration;

import javax.swing.Icon;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.swing.resources.IIconResources;

public class ProcessingIconResources implements IIconResources {

  public static final Icon PROCESSING_ICON = getImageIcon("processing.gif");
  /**
   * Static fields initialize in textual order, so the base icon must stay declared above these
   * two; declared below, it would still be null when the decorated icons are built.
   */
  public static final Icon NEW_RESULT_ICON = IconDecoration.createDecoratedIcon(PROCESSING_ICON,
      IconDecoration.ADD_TO_DECORATION);
  public static final Icon EXECUTE_PROCESSING_ICON = IconDecoration.createDecoratedIcon(PROCESSING_ICON,
      IconDecoration.EXECUTE_DECORATION);
  
  private ProcessingIconResources() {
    throw new UnreachableCodeReachedException();
  }

  private static Icon getImageIcon(String relativePath) {
    return CadenzaProResources.getInstance().getImageIcon(relativePath);
  }
}
