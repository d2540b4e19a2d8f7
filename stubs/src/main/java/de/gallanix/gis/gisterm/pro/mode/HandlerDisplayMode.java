// Stand-in for the map engine (GISterm): a display mode that tells a listener of mouse actions and ends via its handler.
package de.gallanix.gis.gisterm.pro.mode;

import gis.gisterm.gcore.Display;
import gis.gisterm.gcore.display.event.DisplayMouseEvent;
import gis.gisterm.gcore.display.mode.DisplayMode;

public abstract class HandlerDisplayMode extends DisplayMode {

  private IHandlerDisplayModeEventListener listener;

  protected HandlerDisplayMode(Display display) {
    super(display);
  }

  protected abstract IHandlerDisplayModeEventListener createDefaultListener();

  protected abstract IDisplayEventHandler getDefaultHandler();

  private synchronized IHandlerDisplayModeEventListener getListener() {
    if (listener == null) {
      listener = createDefaultListener();
    }
    return listener;
  }

  @Override
  public void mouseReleased(DisplayMouseEvent event) {
    getListener().preMouseReleased(event);
  }

  @Override
  public void deactivate() {
    getDefaultHandler().cancel();
  }
}
