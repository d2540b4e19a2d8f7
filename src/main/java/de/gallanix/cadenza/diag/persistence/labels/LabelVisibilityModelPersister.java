/*
 * Writes a DataIndexLabelVisibilityModel into a dom4j element and reads it back. save adds one
 * DataIndexLabelVisibility child holding the labelling mode's description, an optional
 * VisibleCoordinates list and an optional VisibleIndices list. Each index is stored as row, column
 * and the position of its data series group in the model's group collection. load finds that
 * child, maps the description back to a ChartLabellingMode, and a visitor on that mode applies all
 * labels, no labels, or the saved coordinates or indices to the model passed in. Coordinates go
 * through a DGeoCoordinatePersister both ways.
 */
package de.gallanix.cadenza.diag.persistence.labels;

import de.gallanix.cadenza.diag.DDataSeriesGroup;
import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;
import de.gallanix.cadenza.diag.label.ChartLabellingMode;
import de.gallanix.cadenza.diag.label.DataIndexLabelVisibilityModel;
import de.gallanix.cadenza.diag.label.IChartLabellingModeVisitor;
import de.gallanix.cadenza.diag.persistence.WrappedXmlParseException;
import de.gallanix.cadenza.diag.persistence.xml.util.DGeoCoordinatePersister;
import de.gallanix.cadenza.diag.structure.dataindex.DataIndex;
import de.gallanix.cadenza.diag.structure.groups.IDataSeriesGroupCollection;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.util.List;

import org.dom4j.Element;

public class LabelVisibilityModelPersister {

  private static final String ATTRIB_MODE = "mode";

  private static final String ATTRIB_COLUMN = "column";
  private static final String ATTRIB_ROW = "row";
  private static final String ATTRIB_DATA_SERIES_GROUP_INDEX = "dataSeriesGroupIndex";

  private static final String TAG_DATA_INDEX_LABEL_VISIBILITY = "DataIndexLabelVisibility";
  private static final String TAG_VISIBLE_COORDINATES = "VisibleCoordinates";
  private static final String TAG_VISIBLE_INDICES = "VisibleIndices";
  private static final String TAG_DATA_INDEX = "DataIndex";
  private static final String TAG_COORDINATE = "Coordinate";

  private final DGeoCoordinatePersister coordinatePersister = new DGeoCoordinatePersister();

  /**
   * Both lists are written whatever the mode, coordinates first, and each is left out when empty,
   * so a model with neither writes only the element and its mode attribute.
   */
  public void save(final Element parent, final DataIndexLabelVisibilityModel visiblityModel) {
    final Element visiblityElement = parent.addElement(TAG_DATA_INDEX_LABEL_VISIBILITY);

    visiblityElement.addAttribute(ATTRIB_MODE, visiblityModel.getMode().getDescription());

    saveGeoCoordinates(visiblityElement, visiblityModel.getVisibleGeoCoordinates());
    saveDataIndices(visiblityElement, visiblityModel.getVisibleDataIndices(),
        visiblityModel.getDataSeriesGroupCollection());
  }

  private void saveDataIndices(final Element parent, final DataIndex[] dataIndices,
      final IDataSeriesGroupCollection groupCollection) {
    if (dataIndices.length == 0) {
      return;
    }
    final Element visibleIndicesElement = parent.addElement(TAG_VISIBLE_INDICES);
    for (int index = 0; index < dataIndices.length; index++) {
      final Element dataIndexElement = visibleIndicesElement.addElement(TAG_DATA_INDEX);
      final DataIndex dataIndex = dataIndices[index];
      ElementUtilities.addAttribute(dataIndexElement, ATTRIB_COLUMN, dataIndex.getColumnIndex());
      ElementUtilities.addAttribute(dataIndexElement, ATTRIB_ROW, dataIndex.getRowIndex());
      // The group is stored by position, not identity: a group at position 2 is written as
      // dataSeriesGroupIndex 2 and on load resolves to whatever group sits at position 2 of the
      // collection passed to load.
      final int groupIndex = groupCollection.indexOf(dataIndex.getDataSeriesGroup());
      ElementUtilities.addAttribute(dataIndexElement, ATTRIB_DATA_SERIES_GROUP_INDEX, groupIndex);
    }
  }

  /**
   * Mirrors saveDataIndices: nothing is written for an empty array, and each coordinate gets its
   * own Coordinate element filled by the coordinate persister.
   */
  private void saveGeoCoordinates(final Element parent, final DGeoCoordinate[] geoCoordinates) {
    if (geoCoordinates.length == 0) {
      return;
    }
    final Element visibleCoordinatesElement = parent.addElement(TAG_VISIBLE_COORDINATES);
    for (int index = 0; index < geoCoordinates.length; index++) {
      final Element coordinateElement = visibleCoordinatesElement.addElement(TAG_COORDINATE);
      this.coordinatePersister.saveGeoCoordinate(coordinateElement, geoCoordinates[index]);
    }
  }

