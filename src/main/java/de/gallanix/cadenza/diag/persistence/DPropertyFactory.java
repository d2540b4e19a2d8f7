package de.gallanix.cadenza.diag.persistence;

import de.gallanix.cadenza.diag.DChartAreaProperties;
import de.gallanix.cadenza.diag.DChartLabelProperties;
import de.gallanix.cadenza.diag.DChartProperties;
import de.gallanix.cadenza.diag.DDataSeriesProperties;
import de.gallanix.cadenza.diag.DHeaderProperties;
import de.gallanix.cadenza.diag.DLegendProperties;
import de.gallanix.cadenza.diag.DMapChartProperties;
import de.gallanix.cadenza.diag.DXAxisProperties;
import de.gallanix.cadenza.diag.DYAxisProperties;
import de.gallanix.cadenza.diag.persistence.xml.AbstractChartXmlFactory;
import de.gallanix.cadenza.diag.persistence.xml.PropertyPersister;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.dom4j.Document;
import org.dom4j.Element;

/**
 * This class provides a factory for creating XML structures for components and corresponding
 * components from XML structures.
 */
public class DPropertyFactory extends AbstractChartXmlFactory {

  /**
   * This will load the given XML node as DChartAreaProperties.
   * 
   * @param stream
   *          The stream with the chart area property attributes.
   * @return The chart area propertys represented by the XML node.
   */
  public static DChartAreaProperties loadChartAreaProperties(final InputStream stream)
      throws DisyIOException {
    // Reads the root directly rather than through loadDocumentRoot, unlike the other loaders.
    final Document document = DocumentUtilities.read(stream);
    return PropertyPersister.restoreChartAreaProperties(document.getRootElement());
  }

  /**
   * This will load the given XML node as DChartLabelProperties.
   * 
   * @param stream
   *          The stream that holds the XML element from which to load the properties.
   * @return The label properties represented by the XML node.
   */
  public static DChartLabelProperties loadChartLabelProperties(final InputStream stream)
      throws XmlParseException, DisyIOException {
    // Same restore path as loadLabelProperties; only the declared exceptions differ.
    final Element node = loadDocumentRoot(stream);
    return PropertyPersister.restoreLabelProperties(node);
  }

  /**
   * This will load the given XML node as DChartProperties.
   * 
   * @param stream
   *          The stream that holds the XML element from which to load the properties.
   * @return The chart propertys represented by the XML node.
   */
  public static DChartProperties loadChartProperties(final InputStream stream)
      throws DisyIOException {
    final Element node = loadDocumentRoot(stream);
    return PropertyPersister.restoreChartProperties(node);
  }

  /**
   * This will load the given XML node as DDataSeriesProperties.
   * 
   * @param stream
   *          The stream that holds the XML element from which to load the properties.
   * @return The DDataSeries propertys represented by the XML node.
   */
  public static DDataSeriesProperties loadDataSeriesProperties(final InputStream stream)
      throws DisyIOException {
    final Element node = loadDocumentRoot(stream);
    return PropertyPersister.restoreDataSeriesProperties(node);
  }

  /**
   * This will load the given XML node as DHeaderProperties.
   * 
   * @param stream
   *          The stream that holds the XML element from which to load the properties.
   * @return The header propertys represented by the XML node.
   */
  public static DHeaderProperties loadFooterProperties(final InputStream stream)
      throws DisyIOException {
    // Footers are stored with the header property layout, so the header restore is reused.
    final Element node = loadDocumentRoot(stream);
    return PropertyPersister.restoreHeaderProperties(node);
  }

  /**
   * This will load the given XML node as DHeaderProperties.
   * 
   * @param stream
   *          The stream that holds the XML element from which to load the properties.
   * @return The header propertys represented by the XML node.
   */
  public static DHeaderProperties loadHeaderProperties(final InputStream stream)
      throws DisyIOException {
    final Element node = loadDocumentRoot(stream);
    return PropertyPersister.restoreHeaderProperties(node);
  }

