/*
 * Reads and writes one data series group as XML. Loading builds the group from its data source
 * first, then resolves axis ids through an axes pool. It then restores an optional geo reference,
 * the per-direction series properties, the chart type model, coordinate labels and chart type
 * properties, and sets the orthogonal direction last. Saving writes a Direction and an XAxis
 * element for each initialized direction, axis ids as positions in the parent chart's axis lists,
 * and the data and geo references. Each reference is saved either through its registered persister
 * or as an id into the DataDefinition that DataPersister writes.
 */
package de.gallanix.cadenza.diag.persistence.xml;

import de.gallanix.cadenza.diag.DChartDataCoordLabel;
import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DChartTypeModel;
import de.gallanix.cadenza.diag.DDataSeries;
import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.DOrthogonalDirection;
import de.gallanix.cadenza.diag.DXAxis;
import de.gallanix.cadenza.diag.DYAxis;
import de.gallanix.cadenza.diag.datasource.DDataSource;
import de.gallanix.cadenza.diag.datasource.DGeoReference;
import de.gallanix.cadenza.diag.persistence.DDataSourceSource;
import de.gallanix.cadenza.diag.persistence.DDataSourceSourceRegistry;
import de.gallanix.cadenza.diag.persistence.DGeoReferenceSource;
import de.gallanix.cadenza.diag.persistence.DGeoReferenceSourceRegistry;
import de.gallanix.cadenza.diag.util.Utilities;
import de.gallanix.lib.io.SourceException;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementIterator;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.util.Iterator;
import java.util.List;

import net.gallanix.commons.core.util.Range;

import org.dom4j.Element;

public class DataSeriesGroupPersister implements PersistenceConstants {

  /**
   * DataPersister has no fields, so this one instance serves every load call.
   */
  private DataPersister dataPersister = new DataPersister();

  /**
   * The order matters. X axes must be set before directions, because label loading reads each
   * direction's X axis annotation method. The orthogonal direction comes last, so the stored
   * attribute replaces the ROWS value that restoreDirection sets while loading a rows Direction
   * element.
   */
  public DDataSeriesGroup load(final Element dataSeriesGroupElement, final AxesPoolLoader axesPool) throws XmlParseException, SourceException {
    final Element dataSourceElement = dataSeriesGroupElement.element("DataSource");
    final DDataSource dataSource = dataPersister.loadDataSource(dataSourceElement);
    final DDataSeriesGroup group = new DDataSeriesGroup(dataSource);
    restoreXAxes(dataSeriesGroupElement, group, axesPool);
    restoreYAxis(dataSeriesGroupElement, group, axesPool);
    restoreGeoReference(dataSeriesGroupElement, group);
    restoreDirections(dataSeriesGroupElement, group);
    new ChartTypePropertiesPersister().load(dataSeriesGroupElement, group);
    restoreOrthogonalDirection(dataSeriesGroupElement, group);

    return group;
  }

  /**
   * Each XAxis element gives a required integer id, which is the position written by
   * appendXAxisElement and is resolved through the pool, plus a direction description.
   */
  private void restoreXAxes(final Element dataSeriesGroupElement, final DDataSeriesGroup group, final AxesPoolLoader axesPool) throws XmlParseException {
    final List xAxisElements = dataSeriesGroupElement.elements("XAxis");
    if (xAxisElements.size() <= 0) {
      return;
    }
    final ElementIterator axisElements = new ElementIterator(xAxisElements);
    while (axisElements.hasNext()) {
      final Element axisElement = axisElements.nextElement();
      final int axisID = ElementUtilities.getRequiredIntAttributeValue(axisElement, "id");
      final DXAxis axis = axesPool.getXAxis(axisID);

      final DOrthogonalDirection direction = DOrthogonalDirection.getByDescription(axisElement.attributeValue("direction"));
      group.setXAxis(axis, direction);
    }
  }

  /**
   * Only the first YAxis child is read; if there is none, the group's Y axis is left untouched.
   */
  private void restoreYAxis(final Element parent, final DDataSeriesGroup group, final AxesPoolLoader axesPool) throws XmlParseException {
    final Element axisElement = parent.element("YAxis");
    if (axisElement == null) {
      return;
    }
    final int axisID = ElementUtilities.getRequiredIntAttributeValue(axisElement, "id");
    final DYAxis axis = axesPool.getYAxis(axisID);
    group.setYAxis(axis);
  }

  private void restoreOrthogonalDirection(final Element rootElement, final DDataSeriesGroup group) {
    final DOrthogonalDirection direction = DOrthogonalDirection.getByDescription(rootElement.attributeValue("orthogonalDirection"));
    group.setOrthogonalDirection(direction);
  }

