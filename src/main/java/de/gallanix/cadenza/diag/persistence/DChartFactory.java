/*
 * Converts DChart objects to and from dom4j XML using static methods only. Each call creates a new
 * ChartDomPersister. Streams and readers are parsed into a document, and writers get a document
 * whose root element is "Chart". The element-based methods work as a pair: save adds a "Chart"
 * child under a given parent, and load reads the "Chart" child of a given element. Loading that
 * same element directly would not find the chart.
 */
package de.gallanix.cadenza.diag.persistence;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.persistence.xml.AbstractChartXmlFactory;
import de.gallanix.cadenza.diag.persistence.xml.ChartDomPersister;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.SourceException;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import org.dom4j.Document;
import org.dom4j.Element;

public class DChartFactory extends AbstractChartXmlFactory {

  private DChartFactory() {
    // no instances
  }

  public static DChart load(final InputStream in) throws DisyIOException {
    // The parser reads the stream in the encoding its XML declaration names.
    return new ChartDomPersister().load(DocumentUtilities.read(in));
  }

  /**
   * Unlike the stream overload, the reader already delivers characters, so the XML declaration's
   * encoding has no effect on decoding.
   */
  public static DChart load(final Reader reader) throws DisyIOException {
    final Document document = DocumentUtilities.read(reader);
    return new ChartDomPersister().load(document);
  }

  public static void save(final OutputStream out, final DChart chart) throws IOException, SourceException {
    // The writer uses UTF-8, the encoding the written XML declaration names, and is not closed here.
    DChartFactory.save(new OutputStreamWriter(out, StandardCharsets.UTF_8), chart);
  }

  public static void save(final Writer writer, final DChart chart) throws IOException, SourceException {
    // A new document is created with "Chart" as its root, and the persister fills that root
    // element.
    final Document document = DChartFactory.createDocument("Chart");
    new ChartDomPersister().save(document.getRootElement(), chart);
    DocumentUtilities.save(document, writer);
  }

  /**
   * The chart is written into a new "Chart" child of the parent, so other content under the parent
   * stays in place. Read it back with load(Element) on the same parent.
   */
  public static void save(final Element parent, final DChart chart) throws SourceException {
    final Element chartElement = parent.addElement("Chart");
    new ChartDomPersister().save(chartElement, chart);
  }

  /**
   * Builds the document in memory and returns it without writing it anywhere.
   */
  public static Document save(final DChart chart) throws SourceException {
    final Document document = DChartFactory.createDocument("Chart");
    new ChartDomPersister().save(document.getRootElement(), chart);
    return document;
  }

  public static DChart load(final Element element) throws DisyIOException {
    // The element passed in must be the parent of "Chart", as written by save(Element, DChart),
    // not the "Chart" element itself.
    final Element chartElement = element.element("Chart");
    return new ChartDomPersister().load(chartElement);
  }

}