  /**
   * This will load the given XML node as DChartLabelProperties.
   * 
   * @param stream
   *          The stream with the properties.
   * @return The label propertys represented by the XML node.
   */
  public static DChartLabelProperties loadLabelProperties(final InputStream stream)
      throws DisyIOException {
    final Element node = loadDocumentRoot(stream);
    return PropertyPersister.restoreLabelProperties(node);
  }

  /**
   * This will load the given XML node as DLegendProperties.
   * 
   * @param stream
   *          The stream with the properties.
   * @return The legend properties represented by the XML node.
   */
  public static DLegendProperties loadLegendProperties(final InputStream stream)
      throws DisyIOException {
    final Element node = loadDocumentRoot(stream);
    return PropertyPersister.restoreLegendProperties(node);
  }

  /**
   * This will load the given XML node as DMapChartProperties.
   * 
   * @param stream
   *          The stream with the properties.
   * @return The map chart properties represented by the XML node.
   */
  public static DMapChartProperties loadMapChartProperties(final InputStream stream)
      throws DisyIOException {
    final Element node = loadDocumentRoot(stream);
    return PropertyPersister.restoreMapChartProperties(node);
  }

  /**
   * This will load the given XML node as DXAxisProperties.
   * 
   * @param stream
   *          The stream with the properties.
   * @return The axis properties represented by the XML node.
   */
  public static DXAxisProperties loadXAxisProperties(final InputStream stream)
      throws DisyIOException {
    final Element node = loadDocumentRoot(stream);
    return PropertyPersister.restoreXAxisProperties(node);
  }

  /**
   * This will load the given XML node as DYAxisProperties.
   * 
   * @param stream
   *          The stream with the properties.
   * @return The axis properties represented by the XML node.
   */
  public static DYAxisProperties loadYAxisProperties(final InputStream stream)
      throws DisyIOException {
    final Element node = loadDocumentRoot(stream);
    return PropertyPersister.restoreYAxisProperties(node);
  }

  /**
   * This will save the given DChartAreaProperties as XML structure.
   * 
   * @param stream
   *          The output stream in which to write the XML structure.
   * @param properties
   *          The properties to persist.
   */
  public static void saveChartAreaProperties(final OutputStream stream,
      final DChartAreaProperties properties) throws IOException {
    // Each save builds a fresh document whose root tag is the given name, lets PropertyPersister
    // fill that root, then writes the whole document to the stream.
    final Document document = createDocument("ChartAreaProperties");
    PropertyPersister.persistChartAreaProperties(document.getRootElement(), properties);
    DocumentUtilities.save(document, stream);
  }

  /**
   * This will save the given DChartLabelProperties as XML structure.
   * 
   * @param out
   *          The output stream to write to.
   * @param properties
   *          The properties to persist.
   */
  public static void saveChartLabelProperties(final OutputStream out,
      final DChartLabelProperties properties) throws IOException, IOException {
    // The root tag is "ChartAreaProperties" even though label properties are written; the loaders
    // take the root element without checking its name, so this still reads back.
    final Document document = createDocument("ChartAreaProperties");
    PropertyPersister.persistLabelProperties(document.getRootElement(), properties);
    DocumentUtilities.save(document, out);
  }

  /**
   * This will save the given DChartProperties as XML structure.
   * 
   * @param out
   *          The output stream to write the XML tree in.
   * @param properties
   *          The properties to save
   */
  public static void saveChartProperties(final OutputStream out, final DChartProperties properties)
      throws IOException {
    final Document document = createDocument("ChartProperties");
    PropertyPersister.persistChartProperties(document.getRootElement(), properties);
    DocumentUtilities.save(document, out);
  }

