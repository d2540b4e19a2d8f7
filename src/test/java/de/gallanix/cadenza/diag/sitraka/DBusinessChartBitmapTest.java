/*
 * Renders a column chart of three values to PNG through the business chart and decodes the image
 * again. It then checks that the image is not blank and that many pixels carry the series colour.
 */
package de.gallanix.cadenza.diag.sitraka;

import static org.junit.Assert.assertTrue;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.datasource.DTableModelDataSource;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

public class DBusinessChartBitmapTest {

  @Test
  public void bitmapOfAColumnChartShowsTheSeriesColour() throws IOException {
    DefaultTableModel table = new DefaultTableModel(new Object[][] {
        { "a", Double.valueOf(3) }, { "b", Double.valueOf(5) }, { "c", Double.valueOf(4) } },
        new Object[] { "x", "y" });
    DDataSeriesGroup group = new DDataSeriesGroup(new DTableModelDataSource(table, 0, new int[] { 1 }));
    group.setChartType(DChartType.COLUMN_CHART);
    // A distinct colour on the only series lets its pixels be counted by exact value in the
    // decoded image.
    Color seriesColour = new Color(200, 30, 40);
    group.getDataSeries(0).getProperties().setColor(seriesColour);
    DChart chart = new DChart();
    chart.addDataSeriesGroup(group);

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    // The PNG is written into memory, so the decoding below sees exactly the bytes the chart
    // produced.
    chart.getBusinessChart().saveAsBitmap(DResolution.NORMAL, DBitmapFormat.PNG, bytes);

    BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes.toByteArray()));
    Set<Integer> colours = new HashSet<Integer>();
    int seriesPixels = 0;
    for (int y = 0; y < image.getHeight(); y++) {
      for (int x = 0; x < image.getWidth(); x++) {
        // The alpha byte is masked off, here and for the series colour, so pixels compare by red,
        // green and blue only.
        int rgb = image.getRGB(x, y) & 0xFFFFFF;
        colours.add(rgb);
        seriesPixels += rgb == (seriesColour.getRGB() & 0xFFFFFF) ? 1 : 0;
      }
    }
    // More than two distinct colours rules out an image of only background plus one colour. More
    // than 100 pixels of the exact series colour requires a visible area of columns rather than a
    // few stray pixels.
    assertTrue("blank image", colours.size() > 2);
    assertTrue("no pixels of the series colour", seriesPixels > 100);
  }
}
