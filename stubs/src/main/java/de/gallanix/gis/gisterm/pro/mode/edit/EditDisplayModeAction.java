// Stand-in for the map engine (GISterm): the tool that draws a rectangle (drag) or polygon (clicks, double click ends).
package de.gallanix.gis.gisterm.pro.mode.edit;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;

import de.gallanix.gis.gisterm.pro.mode.DisplayModeActionObject;
import de.gallanix.gis.gisterm.pro.mode.edit.geometry.EditGeometry;

import gis.gisterm.gcore.Display;
import gis.gisterm.gcore.display.event.DisplayMouseEvent;
import gis.gisterm.gcore.display.mode.DisplayMode;
import gis.gisterm.map.GisView;

import java.util.ArrayList;
import java.util.List;

public class EditDisplayModeAction extends DisplayModeActionObject {

  private final EditModel model;

  public EditDisplayModeAction(GisView gisView) {
    this(gisView.getDisplay(), new EditModel());
  }

  private EditDisplayModeAction(Display display, EditModel model) {
    super(new EditDisplayMode(display, model));
    this.model = model;
    putValue(NAME, "Erfassen");
  }

  public EditModel getModel() {
    return model;
  }

  private static class EditDisplayMode extends DisplayMode {

    private static final GeometryFactory FACTORY = new GeometryFactory();

    private final EditModel model;
    private final List<Coordinate> coordinates = new ArrayList<Coordinate>();

    EditDisplayMode(Display display, EditModel model) {
      super(display);
      this.model = model;
    }

    @Override
    public void deactivate() {
      coordinates.clear();
    }

    @Override
    public void mousePressed(DisplayMouseEvent event) {
      if (model.getOptions().getEditGeometryType() == EditGeometryType.RECTANGLE) {
        coordinates.clear();
        coordinates.add(worldCoordinate(event));
      }
    }

    @Override
    public void mouseReleased(DisplayMouseEvent event) {
      Coordinate coordinate = worldCoordinate(event);
      if (model.getOptions().getEditGeometryType() == EditGeometryType.RECTANGLE) {
        if (coordinates.size() == 1 && !coordinates.get(0).equals2D(coordinate)) {
          finish(FACTORY.toGeometry(new Envelope(coordinates.get(0), coordinate)));
        }
        coordinates.clear();
        return;
      }
      coordinates.add(coordinate);
      if (event.getMouseEvent().getClickCount() >= 2 && coordinates.size() >= 3) {
        coordinates.add(new Coordinate(coordinates.get(0)));
        finish(FACTORY.createPolygon(FACTORY.createLinearRing(coordinates.toArray(new Coordinate[0])), null));
        coordinates.clear();
      }
    }

    private Coordinate worldCoordinate(DisplayMouseEvent event) {
      return event.getWorldPoint(getDeviceTransformation()).getCoordinate();
    }

    private void finish(Geometry geometry) {
      if (model.getOptions().getEditDialogFactory().confirmEdit(getDisplay(), new EditGeometry(geometry))) {
        model.getData().setGeometry(geometry);
      }
    }
  }
}
