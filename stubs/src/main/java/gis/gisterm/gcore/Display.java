// Stand-in for the map engine (GISterm): the component that shows a map model and routes mouse actions to its mode.
package gis.gisterm.gcore;

import de.gallanix.gis.gisterm.gfx.common.IWorldBox;
import de.gallanix.gis.gisterm.map.IMapModel;

import gis.gisterm.gcore.display.algorithm.DisplayScaleUtilities;
import gis.gisterm.gcore.display.event.DisplayMouseEvent;
import gis.gisterm.gcore.display.mode.DisplayMode;
import gis.gisterm.map.MapRenderer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class Display extends JComponent implements IDisplayScaleListenable {

  private static final int SCREEN_DPI = 96;

  private final IMapModel mapModel;
  private final MapRenderer renderer;
  private final List<ChangeListener> listeners = new CopyOnWriteArrayList<ChangeListener>();
  private final List<IDisplayCoordListener> coordListeners = new CopyOnWriteArrayList<IDisplayCoordListener>();
  // null: follow the map model (suggested box or full extent)
  private IWorldBox worldBox;
  private DisplayMode displayMode;

  public Display(IMapModel mapModel) {
    this.mapModel = mapModel;
    this.renderer = new MapRenderer(mapModel, true);
    renderer.setBackgroundColor(Color.WHITE);
    setPreferredSize(new Dimension(400, 400));
    mapModel.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        repaint();
      }
    });
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent e) {
        if (displayMode != null) {
          displayMode.mousePressed(new DisplayMouseEvent(e));
        }
      }

      @Override
      public void mouseDragged(MouseEvent e) {
        if (displayMode != null) {
          displayMode.mouseDragged(new DisplayMouseEvent(e));
        }
      }

      @Override
      public void mouseReleased(MouseEvent e) {
        if (displayMode != null) {
          displayMode.mouseReleased(new DisplayMouseEvent(e));
        }
      }

      @Override
      public void mouseMoved(MouseEvent e) {
        for (IDisplayCoordListener listener : coordListeners) {
          listener.displayCoordChanged(getDeviceTransformation().toWorld(e.getX(), e.getY()));
        }
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public IMapModel getMapModel() {
    return mapModel;
  }

  /** The shown box as set, else the model's suggested box, else the extent of all layers; null for an empty map. */
  public IWorldBox getWorldBox() {
    return worldBox != null ? worldBox : renderer.getWorldBox();
  }

  public void setWorldBox(IWorldBox worldBox) {
    this.worldBox = worldBox;
    repaint();
    fireChanged();
  }

  public DeviceTransformation getDeviceTransformation() {
    IWorldBox box = getWorldBox();
    return new DeviceTransformation(box != null ? box : new WorldBox(0, 1, 1, 0), getDeviceSize());
  }

  private Dimension getDeviceSize() {
    return getWidth() > 0 && getHeight() > 0 ? getSize() : getPreferredSize();
  }

  public double getScale() {
    return DisplayScaleUtilities.getScale(getDeviceTransformation().getVisibleWorldBox(), getDeviceSize(), SCREEN_DPI);
  }

  public DisplayMode getDisplayMode() {
    return displayMode;
  }

  public void setDisplayMode(DisplayMode displayMode) {
    if (this.displayMode != null) {
      this.displayMode.deactivate();
    }
    this.displayMode = displayMode;
    if (displayMode != null) {
      displayMode.activate();
    }
  }

  public void addChangeListener(ChangeListener listener) {
    listeners.add(listener);
  }

  public void addDisplayCoordListener(IDisplayCoordListener listener) {
    coordListeners.add(listener);
  }

  private void fireChanged() {
    ChangeEvent event = new ChangeEvent(this);
    for (ChangeListener listener : listeners) {
      listener.stateChanged(event);
    }
  }

  @Override
  protected void paintComponent(Graphics g) {
    Graphics2D graphics = (Graphics2D) g.create();
    try {
      renderer.render(graphics, getSize(), getWorldBox(), 1.0);
    }
    finally {
      graphics.dispose();
    }
  }
}
