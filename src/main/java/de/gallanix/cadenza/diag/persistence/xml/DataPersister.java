/*
 * Rebuilds a chart's data sources and geo references from XML, and writes out the ones that have
 * to be inlined. Each reference element has a definitionType attribute. "Inlined" means the
 * content sits in a shared DataDefinition element, keyed by an integer id. Any other value names a
 * DOM persister that is looked up in the data-source or geo-reference registry. On save, each
 * series group that needs inlining gets a DataSourceData or GeoReferenceData child with its group
 * index as id, so the Data or GeoData id written for that group resolves back to it on load.
 */
package de.gallanix.cadenza.diag.persistence.xml;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.datasource.DDataSource;
import de.gallanix.cadenza.diag.datasource.DGeoReference;
import de.gallanix.cadenza.diag.persistence.DDataSourceSource;
import de.gallanix.cadenza.diag.persistence.DDataSourceSourceRegistry;
import de.gallanix.cadenza.diag.persistence.DGeoReferenceSource;
import de.gallanix.cadenza.diag.persistence.DGeoReferenceSourceRegistry;
import de.gallanix.cadenza.diag.persistence.DPersistenceUtilities;
import de.gallanix.cadenza.diag.persistence.StaticDataSourceSource;
import de.gallanix.cadenza.diag.persistence.StaticGeoReferenceSource;
import de.gallanix.lib.io.SourceException;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.util.List;

import org.dom4j.Element;

public class DataPersister implements PersistenceConstants {

  /**
   * Only an exact "Inlined" value takes the static path through the Data child and the shared
   * DataDefinition; every other value goes to the registry lookup.
   */
  public DDataSource loadDataSource(final Element dataSourceElement) throws XmlParseException, SourceException {
    final String definitionType = dataSourceElement.attributeValue("definitionType");
    if ("Inlined".equals(definitionType)) {
      final Element dataElement = dataSourceElement.element("Data");
      return loadStaticDataSource(dataElement);
    }
    return loadDynamicDataSource(dataSourceElement);
  }

  /**
   * Uses the same dispatch as loadDataSource, but the whole element is passed on, and
   * loadStaticGeoReference finds the GeoData child itself.
   */
  public DGeoReference loadGeoReference(final Element parent) throws XmlParseException, SourceException {
    final String definitionType = parent.attributeValue("definitionType");
    if ("Inlined".equals(definitionType)) {
      return loadStaticGeoReference(parent);
    }
    return loadDynamicGeoReference(parent);
  }

  /**
   * An unregistered type fails with SourceException before any parsing. Otherwise the registered
   * persister reads the element into a source, and that source builds the data source.
   */
  private DDataSource loadDynamicDataSource(final Element dataSourceElement) throws SourceException {
    final String persisterType = dataSourceElement.attributeValue("definitionType");
    final DDataSourceSourceRegistry registry = DDataSourceSourceRegistry.getInstance();
    if (!registry.isRegistered(persisterType)) {
      throw new SourceException("No persister of type " + persisterType + " registered. Please register first.");
    }
    final DataSourceSourceDOMPersister persister = registry.getPersister(persisterType);
    final DDataSourceSource source = persister.load(dataSourceElement);
    return source.createDataSource();
  }

  /**
   * Takes the required id of the Data element, scans the DataSourceData children of the
   * DataDefinition in order, and loads the first one with an equal id. For example, Data id="2"
   * picks the entry saved for series group 2. No match raises XmlParseException.
   */
  private DDataSource loadStaticDataSource(final Element dataElement) throws XmlParseException, SourceException {
    final int dataSourceId = ElementUtilities.getRequiredIntAttributeValue(dataElement, "id");
    final Element dataDefinitionElement = getDataDefinitionElement(dataElement);
    final List dataSourceDataElements = dataDefinitionElement.elements("DataSourceData");
    for (int index = 0; index < dataSourceDataElements.size(); index++) {
      final Element dataSourceElement = (Element) dataSourceDataElements.get(index);
      final int elementId = ElementUtilities.getRequiredIntAttributeValue(dataSourceElement, "id");
      if (elementId == dataSourceId) {
        return new StaticDataSourceSourcePersister().load(dataSourceElement).createDataSource();
      }
    }
    throw new XmlParseException("DataSource with id " + dataSourceId + " not found in persistence source.");
  }

  /**
   * The XPath following axis finds only a DataDefinition that comes after this element in document
   * order and is not one of its descendants. The first result is taken, and an empty result makes
   * get(0) throw IndexOutOfBoundsException.
   */
  private Element getDataDefinitionElement(final Element element) {
    return (Element) element.selectNodes("following::DataDefinition").get(0);
  }

