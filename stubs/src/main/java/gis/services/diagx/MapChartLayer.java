// Stand-in for the map engine (GISterm): a layer that paints a chart at each geo coordinate of a map chart.
package gis.services.diagx;

import com.vividsolutions.jts.geom.Envelope;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DHeaderProperties;
import de.gallanix.cadenza.diag.DMapChartProperties;
import de.gallanix.cadenza.diag.DPosition;
import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;
import de.gallanix.cadenza.diag.sitraka.DMapChart;
import de.gallanix.cadenza.diag.sitraka.DMapChartVisualization;

import gis.gisterm.gcore.DeviceTransformation;
import gis.gisterm.gcore.GenericLayer;

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.util.concurrent.atomic.AtomicInteger;

public class MapChartLayer extends GenericLayer {

  private static final int DEFAULT_PIXEL_SIZE = 60;
  private static final AtomicInteger count = new AtomicInteger();

  private final DMapChartVisualization visualization;
  private MapChartSaveHandler mapChartSaveHandler;

  public MapChartLayer(DMapChartVisualization visualization) {
    super("mapchart" + count.incrementAndGet(), layerName(visualization.getDChart()));
    this.visualization = visualization;
  }

  private static String layerName(DChart chart) {
    String name = chart.getLocations().getLayerName();
    return name == null || name.length() == 0 ? "Kartendiagramm" : name;
  }

  public DChart getDChart() {
    return visualization.getDChart();
  }

  public MapChartSaveHandler getMapChartSaveHandler() {
    return mapChartSaveHandler;
  }

  public void setMapChartSaveHandler(MapChartSaveHandler mapChartSaveHandler) {
    this.mapChartSaveHandler = mapChartSaveHandler;
  }

  /** The extent of the charts' coordinates (without the charts' size). */
  @Override
  public Envelope getExtent() {
    Envelope extent = new Envelope();
    for (DMapChart chart : visualization.getAllMapCharts()) {
      DGeoCoordinate geo = chart.getGeoCoordinate();
      if (geo != null) {
        extent.expandToInclude(geo.getEast().doubleValue(), geo.getNorth().doubleValue());
      }
    }
    return extent.isNull() ? null : extent;
  }

  /** The chart whose painted box holds the device point (display scale 1.0), null when none does. */
  public DMapChart getMapChartAt(Point point, DeviceTransformation transformation) {
    for (DMapChart chart : visualization.getAllMapCharts()) {
      Rectangle bounds = getChartBounds(chart, transformation, 1.0);
      if (bounds != null && bounds.contains(point)) {
        return chart;
      }
    }
    return null;
  }

  /** The device box a chart is painted in, centred on its coordinate; null when it is not painted. */
  private Rectangle getChartBounds(DMapChart chart, DeviceTransformation transformation, double scaleFactor) {
    Dimension2D size = getDChart().getLocations().getMapChartSize();
    int width = size == null ? (int) (DEFAULT_PIXEL_SIZE * scaleFactor) : (int) (size.getWidth() / transformation.getWorldPerPixel());
    int height = size == null ? width : (int) (size.getHeight() / transformation.getWorldPerPixel());
    DGeoCoordinate geo = chart.getGeoCoordinate();
    if (width <= 0 || height <= 0 || geo == null) {
      return null;
    }
    Point2D p = transformation.toDevice(geo.getEast().doubleValue(), geo.getNorth().doubleValue());
    return new Rectangle((int) p.getX() - width / 2, (int) p.getY() - height / 2, width, height);
  }

  @Override
  public void paint(Graphics2D graphics, DeviceTransformation transformation, double scaleFactor) {
    for (DMapChart chart : visualization.getAllMapCharts()) {
      Rectangle bounds = getChartBounds(chart, transformation, scaleFactor);
      if (bounds == null) {
        continue;
      }
      int width = bounds.width;
      int height = bounds.height;
      Graphics2D chartGraphics = (Graphics2D) graphics.create(bounds.x, bounds.y, width, height);
      try {
        chart.setSize(width, height);
        chart.doLayout();
        chart.paint(chartGraphics);
      }
      finally {
        chartGraphics.dispose();
      }
    }
    // the headers over all charts, so a neighbouring chart does not hide one
    for (DMapChart chart : visualization.getAllMapCharts()) {
      Rectangle bounds = getChartBounds(chart, transformation, scaleFactor);
      if (bounds != null) {
        paintHeader(graphics, chart.getGeoCoordinate(), bounds);
      }
    }
  }

  /**
   * Paints a location's header text, when it is visible, beside the chart box as its position
   * names: north above, south below (west and east aligned to that edge of the box), west left,
   * east right, centre over the box.
   */
  private void paintHeader(Graphics2D graphics, DGeoCoordinate geo, Rectangle bounds) {
    DMapChartProperties properties = getDChart().getLocations().getMapChartProperties(geo);
    String text = properties == null ? null : getDChart().getMapChartHeaderText(geo);
    DHeaderProperties header = properties == null ? null : properties.getHeaderProperties();
    if (text == null || text.length() == 0 || !header.isVisible()) {
      return;
    }
    DPosition position = properties.getHeaderPosition();
    int column = side(position, DPosition.WEST, DPosition.NORTHWEST, DPosition.SOUTHWEST, DPosition.EAST, DPosition.NORTHEAST, DPosition.SOUTHEAST);
    int row = side(position, DPosition.NORTH, DPosition.NORTHWEST, DPosition.NORTHEAST, DPosition.SOUTH, DPosition.SOUTHWEST, DPosition.SOUTHEAST);
    graphics.setFont(header.getFont());
    FontMetrics metrics = graphics.getFontMetrics();
    int width = metrics.stringWidth(text);
    int height = metrics.getHeight();
    int x = bounds.x + (bounds.width - width) / 2;
    if (column != 0) {
      x = column < 0 ? (row == 0 ? bounds.x - width : bounds.x) : (row == 0 ? bounds.x + bounds.width : bounds.x + bounds.width - width);
    }
    int y = row < 0 ? bounds.y - height : row > 0 ? bounds.y + bounds.height : bounds.y + (bounds.height - height) / 2;
    if (header.isOpaque()) {
      graphics.setColor(header.getBackgroundColor());
      graphics.fillRect(x, y, width, height);
    }
    graphics.setColor(header.getForegroundColor());
    graphics.drawString(text, x, y + metrics.getAscent());
  }

  /** -1 when the position is one of the first three, 1 when one of the last three, else 0. */
  private static int side(DPosition position, DPosition... sides) {
    for (int i = 0; i < sides.length; i++) {
      if (sides[i] == position) {
        return i < 3 ? -1 : 1;
      }
    }
    return 0;
  }
}
