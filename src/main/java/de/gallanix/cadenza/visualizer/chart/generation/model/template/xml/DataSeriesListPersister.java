/*
 * Serializes the data series of a DataSet to dom4j elements and rebuilds them, in either a
 * grouping form (series keyed by values of one grouping attribute) or a non-grouping form (series
 * keyed by attribute name). Each single series is delegated to DataSeriesPersister, while this
 * class handles the enclosing list element and the list-level settings. Reading comes in two
 * flavours: the new layout picks the form by which list element is present, and the old layout
 * picks it by whether a subdivisionAttributeName child exists. The readers set the DataSet's
 * grouping flag before filling the matching series list.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.xml;

import de.gallanix.cadenza.core.data.persistence.AttributeTypePersister;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeNameDataSeriesDescription;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeNameDataSeriesList;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeValueDataSeriesDescription;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AttributeValueDataSeriesList;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.util.List;

import org.dom4j.Element;

/**
 * Reads and writes the data series lists of a data set, with separate methods
 * for grouping and non-grouping lists.
 */
public class DataSeriesListPersister implements IPersistenceConstants {

  // OLD
  // <dataSeriesList>
  // <subdivisionAttributeName/>, (obsolete)
  // [<dataSeries chartType="chartType">
  // <attributeName/>
  // <seriesName/>
  // <seriesColor red="" green="" blue=""/>
  // <seriesSymbol/>
  // </dataSeries>
  // | (Specified elsewhere)
  // <dataSeries chartType="chartType"/>
  // | (Nonexistent)
  // none]
  // </dataSeriesList>

  // <dataSeriesList>
  // <dataSeries chartType="chartType">
  // <attributeName/>
  // <seriesName/>
  // <seriesColor red="" green="" blue=""/>
  // <seriesSymbol/>
  // <seriesLine width="" />
  // </dataSeries>
  // ...(any number of series elements)
  // </dataSeriesList>

  // <groupingDataSeriesList>
  // <groupingAttribute type="attributeType">groupingAttributeName</groupingAttribute>,
  // <valueAttributeName>aValueAttribute</valueAttributeName>, (mandatory)
  // [<descriptionAttributeName>aParameterAttribute</descriptionAttributeName>,] (optional)
  // [<valueStartAttribute>aStartValueAttribute</valueStartAttribute>,] (optional)
  // [<valueEndAttribute>aEndValueAttribute</valueEndAttribute>,] (optional)
  // <dataSeries>
  // <attributeValue/>
  // <seriesColor red="" green="" blue=""/>
  // <seriesSymbol/>
  // <seriesLine width="" />
  // </dataSeries>
  // </groupingDataSeriesList>

  public DataSeriesListPersister() {
    super();
  }

  /**
   * Adds one dataSeriesList child and one dataSeries child per series in index order; an empty
   * list still produces an empty dataSeriesList element, which the new-format reader requires when
   * no grouping list is present.
   */
  public void writeNonGroupingDataSeries(Element element, AttributeNameDataSeriesList seriesList) {
    Element seriesListElement = element.addElement("dataSeriesList");
    for (int i = 0; i < seriesList.getDataSeriesCount(); i++) {
      final AttributeNameDataSeriesDescription series = seriesList.getDataSeries(i);
      Element seriesElement = seriesListElement.addElement("dataSeries");
      new DataSeriesPersister().write(series, seriesElement);
    }
  }

  /**
   * Writes children in the order of the grouping layout above: grouping attribute with its type,
   * the value attribute, the three optional attribute names, then the series.
   */
  public void writeGroupingDataSeries(Element element, AttributeValueDataSeriesList seriesList) {
    Element seriesListElement = element.addElement("groupingDataSeriesList");

    Element groupingAttributeElement =
        ElementUtilities.addTextElement(
            seriesListElement,
            "groupingAttribute",
            seriesList.getGroupingAttributeName());
    // The type is stored as the type attribute so the reader can parse each series' attributeValue
    // text back into a value of that type.
    AttributeType groupingAttributeType = seriesList.getGroupingAttributeType();
    groupingAttributeElement.addAttribute(
        "type",
        new AttributeTypePersister().getPersistenceName(groupingAttributeType));

    ElementUtilities
        .addTextElement(seriesListElement, "valueAttributeName", seriesList.getValueAttributeName());

    // Null names are left out entirely, so the reader's optional lookups find no element for them.
    addOptionalTextElement(seriesListElement, "descriptionAttributeName", seriesList.getDescriptionAttributeName());
    addOptionalTextElement(seriesListElement, "valueStartAttribute", seriesList.getValueStartAttributeName());
    addOptionalTextElement(seriesListElement, "valueEndAttribute", seriesList.getValueEndAttributeName());

    for (int i = 0; i < seriesList.getDataSeriesCount(); i++) {
      final AttributeValueDataSeriesDescription series = seriesList.getDataSeries(i);
      Element seriesElement = seriesListElement.addElement("dataSeries");
      new DataSeriesPersister().write(series, groupingAttributeType, seriesElement);
    }
  }

  private static void addOptionalTextElement(Element parentElement, String elementName, String value) {
    if (value == null) {
      return;
    }
    ElementUtilities.addTextElement(parentElement, elementName, value);
  }

  /**
   * A groupingDataSeriesList child takes precedence; only when it is absent is dataSeriesList
   * required, so an element with neither raises XmlParseException.
   */
  public void readNewDataSeriesDescriptions(Element element, DataSet dataSet) throws XmlParseException {
    Element groupingDataSeriesListElement = element.element("groupingDataSeriesList");
    if (groupingDataSeriesListElement != null) {
      readNewGroupingDataSeriesList(groupingDataSeriesListElement, dataSet);
      return;
    }
    Element seriesListElement = ElementUtilities.getRequiredElement(element, "dataSeriesList");
    readNewNonGroupingDataSeriesList(seriesListElement, dataSet);
  }