  /**
   * The geo reference is optional. When present, it goes through the same Inlined-or-registry
   * dispatch as the data source.
   */
  private void restoreGeoReference(final Element rootElement, final DDataSeriesGroup group) throws XmlParseException, SourceException {
    final Element geoReferenceElement = rootElement.element("GeoReference");
    if (geoReferenceElement != null) {
      group.getDataManager().setGeoReference(dataPersister.loadGeoReference(geoReferenceElement));
    }
  }

  private void restoreDirections(final Element dataSeriesGroupElement, final DDataSeriesGroup group) throws XmlParseException {
    final ElementIterator directionElements = new ElementIterator(dataSeriesGroupElement.elements("Direction"));
    if (!directionElements.hasNext()) {
      return;
    }
    while (directionElements.hasNext()) {
      restoreDirection(directionElements.nextElement(), group);
    }
  }

  /**
   * Only an exact match with the COLUMNS description selects columns. Any other value, including a
   * missing attribute, is read as ROWS, and the group's orthogonal direction is switched to ROWS
   * before that direction's series are restored.
   */
  private void restoreDirection(final Element directionElement, final DDataSeriesGroup group) throws XmlParseException {
    if (DOrthogonalDirection.COLUMNS.getDescription().equals(directionElement.attributeValue("value"))) {
      restoreDirection(directionElement, DOrthogonalDirection.COLUMNS, group);
    }
    else {
      group.setOrthogonalDirection(DOrthogonalDirection.ROWS);
      restoreDirection(directionElement, DOrthogonalDirection.ROWS, group);
    }
  }

  /**
   * Series properties are restored first, then the chart type model, then the labels, all for the
   * one direction.
   */
  private void restoreDirection(final Element directionElement, final DOrthogonalDirection direction, final DDataSeriesGroup group) throws XmlParseException {
    final ElementIterator dataSeriesElements = new ElementIterator(directionElement.elements("DataSeries"));
    while (dataSeriesElements.hasNext()) {
      restoreDataSeries(dataSeriesElements.nextElement(), direction, group);
    }
    restoreChartTypeModel(directionElement, direction, group);
    restoreLabels(directionElement, direction, group);
  }

  /**
   * The Y coordinate is a required double. The X coordinate is decoded with the annotation method
   * of this direction's X axis, so that axis must already be assigned.
   */
  private void restoreLabels(final Element directionElement, final DOrthogonalDirection direction, final DDataSeriesGroup group) throws XmlParseException {
    final Element labelsElement = directionElement.element("Labels");
    if (labelsElement == null) {
      return;
    }
    final List labelNodes = labelsElement.elements("CoordLabel");
    final ElementIterator labelElements = new ElementIterator(labelNodes);
    while (labelElements.hasNext()) {
      final Element labelElement = labelElements.nextElement();
      final String labelText = labelElement.attributeValue("textValue");
      final double yCoord = ElementUtilities.getRequiredDoubleAttributeValue(labelElement, "yCoordinate");
      final Object xCoord = DomUtil.restoreAnnotationAttributeValue(labelElement, "xCoordinate", group.getXAxis(direction)
          .getAnnotationMethod());
      final DChartDataCoordLabel label = new DChartDataCoordLabel(labelText, xCoord, yCoord);
      label.setProperties(PropertyPersister.restoreLabelProperties(labelElement));
      group.addChartLabel(label, direction);
    }
  }

  /**
   * Each child element names a chart type. Curves left over beyond the largest multiple of the
   * series count that type needs are moved, from the end, into the not-used list. For example, a
   * type needing 3 series with curves [0,1,2,3,4] gives rest 2, keeps [0,1,2] and marks [4,3]
   * unused. fillUpUnused then receives the full curve array for the direction's series count
   * before the model is applied.
   */
  private void restoreChartTypeModel(final Element directionElement, final DOrthogonalDirection direction, final DDataSeriesGroup group) throws XmlParseException {
    final Element modelElement = directionElement.element("ChartTypeModel");
    if (modelElement == null) {
      return;
    }
    final DChartTypeModel model = new DChartTypeModel();
    final ElementIterator chartTypeElements = new ElementIterator(modelElement);
    while (chartTypeElements.hasNext()) {
      final Element chartTypeElement = chartTypeElements.nextElement();
      final DChartType chartType = DChartType.getByDescription(chartTypeElement.getName());

      int[] curves = extractLegalCurves(chartTypeElement, direction, group);
      final int rest = curves.length % chartType.getNumberOfSeriesNeeded();
      final int[] unusedCurves = new int[rest];
      for (int i = 0; i < rest; i++) {
        unusedCurves[i] = curves[curves.length - 1];
        curves = Utilities.removeLast(curves);
      }
      model.addChartType(chartType, curves);
      model.addNotUsedSeries(unusedCurves);

    }
    model.fillUpUnused(Utilities.getFullCurveArray(group.getNumberOfDataSeries(direction)));
    group.applyChartTypeModel(model, direction);
  }

