/*
 * Joins the platform-extension type with the external-browser-control type, so one object fills
 * both roles through a single showDocument(URL).
 */
package de.gallanix.cadenza.pro.extensions;

import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.lib.event.IExternalBrowserControl;

import java.net.URL;

public interface IExternalBrowserExtension extends IPlatformExtension, IExternalBrowserControl {

  @Override
  public void showDocument(URL url);
}
