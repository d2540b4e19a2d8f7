// Stand-in for the map engine (GISterm): the tool bar of a map view (zoom, feature selection and display mode buttons).
package gis.gisterm.map;

import com.vividsolutions.jts.geom.Envelope;

import de.gallanix.gis.gisterm.gfx.common.IWorldBox;
import de.gallanix.gis.gisterm.map.theme.ITheme;
import de.gallanix.gis.gisterm.pro.mode.DisplayModeActionObject;
import de.gallanix.gis.gisterm.pro.toolbar.IDisplayModeController;

import gis.gisterm.gcore.Display;
import gis.gisterm.gcore.WorldBox;
import gis.gisterm.gcore.display.event.DisplayMouseEvent;
import gis.gisterm.gcore.display.mode.DisplayMode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.ButtonGroup;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

public class DisplayToolbar extends JToolBar {

  private final IGisView gisView;
  private final ButtonGroup modeButtons = new ButtonGroup();
  private JToggleButton select;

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

  /** A toggle: while it is on, a box dragged on the display selects features. */
  public void addSelectAction() {
    select = new JToggleButton("Auswählen");
    select.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        updateSelectMode();
      }
    });
    add(select);
  }

  /** The view the tools work on takes the mode of the "Auswählen" button (also a view brought forward later). */
  public void updateSelectMode() {
    getGisView().getDisplay().setDisplayMode(select.isSelected() ? new SelectMode(getGisView()) : null);
  }

  /** A dragged box selects the features it touches in the selected themes' layers (all themes when none is selected). */
  private static class SelectMode extends DisplayMode {

    private final IGisView gisView;
    private DisplayMouseEvent pressed;

    SelectMode(IGisView gisView) {
      super(gisView.getDisplay());
      this.gisView = gisView;
    }

    @Override
    public void mousePressed(DisplayMouseEvent event) {
      pressed = event;
    }

    @Override
    public void mouseReleased(DisplayMouseEvent event) {
      if (pressed == null) {
        return;
      }
      Envelope box = new Envelope(pressed.getWorldPoint(getDeviceTransformation()).getCoordinate(),
          event.getWorldPoint(getDeviceTransformation()).getCoordinate());
      box.expandBy(getDeviceTransformation().getWorldPerPixel() * 3);
      ITheme[] themes = gisView.getMapModel().getSelectionModel().getSelectedThemes();
      if (themes.length == 0) {
        themes = gisView.getMapModel().getThemeModel().getThemes();
      }
      for (ITheme theme : themes) {
        if (theme.getSingleActiveLayer() instanceof FeatureLayer) {
          FeatureLayer layer = (FeatureLayer) theme.getSingleActiveLayer();
          layer.getSelectionModel().selectAll(false);
          for (int i = 0; i < layer.getFeatureProxySet().getFeatureProxyCount(); i++) {
            if (box.intersects(layer.getFeatureProxySet().getFeatureProxy(i).getGeometry().getEnvelopeInternal())) {
              layer.getSelectionModel().select(layer.getFeatureProxySet().getFeatureProxy(i), true);
            }
          }
        }
      }
      pressed = null;
      gisView.getMapModel().fireMapChanged();
    }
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
