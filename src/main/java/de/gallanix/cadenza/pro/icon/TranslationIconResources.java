/*
 * Holds the pan icon, loaded at class initialization from the "translation" folder of the module
 * resources; the throwing private constructor keeps the class a pure constant holder.
 */
package de.gallanix.cadenza.pro.icon;

import de.gallanix.cadenza.pro.module.CadenzaProResources;

import javax.swing.Icon;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class TranslationIconResources {
  
  public static final Icon PAN_ICON = getImageIcon("translation/pan.gif");
  
  private TranslationIconResources() {
    throw new UnreachableCodeReachedException();
  }
  
  private static Icon getImageIcon(String relativePath) {
    return CadenzaProResources.getInstance().getImageIcon(relativePath);
  }
}