  /**
   * Mirrors loadDynamicDataSource, using the geo-reference registry and its persister type.
   */
  private DGeoReference loadDynamicGeoReference(final Element parent) throws XmlParseException, SourceException {
    final String persisterType = parent.attributeValue("definitionType");
    final DGeoReferenceSourceRegistry registry = DGeoReferenceSourceRegistry.getInstance();
    if (!registry.isRegistered(persisterType)) {
      throw new SourceException("No persister of type " + persisterType + " registered. Please register first.");
    }
    final GeoReferenceSourceDOMPersister persister = registry.getPersister(persisterType);
    final DGeoReferenceSource source = persister.load(parent);
    return source.createGeoReference();
  }

  /**
   * Mirrors loadStaticDataSource: the GeoData child's required id selects a GeoReferenceData
   * entry, which the static geo-reference persister loads.
   */
  private DGeoReference loadStaticGeoReference(final Element rootElement) throws XmlParseException, SourceException {
    final Element dataElement = rootElement.element("GeoData");
    final int referenceId = ElementUtilities.getRequiredIntAttributeValue(dataElement, "id");
    final Element dataDefintionElement = getDataDefinitionElement(dataElement);
    final List allGeoReferenceDataElements = dataDefintionElement.elements("GeoReferenceData");
    for (int index = 0; index < allGeoReferenceDataElements.size(); index++) {
      final Element referenceElement = (Element) allGeoReferenceDataElements.get(index);
      final int elementId = ElementUtilities.getRequiredIntAttributeValue(referenceElement,
          "id");
      if (elementId == referenceId) {
        return new StaticGeoReferenceSourcePersister().load(referenceElement).createGeoReference();
      }
    }
    throw new XmlParseException("GeoReference with id " + referenceId + " not found in persistence source.");
  }

  /**
   * Writes no DataDefinition at all when the chart has nothing to inline. Otherwise data sources
   * are appended before geo references inside the same single element.
   */
  public void save(final Element rootElement, final DChart chart) throws SourceException {
    if (!DPersistenceUtilities.hasDataToBeInlined(chart)) {
      return;
    }
    final Element dataDefinition = rootElement.addElement("DataDefinition");
    appendDataSourceNodes(dataDefinition, chart);
    appendGeoReferenceNodes(dataDefinition, chart);
  }

  /**
   * The group index doubles as the id. Groups that need no inlining are skipped, so ids can have
   * gaps, for example only 0 and 2.
   */
  private void appendDataSourceNodes(final Element parent, final DChart chart) throws SourceException {
    for (int group = 0; group < chart.getDataSeriesGroupCount(); group++) {
      if (DPersistenceUtilities.hasDataSourceToBeInlined(chart, group)) {
        final Element dataSourceNode = parent.addElement("DataSourceData");
        ElementUtilities.addAttribute(dataSourceNode, "id", group);
        saveDataSource(dataSourceNode, group, chart);
      }
    }
  }

  /**
   * Wraps the group's data source in a StaticDataSourceSource and lets the persister registered
   * for that source's type write it into the node.
   */
  private void saveDataSource(final Element dataSourceNode, final int groupId, final DChart chart) throws SourceException {
    final DDataSource dataSource = DPersistenceUtilities.getDataSource(chart, groupId);
    final DDataSourceSource source = new StaticDataSourceSource(dataSource);
    final DDataSourceSourceRegistry registry = DDataSourceSourceRegistry.getInstance();
    final DataSourceSourceDOMPersister persister = registry.getPersister(source.getType());
    persister.save(source, dataSourceNode);
  }

  /**
   * Same scheme as appendDataSourceNodes: the group index is the id, and only groups with a geo
   * reference to inline get an entry.
   */
  private void appendGeoReferenceNodes(final Element parent, final DChart chart) throws SourceException {
    for (int group = 0; group < chart.getDataSeriesGroupCount(); group++) {
      if (DPersistenceUtilities.hasGeoReferenceToBeInlined(chart, group)) {
        final Element referenceNode = parent.addElement("GeoReferenceData");
        ElementUtilities.addAttribute(referenceNode, "id", group);
        performGeoReferencePersistence(referenceNode, group, chart);
      }
    }
  }

  /**
   * Wraps the group's geo reference in a StaticGeoReferenceSource and saves it with the persister
   * registered for its geo type.
   */
  private void performGeoReferencePersistence(final Element referenceNode, final int group, final DChart chart) throws SourceException {
    final DGeoReference reference = DPersistenceUtilities.getGeoReference(chart, group);
    final DGeoReferenceSource source = new StaticGeoReferenceSource(reference);
    final DGeoReferenceSourceRegistry registry = DGeoReferenceSourceRegistry.getInstance();
    final GeoReferenceSourceDOMPersister persister = registry.getPersister(source.getGeoType());
    persister.save(source, referenceNode);
  }
}
