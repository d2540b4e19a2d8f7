/*
 * Checks that DChartFactory.load uses the encoding a saved document declares: a header text with
 * non-ASCII letters is written through dom4j as ISO-8859-1 and must load back unchanged.
 */
package de.gallanix.cadenza.diag.persistence;

import static org.junit.Assert.assertEquals;

import de.gallanix.cadenza.diag.DChart;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;
import org.junit.Test;

public class DChartFactoryTest {

  @Test
  public void loadingAStreamReadsTheEncodingTheFileDeclares() throws Exception {
    DChart chart = new DChart();
    chart.getHeaderProperties().setText("H\u00f6he \u00e4");
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    OutputFormat format = new OutputFormat();
    // In ISO-8859-1 each umlaut is a single byte that is not valid UTF-8 on its own, so a loader
    // that assumed UTF-8 would garble the text.
    format.setEncoding("ISO-8859-1");
    XMLWriter writer = new XMLWriter(out, format);
    writer.write(DChartFactory.save(chart));
    // flush pushes dom4j's buffered output into the byte array before it is read.
    writer.flush();

    DChart loaded = DChartFactory.load(new ByteArrayInputStream(out.toByteArray()));

    assertEquals("H\u00f6he \u00e4", loaded.getHeaderProperties().getText());
  }
}