  /**
   * Keeps only ids that the range from 0 to the series count minus one contains; with 3 series, an
   * id of 5 is dropped. A missing or non-numeric id throws NumberFormatException from parseInt
   * rather than XmlParseException.
   */
  private int[] extractLegalCurves(final Element chartTypeElement, final DOrthogonalDirection direction, final DDataSeriesGroup group) throws XmlParseException {
    final List curveChildren = chartTypeElement.elements("Curve");
    final Range dataSeriesIndexRange = new Range(0, group.getNumberOfDataSeries(direction) - 1);
    int[] curves = new int[0];
    final ElementIterator curveElements = new ElementIterator(curveChildren);
    while (curveElements.hasNext()) {
      final int curveIndex = Integer.parseInt(curveElements.nextElement().attributeValue("id"));
      if (dataSeriesIndexRange.contains(curveIndex)) {
        curves = Utilities.append(curves, curveIndex);
      }
    }
    return curves;

  }

  /**
   * Ids at or beyond the direction's series count are ignored, so a document saved with more
   * series than the current data source provides still loads.
   */
  private void restoreDataSeries(final Element root, final DOrthogonalDirection direction, final DDataSeriesGroup group) throws XmlParseException {
    final int dataSeriesIndex = ElementUtilities.getRequiredIntAttributeValue(root, "id");
    if (dataSeriesIndex >= group.getNumberOfDataSeries(direction)) {
      return;
    }
    final DDataSeries dataSeries = group.getDataSeries(direction, dataSeriesIndex);
    dataSeries.setProperties(PropertyPersister.restoreDataSeriesProperties(root));
  }

  /**
   * The id must equal the group's index in the chart. DataPersister.save keys the inlined
   * DataSourceData and GeoReferenceData entries by group index, and load matches the Data and
   * GeoData ids against those keys.
   */
  public void save(final Element rootElement, final DDataSeriesGroup group, final int id) throws SourceException {
    rootElement.addAttribute("orthogonalDirection", group.getOrthogonalDirection().getDescription());
    appendDirectionElement(rootElement, DOrthogonalDirection.COLUMNS, group);
    appendDirectionElement(rootElement, DOrthogonalDirection.ROWS, group);
    appendXAxisElement(rootElement, group, DOrthogonalDirection.COLUMNS);
    appendXAxisElement(rootElement, group, DOrthogonalDirection.ROWS);
    appendYAxisElement(rootElement, group);
    appendDataSourceElement(rootElement, group, id);
    if (group.getDataManager().hasGeoReference()) {
      appendGeoReferenceElement(rootElement, group, id);
    }
    new ChartTypePropertiesPersister().save(rootElement, group);
  }

  /**
   * Skips directions the group has not initialized. Otherwise each series is numbered by its
   * position, which restoreDataSeries reads back as its id.
   */
  private void appendDirectionElement(final Element parent, final DOrthogonalDirection direction, final DDataSeriesGroup group) {
    if (!group.isOrthogonalDirectionInitialized(direction)) {
      return;
    }
    final Element directionElement = parent.addElement("Direction");
    directionElement.addAttribute("value", direction.getDescription());
    for (int index = 0; index < group.getNumberOfDataSeries(direction); index++) {
      final DDataSeries dataSeries = group.getDataSeries(direction, index);
      appendDataSeriesElement(directionElement, index, dataSeries);
    }
    appendChartTypeModelElement(directionElement, group.getChartTypeModel(direction));
    // coordLabels
    appendLabelsElement(directionElement, group, direction);
  }

  /**
   * An empty label array writes no Labels element, which load treats as having no labels.
   */
  private void appendLabelsElement(final Element directionElement, final DDataSeriesGroup group, final DOrthogonalDirection direction) {
    final DChartDataCoordLabel[] dataCoordLabels = group.getDataCoordLabels(direction);
    if (dataCoordLabels.length == 0) {
      return;
    }
    final Element labelsElement = directionElement.addElement("Labels");
    if (labelsElement == null) {
      return;
    }
    for (int i = 0; i < dataCoordLabels.length; i++) {
      final DChartDataCoordLabel label = dataCoordLabels[i];
      final Element labelElement = labelsElement.addElement("CoordLabel");
      labelElement.addAttribute("textValue", label.getText());
      ElementUtilities.addAttribute(labelElement, "yCoordinate", label.getY());
      DomUtil.setAnnotationValueAttribute(labelElement, "xCoordinate", label.getX());
      PropertyPersister.persistLabelProperties(labelElement, label.getProperties());
    }
  }

