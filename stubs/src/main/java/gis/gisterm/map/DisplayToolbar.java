// Stand-in for the map engine (GISterm): the tool bar of a map view (zoom tools and display mode buttons).
package gis.gisterm.map;

import de.gallanix.gis.gisterm.gfx.common.IWorldBox;
import de.gallanix.gis.gisterm.pro.mode.DisplayModeActionObject;
import de.gallanix.gis.gisterm.pro.toolbar.IDisplayModeController;

import gis.gisterm.gcore.Display;
import gis.gisterm.gcore.WorldBox;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

public class DisplayToolbar extends JToolBar {

  private final IGisView gisView;
  private final ButtonGroup modeButtons = new ButtonGroup();

  public DisplayToolbar(IGisView gisView) {
    this.gisView = gisView;
    setFloatable(false);
  }

  /** The view the tools work on. */
  protected IGisView getGisView() {
    return gisView;
  }

  public void addZoomAllAction() {
    add(new AbstractAction("Gesamtansicht") {
      public void actionPerformed(ActionEvent e) {
        getGisView().getDisplay().setWorldBox(getGisView().getMapModel().getExtent());
      }
    });
  }

  /** factor below 1 zooms in, above 1 zooms out, around the centre of the shown box. */
  public void addZoomAction(String name, final double factor) {
    add(new AbstractAction(name) {
      public void actionPerformed(ActionEvent e) {
        Display display = getGisView().getDisplay();
        IWorldBox box = display.getDeviceTransformation().getVisibleWorldBox();
        double halfWidth = box.getWidth() * factor / 2;
        double halfHeight = box.getHeight() * factor / 2;
        double x = box.getCenter().getX();
        double y = box.getCenter().getY();
        display.setWorldBox(new WorldBox(x - halfWidth, y + halfHeight, x + halfWidth, y - halfHeight));
      }
    });
  }

  public IDisplayModeController addDisplayModeAction(final DisplayModeActionObject action) {
    final JToggleButton button = new JToggleButton(action);
    if (action.getValue(javax.swing.Action.SMALL_ICON) != null) {
      button.setHideActionText(true);
    }
    modeButtons.add(button);
    add(button);
    return new IDisplayModeController() {
      public void activateDisplayMode() {
        button.setSelected(true);
        action.getDisplayMode().getDisplay().setDisplayMode(action.getDisplayMode());
      }
    };
  }
}
