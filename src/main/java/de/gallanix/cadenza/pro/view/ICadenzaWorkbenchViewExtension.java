/*
 * Platform extension that lets callers bring a view to the front by id, switch the wait cursor and
 * show the navigation split.
 */
package de.gallanix.cadenza.pro.view;

import de.gallanix.cadenza.core.extensions.IPlatformExtension;

public interface ICadenzaWorkbenchViewExtension extends IPlatformExtension {
  
  public final static String ID = ICadenzaWorkbenchViewExtension.class.getName();

  void bringToFront(CadenzaViewId cadenzaViewId);

  void setWaitCursor(boolean onOff);

  void showNavigationSplit();

}