  private void appendDataSeriesElement(final Element parent, final int index, final DDataSeries dataSeries) {
    final Element dataSeriesElement = parent.addElement("DataSeries");
    ElementUtilities.addAttribute(dataSeriesElement, "id", index);
    PropertyPersister.persistDataSeriesProperties(dataSeriesElement, dataSeries.getProperties());
  }

  /**
   * Each used chart type becomes an element named by its description, which restoreChartTypeModel
   * maps back with getByDescription. Its Curve children carry the associated series indices. The
   * ChartTypeModel element is written even when no types are used.
   */
  private void appendChartTypeModelElement(final Element parent, final DChartTypeModel model) {
    final Element modelElement = parent.addElement("ChartTypeModel");
    final Iterator chartTypes = model.getUsedChartTypes();
    while (chartTypes.hasNext()) {
      final DChartType chartType = (DChartType) chartTypes.next();
      final Element chartTypeElement = modelElement.addElement(chartType.getDescription());
      final int[] associatedCurves = model.getAssociatedCurves(chartType);
      for (int curves = 0; curves < associatedCurves.length; curves++) {
        final Element curveElement = chartTypeElement.addElement("Curve");
        ElementUtilities.addAttribute(curveElement, "id", associatedCurves[curves]);
      }
    }
  }

  /**
   * The definitionType written here is the value loadDataSource dispatches on.
   */
  private void appendDataSourceElement(final Element parent, final DDataSeriesGroup group, final int id) throws SourceException {
    final DDataSource dataSource = group.getDataManager().getDataSource();
    final Element dataSourceElement = parent.addElement("DataSource");
    dataSourceElement.addAttribute("definitionType", DomUtil.getPersistenceType(dataSource));
    appendDataElement(dataSourceElement, dataSource, id);
  }

  private void appendGeoReferenceElement(final Element parent, final DDataSeriesGroup group, final int id) throws SourceException {
    if (!group.getDataManager().hasGeoReference()) {
      return;
    }
    final DGeoReference reference = group.getDataManager().getGeoReference();
    final Element referenceElement = parent.addElement("GeoReference");
    referenceElement.addAttribute("definitionType", DomUtil.getGeoPersistenceType(reference));
    appendGeoDataElement(referenceElement, reference, id);
  }

  /**
   * A data source that is itself a DDataSourceSource is described in place by its registered
   * persister. Any other source gets only a Data element holding the id, and DataPersister.save
   * writes its content into the DataDefinition.
   */
  private void appendDataElement(final Element parent, final DDataSource dataSource, final int id) throws SourceException {
    if (dataSource instanceof DDataSourceSource) {
      final DDataSourceSource source = (DDataSourceSource) dataSource;
      final DataSourceSourceDOMPersister persister = DDataSourceSourceRegistry.getInstance().getPersister(source.getType());
      persister.save(source, parent);
    }
    else {
      final Element dataElement = parent.addElement("Data");
      ElementUtilities.addAttribute(dataElement, "id", id);
    }
  }

  /**
   * Same split as appendDataElement: a DGeoReferenceSource is saved by its registered persister,
   * and any other reference becomes a GeoData id.
   */
  private void appendGeoDataElement(final Element parent, final DGeoReference reference, final int id) throws SourceException {
    if (reference instanceof DGeoReferenceSource) {
      final DGeoReferenceSource source = (DGeoReferenceSource) reference;
      final GeoReferenceSourceDOMPersister persister = DGeoReferenceSourceRegistry.getInstance().getPersister(source.getGeoType());
      persister.save(source, parent);
    }
    else {
      final Element dataElement = parent.addElement("GeoData");
      ElementUtilities.addAttribute(dataElement, "id", id);
    }
  }

  /**
   * The id is the axis's position in the parent chart's X axis list, which the pool resolves on
   * load; indexOf gives -1 if the axis is not in that list.
   */
  private void appendXAxisElement(final Element parent, final DDataSeriesGroup group, final DOrthogonalDirection direction) {
    if (!group.isOrthogonalDirectionInitialized(direction)) {
      return;
    }
    final Element xAxisElement = parent.addElement("XAxis");
    xAxisElement.addAttribute("direction", direction.getDescription());
    final List xAxes = group.getParentChart().getXAxes();
    final DXAxis xAxis = group.getXAxis(direction);
    ElementUtilities.addAttribute(xAxisElement, "id", xAxes.indexOf(xAxis));
  }

  /**
   * Unlike the X axes, this element is written unconditionally, with the same position-based id.
   */
  private void appendYAxisElement(final Element parent, final DDataSeriesGroup group) {
    final Element axisElement = parent.addElement("YAxis");
    final List yAxes = group.getParentChart().getYAxes();
    final DYAxis yAxis = group.getYAxis();
    ElementUtilities.addAttribute(axisElement, "id", yAxes.indexOf(yAxis));
  }
}
