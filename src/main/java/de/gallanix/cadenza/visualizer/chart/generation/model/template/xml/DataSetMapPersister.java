/*
 * Stores a DataSetMap as a dataSetList element holding one axisList with the X and Y axis
 * settings, followed by one dataSet element per key. Writing and reading follow the same order,
 * and each data set's inner contents are handed to DataSetPersister. Reading rebuilds each DataSet
 * from its key and table result key attributes, giving only the root data set a default urbild
 * attribute.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.xml;

import de.gallanix.cadenza.core.template.TableResultKey;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSetKey;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSetMap;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.XAxisSettings;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.AutomaticCountingUrbildAttribute;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.urbild.IUrbildAttribute;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

/**
 * Provides persistence of the DataSetMap, its contents, and the obligatory
 * AxisSettings.
 */
public class DataSetMapPersister implements IPersistenceConstants {

  public static final String TAG_AXIS_LIST = "axisList";

  public DataSetMapPersister() {
    super();
  }

  /**
   * The dataSetList element and its axisList with both xAxis and yAxis are required; any of them
   * missing raises XmlParseException before any data set is read.
   */
  public DataSetMap read(Element parentElement) throws XmlParseException {
    Element listElement = ElementUtilities.getRequiredElement(parentElement, "dataSetList");
    DataSetMap dataSetMap = new DataSetMap();

    // the X and Y axis settings are read before any DataSets
    Element axisListElement = ElementUtilities.getRequiredElement(listElement, TAG_AXIS_LIST);
    XAxisSettings xAxisProperties =
        AxisSettingsPersister.restoreXAxisSettings(ElementUtilities.getRequiredElement(axisListElement, "xAxis"));
    dataSetMap.setXAxisProperties(xAxisProperties);
    dataSetMap.setYAxisSettings(AxisSettingsPersister.restoreYAxisSettings(ElementUtilities.getRequiredElement(
        axisListElement,
        "yAxis")));

    // The loop runs once per dataSet element in document order; with none, no data sets are added
    // here and the map carries only axis settings.
    Element[] dataSetElements = ElementUtilities.getElements(listElement, "dataSet");
    for (int i = 0; i < dataSetElements.length; i++) {
      readDataSet(dataSetElements[i], dataSetMap);
    }

    return dataSetMap;
  }

  private void readDataSet(Element element, DataSetMap dataSetMap) throws XmlParseException {
    String dataSetKeyName = ElementUtilities.getRequiredStringAttributeValue(element, "key");
    DataSetKey dataSetKey = new DataSetKey(dataSetKeyName);
    String tableResultKey = ElementUtilities.getRequiredStringAttributeValue(element, "tableResultKey");

    DataSet dataSet = new DataSet(new TableResultKey(tableResultKey), null);

    IUrbildAttribute defaultUrbildAttribute;
    // Only the root key gets AutomaticCountingUrbildAttribute as the fallback urbild attribute;
    // every other data set gets null, so readCommonDataSetContents has no default for it.
    if (dataSetKey.equals(DataSetMap.ROOT_KEY)) {
      defaultUrbildAttribute = AutomaticCountingUrbildAttribute.INSTANCE;
    }
    else {
      defaultUrbildAttribute = null;
    }
    new DataSetPersister().readCommonDataSetContents(element, dataSet, defaultUrbildAttribute);
    dataSetMap.setDataSet(dataSetKey, dataSet);
  }

  // <dataSetList>
  //   <axisList>
  //     <xAxis>
  //     ... (see [AxisSettingsPersister])
  //     </xAxis>,
  //     <yAxis>
  //     ... (see [AxisSettingsPersister])
  //     </yAxis>
  //   </axisList>,
  //   <dataSet key="" tableResultKey="">
  //   ... (Contents of dataSet, see [DataSetPersister])
  //   </dataSet>
  //   ... (any number of dataSet elements)
  // </dataSetList>

  public void write(DataSetMap dataSetMap, DataSetKey[] dataSetKeys, Element parentElement) {
    // Only the keys passed in are written, in array order, so a data set in the map but absent
    // from dataSetKeys is not saved; each key must map to a DataSet, since writeDataSet reads its
    // table result key.
    Element element = parentElement.addElement("dataSetList");
    // the axis properties are written before any DataSets
    Element axisListElement = element.addElement(TAG_AXIS_LIST);
    AxisSettingsPersister.persistXAxisSettings(axisListElement.addElement("xAxis"), dataSetMap.getXAxisSettings());
    AxisSettingsPersister.persistYAxisSettings(axisListElement.addElement("yAxis"), dataSetMap.getYAxisSettings());

    for (int i = 0; i < dataSetKeys.length; i++) {
      writeDataSet(element, dataSetMap.getDataSet(dataSetKeys[i]), dataSetKeys[i]);
    }
  }

  /**
   * Writes key and tableResultKey as attributes, matching the two required by readDataSet, then
   * the shared contents.
   */
  private void writeDataSet(Element parentElement, DataSet dataSet, DataSetKey dataSetKey) {
    Element dataSetElement = parentElement.addElement("dataSet");
    dataSetElement.addAttribute("key", dataSetKey.getKeyString());
    dataSetElement.addAttribute("tableResultKey", dataSet.getTableResultKey().getKeyString());
    new DataSetPersister().writeCommonDataSetContents(dataSetElement, dataSet);
  }

}
