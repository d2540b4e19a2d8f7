/*
 * Static accessors for pro icons, most of them loaded by path through the CadenzaProResources
 * singleton. The date icon is the shared calendar icon instead.
 */
package de.gallanix.cadenza.pro;

import de.gallanix.cadenza.pro.module.CadenzaProResources;

import javax.swing.Icon;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.swing.calendar.CalendarIcons;
import net.gallanix.commons.swing.resources.IIconResources;

public class CadenzaProIconResources implements IIconResources {

  /**
   * Loaded once at class initialization, whereas the getter methods below look up their icon on
   * every call.
   */
  public static final Icon TREFFPUNKT = getImageIcon("treffpunkt.gif"); //$NON-NLS-1$

  private static Icon getImageIcon(String name) {
    return CadenzaProResources.getInstance().getImageIcon(name);
  }

  private CadenzaProIconResources() {
    throw new UnreachableCodeReachedException();
  }

  public static Icon getIntAttributeTypeIcon() {
    return CadenzaProResources.getInstance().getImageIcon("attributetypes/int.gif");
  }

  public static Icon getDateAttributeTypeIcon() {
    return CalendarIcons.DATE_ICON;
  }
}
