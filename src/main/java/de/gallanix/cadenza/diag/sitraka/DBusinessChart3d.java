/*
 * Java2D 3D chart that ties itself to a DChart and reports that chart's current visualization
 * type. It exports itself as a bitmap by printing the component through ImageBuilder.
 */
package de.gallanix.cadenza.diag.sitraka;

import com.klg.jclass.chart3d.j2d.JCChart3dJava2d;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.lib.image.ImageBuilder;
import de.gallanix.lib.image.ImageOutputFormatOptions;
import de.gallanix.lib.io.UnsupportedFileFormatException;

import java.io.IOException;
import java.io.OutputStream;

public class DBusinessChart3d extends JCChart3dJava2d implements DChartVisualization {

  private DChart dChart;

  public DBusinessChart3d(DChart dChart) {
    this.dChart = dChart;
  }

  @Override
  public DChart getDChart() {
    return dChart;
  }

  @Override
  public int getVisualizationType() {
    // Returns the numeric id of the chart's current visualization type, read from the DChart again
    // on each call.
    return getChartVisualizationType().getId();
  }

  public DChartVisualizationType getChartVisualizationType() {
    return dChart.getCurrentVisualizationType();
  }

  public void saveAsBitmap(DResolution resolution, DBitmapFormat format, OutputStream outputStream)
      throws IOException {
    // An unsupported format is rethrown as IOException carrying only its message, as the 2D
    // chart's saveAsBitmap also does.
    try {
      saveAsBitmap(new ImageOutputFormatOptions(resolution, format.getImageFileFormat()), outputStream);
    }
    catch (UnsupportedFileFormatException e) {
      throw new IOException(e.getMessage());
    }
  }

  public void saveAsBitmap(
      ImageOutputFormatOptions format,
      OutputStream outputStream)
      throws IOException, UnsupportedFileFormatException {
    ImageBuilder.printComponent(this, format, outputStream);
  }
}