  private void readNewNonGroupingDataSeriesList(Element element, DataSet dataSet) throws XmlParseException {
    dataSet.setGrouping(false);
    List list = element.elements("dataSeries");
    readAttributeNameDataSeriesDescriptions(list, dataSet);
  }

  private void readNewGroupingDataSeriesList(Element element, DataSet dataSet) throws XmlParseException {
    dataSet.setGrouping(true);
    Element groupingAttributeElement = ElementUtilities.getRequiredElement(element, "groupingAttribute");
    String groupingAttributeName = ElementUtilities.getNonEmptyTextValue(groupingAttributeElement);
    AttributeValueDataSeriesList seriesList = dataSet.getAttributeValueDataSeriesList();
    // The grouping attribute text must be non-empty, while the type attribute is optional and
    // defaults to "String" when missing.
    String typeName = ElementUtilities.getAttributeValue(
        groupingAttributeElement,
        "type",
        "String");
    AttributeType attributeType = new AttributeTypePersister().parseAttributeType(typeName);
    seriesList.setGroupingAttribute(groupingAttributeName, attributeType);
    String valueAttributeName = ElementUtilities.getRequiredTextElementValue(element, "valueAttributeName");
    seriesList.setValueAttributeName(valueAttributeName);
    seriesList.setDescriptionAttributeName(ElementUtilities.getTextElementValue(
        element,
        "descriptionAttributeName"));
    seriesList.setValueStartAttributeName(ElementUtilities.getTextElementValue(element, "valueStartAttribute"));
    seriesList.setValueEndAttributeName(ElementUtilities.getTextElementValue(element, "valueEndAttribute"));

    // Series are read in document order, each parsed with the grouping attribute type; the
    // resulting array replaces the list's series in one call.
    List seriesElements = element.elements("dataSeries");
    AttributeValueDataSeriesDescription[] series = new AttributeValueDataSeriesDescription[seriesElements.size()];
    for (int i = 0; i < seriesElements.size(); i++) {
      Element seriesElement = (Element) seriesElements.get(i);
      series[i] = new DataSeriesPersister().readAttributeValueDataSeriesDescription(seriesElement, attributeType);
    }
    dataSet.getAttributeValueDataSeriesList().setDataSeries(series);
  }

  /**
   * Old files mark a grouping list by a subdivisionAttributeName child; no type was stored with
   * it, so the grouping attribute is set with a null type.
   */
  public void readOldDataSeriesDescriptions(Element element, DataSet dataSet) throws XmlParseException {
    String groupingAttributeName = ElementUtilities.getTextElementValue(element, "subdivisionAttributeName");
    if (groupingAttributeName != null) {
      dataSet.getAttributeValueDataSeriesList().setGroupingAttribute(groupingAttributeName, null);
      readOldGroupingDataSeries(element, dataSet);
      return;
    }
    readOldNonGroupingDataSeries(element, dataSet);
  }

  /**
   * In the old grouping layout a single dataSeries element carries the settings of the whole list:
   * its chart type and series name go to the DataSet itself and its attributeName becomes the
   * value attribute; no per-value series are created.
   */
  private void readOldGroupingDataSeries(Element element, DataSet dataSet) throws XmlParseException {
    dataSet.setGrouping(true);
    Element seriesElement = ElementUtilities.getRequiredElement(element, "dataSeries");
    DChartType chartType = readChartTypeAttribute(seriesElement);
    dataSet.setChartType(chartType);
    String attributeName = ElementUtilities.getRequiredTextElementValue(seriesElement, "attributeName");
    String seriesName = ElementUtilities.getRequiredTextElementValue(seriesElement, "seriesName");
    dataSet.getAttributeValueDataSeriesList().setValueAttributeName(attributeName);
    dataSet.setName(seriesName);
  }

  /**
   * The chart type is stored on each series element here, but only the first one's is applied to
   * the DataSet; with no series elements the DataSet default is used.
   */
  private void readOldNonGroupingDataSeries(Element element, DataSet dataSet) throws XmlParseException {
    dataSet.setGrouping(false);
    List list = element.elements("dataSeries");
    DChartType chartType;
    if (list.size() == 0) {
      chartType = DataSet.DEFAULT_CHART_TYPE;
    }
    else {
      Element seriesElement = (Element) list.get(0);
      chartType = readChartTypeAttribute(seriesElement);
    }
    dataSet.setChartType(chartType);
    readAttributeNameDataSeriesDescriptions(list, dataSet);
  }

  /**
   * Shared by both non-grouping readers: builds one description per element in order, so an empty
   * list yields an empty array that replaces any existing series.
   */
  private void readAttributeNameDataSeriesDescriptions(List seriesElements, DataSet dataSet) throws XmlParseException {
    AttributeNameDataSeriesDescription[] series = new AttributeNameDataSeriesDescription[seriesElements.size()];
    for (int i = 0; i < seriesElements.size(); i++) {
      Element seriesElement = (Element) seriesElements.get(i);
      series[i] = new DataSeriesPersister().readAttributeNameDataSeriesDescription(seriesElement);
    }
    dataSet.getAttributeNameDataSeriesList().setDataSeries(series);
  }

  /**
   * The chartType attribute is required; its text is mapped to a DChartType by description.
   */
  private DChartType readChartTypeAttribute(Element element) throws XmlParseException {
    return DChartType.getByDescription(ElementUtilities
        .getRequiredStringAttributeValue(element, "chartType"));
  }

}
