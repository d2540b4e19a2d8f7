/*
 * Static accessor for media icons, loaded by path through the CadenzaProResources singleton on
 * each call.
 */
package de.gallanix.cadenza.pro;

import de.gallanix.cadenza.pro.module.CadenzaProResources;

import javax.swing.Icon;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.swing.resources.IIconResources;

public class CadenzaMediaIconResources implements IIconResources {

  /**
   * Throws so the class cannot be instantiated, even through reflection.
   */
  private CadenzaMediaIconResources() {
    throw new UnreachableCodeReachedException();
  }

  public static Icon getRewindIcon() {
    return CadenzaProResources.getInstance().getImageIcon("media/Rewind.gif");
  }

}
