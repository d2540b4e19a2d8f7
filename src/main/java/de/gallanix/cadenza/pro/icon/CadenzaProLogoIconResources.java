/*
 * Holds two logo icons as constants, both loaded once when the class is initialized by asking the
 * module's resource singleton; the animated logo goes through its animated-image loader, the
 * static logo through the plain image loader.
 */
package de.gallanix.cadenza.pro.icon;

import de.gallanix.cadenza.pro.module.CadenzaProResources;

import javax.swing.Icon;

import net.gallanix.commons.swing.resources.IIconResources;

public class CadenzaProLogoIconResources implements IIconResources {

  public static final Icon DISY_LOGO_ANIMATED = getAnimatedLogo("logo/disy-logo-animated.gif");
  public static final Icon DISY_LOGO_STATIC = getLogo("logo/disy-logo-static.gif");

  private static Icon getLogo(String path) {
    return CadenzaProResources.getInstance().getImageIcon(path);
  }

  private static Icon getAnimatedLogo(String path) {
    return CadenzaProResources.getInstance().getAnimatedImageIcon(path);
  }
}
