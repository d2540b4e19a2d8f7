/*
 * Reads and writes a chart's structure under a Structure child element: its data series groups
 * with their shared axes, the chart, header, footer, chart area and legend properties, and the map
 * locations with their geo coordinates. Load fills the chart given to the constructor, adding
 * groups and locations to what it already holds instead of replacing them. Save writes every
 * section, and load reads them in the same order. Load treats each properties section as optional,
 * but it requires both Structure and its DataSeriesGroups child.
 */
package de.gallanix.cadenza.diag.persistence.xml;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DLocation;
import de.gallanix.cadenza.diag.DLocations;
import de.gallanix.cadenza.diag.DMapChartProperties;
import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;
import de.gallanix.cadenza.diag.persistence.xml.util.DGeoCoordinatePersister;
import de.gallanix.lib.io.SourceException;
import de.gallanix.lib.io.XmlParseException;

import java.util.List;

import org.dom4j.Element;

public class StructurePersister implements PersistenceConstants {
  /**
   * The chart that load fills and save reads; both directions work on this one instance.
   */
  private DChart chart;
  /**
   * Reused for every GeoCoordinate element, on load as well as on save.
   */
  private final DGeoCoordinatePersister coordinatePersister = new DGeoCoordinatePersister();

  public StructurePersister(DChart chart) {
    this.chart = chart;
  }

  /**
   * Groups are restored before any properties. The map section receives chart.getLocations(), so
   * restored locations are added into the chart's own collection.
   */
  public void load(Element parent) throws XmlParseException, SourceException {

    // element returns null when there is no Structure child; restoreDataSeriesGroups dereferences
    // the result without a check, so the child must exist.
    final Element structureElement = parent.element("Structure");
    restoreDataSeriesGroups(structureElement);
    restoreChartProperties(structureElement);
    restoreHeaderProperties(structureElement);
    restoreFooterProperties(structureElement);
    restoreChartAreaProperties(structureElement);
    restoreLegendProperties(structureElement);
    restoreMapChartProperties(structureElement, chart.getLocations());
  }

  private void restoreDataSeriesGroups(Element structureElement) throws XmlParseException, SourceException {
    final Element dataSeriesGroupsElement = structureElement.element("DataSeriesGroups");
    // Axes are restored first into a pool so that each group loader can look its axes up. On save,
    // AxesDOMPersister writes them into this same DataSeriesGroups element after the groups.
    final AxesPoolLoader axesPool = AxesPoolLoader.restoreAxes(dataSeriesGroupsElement);
    // There is no null check here, unlike the properties sections. Groups come back in document
    // order, which is the index order save wrote them in.
    List dataSeriesGroups = dataSeriesGroupsElement.elements("DataSeriesGroup");
    for (int groupIndex = 0; groupIndex < dataSeriesGroups.size(); groupIndex++) {
      final Element dataSeriesGroupElement = (Element) dataSeriesGroups.get(groupIndex);
      // A new DataSeriesGroupPersister is created for each group, so no loader state carries over
      // between groups.
      DDataSeriesGroup group = new DataSeriesGroupPersister().load(dataSeriesGroupElement, axesPool);
      chart.addDataSeriesGroup(group);
    }
  }

  private void restoreChartProperties(Element parent) throws XmlParseException {
    final Element propertiesElement = parent.element("ChartProperties");
    if (propertiesElement == null) {
      return;
    }
    chart.setChartProperties(PropertyPersister.restoreChartProperties(propertiesElement));
  }

  private void restoreHeaderProperties(Element parent) throws XmlParseException {
    final Element propertiesElement = parent.element("HeaderProperties");
    if (propertiesElement == null) {
      return;
    }
    chart.setHeaderProperties(PropertyPersister.restoreHeaderProperties(propertiesElement));
  }

  private void restoreFooterProperties(Element parent) throws XmlParseException {
    final Element propertiesElement = parent.element("FooterProperties");
    if (propertiesElement == null) {
      return;
    }
    // footer properties are stored in the same format as header properties
    chart.setFooterProperties(PropertyPersister.restoreHeaderProperties(propertiesElement));
  }

  private void restoreChartAreaProperties(Element parent) throws XmlParseException {
    final Element propertiesElement = parent.element("ChartAreaProperties");
    if (propertiesElement == null) {
      return;
    }
    chart.setChartAreaProperties(PropertyPersister.restoreChartAreaProperties(propertiesElement));
  }

  private void restoreLegendProperties(Element parent) throws XmlParseException {

    final Element propertiesElement = parent.element("LegendProperties");
    if (propertiesElement == null) {
      return;
    }
    chart.setLegendProperties(PropertyPersister.restoreLegendProperties(propertiesElement));
  }

  private void restoreMapChartProperties(Element parent, DLocations locations) throws XmlParseException {
    final Element propertiesElement = parent.element("MapChartProperties");
    if (propertiesElement == null) {
      return;
    }
    // The locations' own properties are applied before any coordinates are added.
    PropertyPersister.restoreLocationsProperties(propertiesElement, locations);
    restoreGeoCoordinates(propertiesElement, locations);
  }

