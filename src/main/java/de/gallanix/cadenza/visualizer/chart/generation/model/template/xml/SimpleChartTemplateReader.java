/*
 * Builds a SimpleChartTemplate from XML whose root element is "chartTemplate". The Reader and
 * InputStream overloads parse a document, check the root name and pass the root element to the
 * Element overload. That overload hands each part to its own persister: visualization type,
 * generation type, optional geo data, data sets and required chart options. The generation type is
 * set last because, when none is stored, it is derived from the root data set, which must already
 * be on the template.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.xml;

import de.gallanix.cadenza.visualizer.chart.generation.model.template.SimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.DefaultChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationType;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.io.InputStream;
import java.io.Reader;

import org.dom4j.Document;
import org.dom4j.Element;

public class SimpleChartTemplateReader implements IPersistenceConstants {

  public SimpleChartTemplate readSimpleChartTemplate(final Reader reader) throws DisyIOException {
    final Document document = DocumentUtilities.read(reader);
    final Element element = document.getRootElement();
    // The Reader path checks the root name itself. The InputStream path passes the expected name
    // to DocumentUtilities.getRootElement instead.
    if (!"chartTemplate".equals(element.getName())) {
      throw new XmlParseException("Element 'chartTemplate' expected, was:'" + element.getName() + "'");
    }
    return readSimpleChartTemplate(element);
  }

  public SimpleChartTemplate readSimpleChartTemplate(final InputStream in) throws DisyIOException {
    final Document document = DocumentUtilities.read(in);
    final Element rootElement = DocumentUtilities.getRootElement(document, "chartTemplate");
    return readSimpleChartTemplate(rootElement);
  }

  public SimpleChartTemplate readSimpleChartTemplate(final Element element) throws XmlParseException {
    final SimpleChartTemplate template = new SimpleChartTemplate();
    template.setVisualizationType(new DChartVisualizationTypePersister().readVisualizationTypeAtribute(element));

    // Read early but applied only at the end, since a null result is replaced by a type derived
    // from the data sets read below.
    IChartGenerationType generationType = new ChartGenerationTypePersister().read(element);

    // geoData is optional, so without it setGeoData is never called.
    final Element geoDataElement = element.element("geoData");
    if (geoDataElement != null) {
      template.setGeoData(new GeoDataPersister().read(geoDataElement));
    }

    // Two layouts are accepted. With a dataSetList element, DataSetMapPersister reads from the
    // whole root element. Without it, a single required dataSet element is expected.
    final Element dataSetListElement = element.element("dataSetList");
    if (dataSetListElement == null) {
      // format with a single dataSet instead of a list
      template.setDataSetMap(new DataSetPersister().read(ElementUtilities.getRequiredElement(
          element,
          "dataSet")));
    }
    else {
      template.setDataSetMap(new DataSetMapPersister().read(element));
    }

    // chartOptions is required in both layouts.
    template.setChartOptions(new ChartOptionsPersister().read(ElementUtilities.getRequiredElement(
        element,
        "chartOptions")));
    if (generationType == null) {
      // no generation type stored: derive it from the root data set's chart type
      generationType = new DefaultChartGenerationType(template.getDataSetMap().getRootDataSet().getChartType());
    }
    template.setGenerationType(generationType);

    return template;
  }

}
