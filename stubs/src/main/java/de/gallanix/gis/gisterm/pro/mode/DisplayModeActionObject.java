// Stand-in for the map engine (GISterm): a tool bar action that switches its display to a mode.
package de.gallanix.gis.gisterm.pro.mode;

import gis.gisterm.gcore.display.mode.DisplayMode;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

public class DisplayModeActionObject extends AbstractAction {

  private final DisplayMode displayMode;

  public DisplayModeActionObject(DisplayMode displayMode) {
    this.displayMode = displayMode;
  }

  public DisplayMode getDisplayMode() {
    return displayMode;
  }

  public void setIcon(Icon icon) {
    putValue(Action.SMALL_ICON, icon);
  }

  public void actionPerformed(ActionEvent e) {
    displayMode.getDisplay().setDisplayMode(displayMode);
  }
}