  /**
   * The method does nothing when GeoCoordinates is absent; save leaves that element out for an
   * empty location set.
   */
  private void restoreGeoCoordinates(Element parent, DLocations properties) throws XmlParseException {
    final Element coordinatesElement = parent.element("GeoCoordinates");
    if (coordinatesElement == null) {
      return;
    }
    List coordinateChildren = coordinatesElement.elements("GeoCoordinate");
    for (int index = 0; index < coordinateChildren.size(); index++) {
      final Element element = (Element) coordinateChildren.get(index);
      restoreGeoCoordinate(element, properties);
    }
  }

  /**
   * One GeoCoordinate element holds both the coordinate and its map chart properties, and
   * addLocation pairs them into a single location.
   */
  private void restoreGeoCoordinate(Element root, DLocations locations) throws XmlParseException {
    DGeoCoordinate coordinate = coordinatePersister.load(root);
    locations.addLocation(coordinate, PropertyPersister.restoreMapChartProperties(root));
  }

  /**
   * Save checks nothing before writing; every properties element that load treats as optional is
   * always written here.
   */
  public void save(Element rootElement) throws SourceException {
    final Element structureElement = rootElement.addElement("Structure");
    appendDataSeriesGroupsElement(structureElement);
    appendChartPropertiesElement(structureElement);
    appendHeaderPropertiesElement(structureElement);
    appendFooterPropertiesElement(structureElement);
    appendChartAreaPropertiesElement(structureElement);
    appendLegendPropertiesElement(structureElement);
    appendMapChartPropertiesElement(structureElement);
  }

  private void appendLegendPropertiesElement(Element parent) {
    final Element propertiesElement = parent.addElement("LegendProperties");
    PropertyPersister.persistLegendProperties(propertiesElement, chart.getLegendProperties());
  }

  private void appendDataSeriesGroupsElement(Element parent) throws SourceException {
    final Element groupsElement = parent.addElement("DataSeriesGroups");
    for (int group = 0; group < chart.getDataSeriesGroupCount(); group++) {
      appendDataSeriesGroupElement(groupsElement, group);
    }
    // Axes are taken from the chart as a whole and written after all group elements, inside the
    // same DataSeriesGroups element that load reads them from.
    new AxesDOMPersister().save(groupsElement, chart);
  }

  /**
   * id is the group's index in the chart, handed to the group persister together with the new
   * element.
   */
  private void appendDataSeriesGroupElement(Element parent, int id) throws SourceException {
    final DDataSeriesGroup group = chart.getDataSeriesGroup(id);
    final Element groupElement = parent.addElement("DataSeriesGroup");
    new DataSeriesGroupPersister().save(groupElement, group, id);
  }

  private void appendChartPropertiesElement(Element parent) {
    final Element propertiesElement = parent.addElement("ChartProperties");
    PropertyPersister.persistChartProperties(propertiesElement, chart.getChartProperties());
  }

  private void appendHeaderPropertiesElement(Element parent) {
    final Element propertiesElement = parent.addElement("HeaderProperties");
    PropertyPersister.persistHeaderProperties(propertiesElement, chart.getHeaderProperties());
  }

  private void appendFooterPropertiesElement(Element parent) {
    final Element propertiesElement = parent.addElement("FooterProperties");
    // The footer is written with the header persister, matching load, which reads the footer with
    // restoreHeaderProperties.
    PropertyPersister.persistHeaderProperties(propertiesElement, chart.getFooterProperties());
  }

  private void appendChartAreaPropertiesElement(Element parent) {
    final Element propertiesElement = parent.addElement("ChartAreaProperties");
    PropertyPersister.persistChartAreaProperties(propertiesElement, chart.getChartAreaProperties());
  }

  private void appendMapChartPropertiesElement(Element parent) {
    DLocations locations = chart.getLocations();
    Element propertiesElement = parent.addElement("MapChartProperties");
    PropertyPersister.persistLocationsProperties(propertiesElement, locations);
    // For an empty set, only the locations properties are written and GeoCoordinates is omitted;
    // load then adds no locations, so an empty set stays empty.
    if (locations.isEmpty()) {
      return;
    }
    appendCoordinatesElement(propertiesElement, locations);
  }

  /**
   * For two locations, this writes one GeoCoordinates element with two GeoCoordinate children,
   * each carrying its coordinate and its map chart properties.
   */
  private void appendCoordinatesElement(Element parent, DLocations locationSet) {
    final Element coordinatesElement = parent.addElement("GeoCoordinates");
    DLocation[] locations = locationSet.getLocations();
    for (int i = 0; i < locations.length; i++) {
      DLocation location = locations[i];
      DGeoCoordinate coordinate = location.getGeoCoordinate();
      addCoordinateElement(coordinatesElement, coordinate, location.getProperties());
    }
  }

  private void addCoordinateElement(Element parent, DGeoCoordinate coordinate, DMapChartProperties properties) {
    final Element coordinateElement = parent.addElement("GeoCoordinate");
    coordinatePersister.saveGeoCoordinate(coordinateElement, coordinate);
    PropertyPersister.persistMapChartProperties(coordinateElement, properties);
  }

}