  /**
   * This will save the given DDataSeriesProperties as XML tree.
   * 
   * @param out
   *          The output stream to write the XML tree in.
   * @param properties
   *          The properties to save
   */
  public static void saveDataSeriesProperties(final OutputStream out,
      final DDataSeriesProperties properties) throws IOException {
    final Document document = createDocument("DataSeries");
    PropertyPersister.persistDataSeriesProperties(document.getRootElement(), properties);
    DocumentUtilities.save(document, out);
  }

  /**
   * This will save the given DHeaderProperties as XML structure.
   * 
   * @param out
   *          The output stream to write the XML tree in.
   * @param properties
   *          The properties to save
   */
  public static void saveFooterProperties(final OutputStream out, final DHeaderProperties properties)
      throws IOException {
    // Footer properties use the header persister but get their own root tag "FooterProperties".
    final Document document = createDocument("FooterProperties");
    PropertyPersister.persistHeaderProperties(document.getRootElement(), properties);
    DocumentUtilities.save(document, out);
  }

  /**
   * This will save the given DHeaderProperties as XML structure.
   * 
   * @param out
   *          The output stream to write the XML tree in.
   * @param properties
   *          The properties to save
   */
  public static void saveHeaderProperties(final OutputStream out, final DHeaderProperties properties)
      throws IOException {
    final Document document = createDocument("HeaderProperties");
    PropertyPersister.persistHeaderProperties(document.getRootElement(), properties);
    DocumentUtilities.save(document, out);
  }

  /**
   * This will save the given DChartLabelProperties as XML structure.
   * 
   * @param out
   *          The output stream to write to.
   * @param properties
   *          The properties to persist.
   */
  public static void saveLabelProperties(final OutputStream out,
      final DChartLabelProperties properties) throws IOException {
    // The label properties are written under the root tag "HeaderProperties".
    final Document document = createDocument("HeaderProperties");
    PropertyPersister.persistLabelProperties(document.getRootElement(), properties);
    DocumentUtilities.save(document, out);
  }

  /**
   * This will save the given DLegendProperties as XML structure.
   * 
   * @param out
   *          The output stream to write to.
   * @param properties
   *          The properties to persist.
   */
  public static void saveLegendProperties(final OutputStream out,
      final DLegendProperties properties) throws IOException {
    final Document document = createDocument("LegendProperties");
    PropertyPersister.persistLegendProperties(document.getRootElement(), properties);
    DocumentUtilities.save(document, out);
  }

  /**
   * This will save the given DMapChartProperties as XML structure.
   * 
   * @param out
   *          The output stream to write to.
   * @param properties
   *          The properties to persist.
   */
  public static void saveMapChartProperties(final OutputStream out,
      final DMapChartProperties properties) throws IOException {
    // The root tag "LegendProperties" is shared by the map chart and axis savers below; reading
    // back relies on the caller picking the matching load method.
    final Document document = createDocument("LegendProperties");
    PropertyPersister.persistMapChartProperties(document.getRootElement(), properties);
    DocumentUtilities.save(document, out);
  }

  /**
   * This will save the given DXAxisProperties as XML structure.
   * 
   * @param out
   *          The output stream to write to.
   * @param properties
   *          The properties to persist.
   */
  public static void saveXAxisProperties(final OutputStream out, final DXAxisProperties properties)
      throws IOException {
    final Document document = createDocument("LegendProperties");
    PropertyPersister.persistXAxisProperties(document.getRootElement(), properties);
    DocumentUtilities.save(document, out);
  }

  /**
   * This will save the given DYAxisProperties as XML structure.
   * 
   * @param out
   *          The output stream to write to.
   * @param properties
   *          The properties to persist.
   */
  public static void saveYAxisProperties(final OutputStream out, final DYAxisProperties properties)
      throws IOException {
    final Document document = createDocument("LegendProperties");
    PropertyPersister.persistYAxisProperties(document.getRootElement(), properties);
    DocumentUtilities.save(document, out);
  }

}