  public void load(final Element parent, final DataIndexLabelVisibilityModel model)
      throws XmlParseException {
    // element returns null when no such child exists; the model then gets resetVisibility, the
    // same call that mode all makes.
    final Element visibilityElement = parent.element(TAG_DATA_INDEX_LABEL_VISIBILITY);

    if (visibilityElement == null) {
      model.resetVisibility();
      return;
    }

    final ChartLabellingMode mode = ChartLabellingMode.getByDescription(visibilityElement
        .attributeValue(ATTRIB_MODE));

    // parse errors inside the visitor are tunnelled out as unchecked exceptions
    try {
      // accept calls back the visitor method for this mode, and visitCustomized is the only one
      // that reads the stored lists.
      mode.accept(new IChartLabellingModeVisitor() {

        @Override
        public void visitCustomized() {
          final DGeoCoordinate[] coordinates = loadGeoCoordinates(visibilityElement);
          // Coordinates take precedence: when at least one is stored the indices are never read,
          // so a model saved with both lists comes back with coordinate visibility only.
          if (coordinates.length > 0) {
            model.setVisibilityToCoordinates(coordinates);
            return;
          }
          final DataIndex[] dataIndices;
          try {
            // The visitor method cannot throw the checked XmlParseException that loadDataIndices
            // declares, so it is wrapped here and unwrapped by the outer catch.
            dataIndices = loadDataIndices(visibilityElement, model.getDataSeriesGroupCollection());
          } catch (final XmlParseException e) {
            throw new WrappedXmlParseException(e);
          }
          // With neither list stored this receives an empty array.
          model.setVisibilityToIndices(dataIndices);
        }

        @Override
        public void visitNone() {
          model.hideAllLabels();
        }

        @Override
        public void visitAll() {
          model.resetVisibility();
        }
      });
    } catch (final WrappedXmlParseException e) {
      // Callers of load see the original XmlParseException rather than the runtime wrapper.
      throw e.getXmlParseException();
    }
  }

  /**
   * Returns an empty array, not null, when the list element or its entries are missing; otherwise
   * one DataIndex per DataIndex child in document order.
   */
  protected DataIndex[] loadDataIndices(final Element parent,
      final IDataSeriesGroupCollection groupCollection) throws XmlParseException {
    final Element visibleIndicesElement = parent.element(TAG_VISIBLE_INDICES);
    if (visibleIndicesElement == null) {
      return new DataIndex[0];
    }

    final List dataIndexElements = visibleIndicesElement.elements(TAG_DATA_INDEX);

    if (dataIndexElements.size() == 0) {
      return new DataIndex[0];
    }

    final DataIndex[] indices = new DataIndex[dataIndexElements.size()];

    for (int index = 0; index < dataIndexElements.size(); index++) {
      final Element indexElement = (Element) dataIndexElements.get(index);
      // All three attributes are read as required ints; if one read throws, the partly filled
      // array is dropped and the exception leaves load.
      final int row = ElementUtilities.getRequiredIntAttributeValue(indexElement, ATTRIB_ROW);
      final int column = ElementUtilities.getRequiredIntAttributeValue(indexElement, ATTRIB_COLUMN);
      final int groupIndex = ElementUtilities.getRequiredIntAttributeValue(indexElement,
          ATTRIB_DATA_SERIES_GROUP_INDEX);
      // Position lookup in the collection passed in, the counterpart of indexOf in
      // saveDataIndices.
      final DDataSeriesGroup group = groupCollection.getDataSeriesGroup(groupIndex);
      indices[index] = new DataIndex(group, row, column);
    }
    return indices;
  }

  /**
   * Same empty-array rule as loadDataIndices; each Coordinate child is turned into a coordinate by
   * the coordinate persister, which declares no checked exception.
   */
  private DGeoCoordinate[] loadGeoCoordinates(final Element parent) {
    final Element visibleCoordinatesElement = parent.element(TAG_VISIBLE_COORDINATES);
    if (visibleCoordinatesElement == null) {
      return new DGeoCoordinate[0];

    }

    final List coordinateElements = visibleCoordinatesElement.elements(TAG_COORDINATE);

    if (coordinateElements.size() == 0) {
      return new DGeoCoordinate[0];
    }

    final DGeoCoordinate[] coordinates = new DGeoCoordinate[coordinateElements.size()];
    for (int index = 0; index < coordinateElements.size(); index++) {
      coordinates[index] = loadCoordinate((Element) coordinateElements.get(index));
    }
    return coordinates;
  }

  private DGeoCoordinate loadCoordinate(final Element element) {
    return this.coordinatePersister.load(element);
  }
}
