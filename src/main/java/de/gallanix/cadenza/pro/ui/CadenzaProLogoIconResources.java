/*
 * Loads an animated and a static logo icon once, when the class is initialized, from the shared
 * CadenzaProResources instance. The first one goes through the separate animated-icon loader.
 */
package de.gallanix.cadenza.pro.ui;

import de.gallanix.cadenza.pro.module.CadenzaProResources;

import javax.swing.Icon;

import net.gallanix.commons.swing.resources.IIconResources;

public class CadenzaProLogoIconResources implements IIconResources {

  public static final Icon DISY_LOGO_ANIMATED = getAnimatedLogo("logo/disy-logo-animated.gif"); //$NON-NLS-1$
  public static final Icon DISY_LOGO_STATIC = getLogo("logo/disy-logo-static.gif"); //$NON-NLS-1$

  private static Icon getLogo(String path) {
    return CadenzaProResources.getInstance().getImageIcon(path);
  }

  private static Icon getAnimatedLogo(String path) {
    return CadenzaProResources.getInstance().getAnimatedImageIcon(path);
  }
}
