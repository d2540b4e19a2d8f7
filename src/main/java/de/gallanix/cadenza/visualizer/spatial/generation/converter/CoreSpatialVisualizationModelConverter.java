/*
 * Turns a spatial visualization model into point feature layers plus a common extent. Each layer
 * of the template gets one point for each result row that has both an east and a north value.
 * Points carry the layer's attribute values from the same row. Because every layer draws from the
 * same rows, all layers hold the same points and differ only in their attributes. The extent
 * covers every point placed and is missing when none was.
 */
package de.gallanix.cadenza.visualizer.spatial.generation.converter;

import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.GeometryFactory;

import de.gallanix.cadenza.core.result.GeoReference;
import de.gallanix.cadenza.core.result.ITableMetaData;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.visualizer.spatial.generation.model.SpatialLayerDescription;
import de.gallanix.cadenza.visualizer.spatial.generation.model.SpatialVisualizationModel;
import de.gallanix.gis.gisterm.geometry.GeometryTypeEnum;
import de.gallanix.gis.gisterm.gfx.common.IWorldBox;

import gis.gisterm.gcore.WorldBox;
import gis.gisterm.map.FeatureLayer;
import gis.gisterm.map.featurelayer.IFeatureLayerBuilderFactory;
import gis.spatialadapter.factory.SpatialConversionException;

import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

/**
 * Turns a spatial visualization model into feature layers of the map engine: one point per result
 * row at the result's east/north coordinates, for each layer of the template.
 */
public class CoreSpatialVisualizationModelConverter {

  private final SpatialVisualizationModel model;
  private final IFeatureLayerBuilderFactory builderFactory;
  /**
   * A default geometry factory, used only to create point geometries.
   */
  private final GeometryFactory geometryFactory = new GeometryFactory();

  public CoreSpatialVisualizationModelConverter(SpatialVisualizationModel model,
      IFeatureLayerBuilderFactory builderFactory) {
    Ensure.ensureArgumentNotNull(model);
    Ensure.ensureArgumentNotNull(builderFactory);
    this.model = model;
    this.builderFactory = builderFactory;
  }

  /**
   * Both coordinate columns are resolved before any layer is built, so a missing coordinate column
   * fails the whole conversion.
   */
  public SpatialConversionResult createConversionResult() throws SpatialConversionException {
    ITableResult result = model.getResult();
    ITableMetaData metaData = result.getMetaData();
    // A result without metadata is handled the same way as a result without a geo reference.
    GeoReference geoReference = metaData == null ? null : metaData.getGeoReference();
    if (geoReference == null) {
      throw new SpatialConversionException("Das Ergebnis enthält keine Koordinaten.");
    }
    int eastColumn = getRequiredColumn(result, geoReference.getEastAttributeName());
    int northColumn = getRequiredColumn(result, geoReference.getNorthAttributeName());
    TableModel table = result.getTableModel();
    List<FeatureLayer> layers = new ArrayList<FeatureLayer>();
    // The envelope starts empty and grows with every point placed in any layer.
    Envelope extent = new Envelope();
    for (SpatialLayerDescription description : model.getTemplate().getLayers()) {
      // Column positions are resolved once per layer, not once per row.
      Map<String, Integer> attributeColumns = getAttributeColumns(result, description);
      FeatureLayer layer = builderFactory.createFeatureLayer(description.getName(), GeometryTypeEnum.POINT);
      // Each layer carries the result's object type.
      layer.setCadenzaObjectType(result.getCadenzaObjectType());
      for (int row = 0; row < table.getRowCount(); row++) {
        Object east = table.getValueAt(row, eastColumn);
        Object north = table.getValueAt(row, northColumn);
        // rows without coordinates have no place on the map
        if (east == null || north == null) {
          continue;
        }
        // Values may be numbers or numeric text; a value that cannot be read as a number fails the
        // whole conversion.
        Coordinate coordinate = new Coordinate(toDouble(east), toDouble(north));
        // Insertion order keeps the attributes in the template's order.
        Map<String, Object> attributes = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Integer> entry : attributeColumns.entrySet()) {
          attributes.put(entry.getKey(), table.getValueAt(row, entry.getValue().intValue()));
        }
        layer.addFeature(geometryFactory.createPoint(coordinate), attributes);
        extent.expandToInclude(coordinate);
      }
      layers.add(layer);
    }
    // When no row had coordinates the envelope stays empty and no world box is given. For example,
    // points (3,4) and (5,1) produce a box spanning x 3 to 5 and y 1 to 4.
    IWorldBox worldBox = extent.isNull() ? null : new WorldBox(extent);
    return new SpatialConversionResult(layers, worldBox);
  }

  /**
   * A missing attribute is dropped silently for an ad hoc template but fails the conversion for a
   * preconfigured one.
   */
  private Map<String, Integer> getAttributeColumns(ITableResult result, SpatialLayerDescription description)
      throws SpatialConversionException {
    Map<String, Integer> columns = new LinkedHashMap<String, Integer>();
    for (String name : description.getAttributeNames()) {
      int column = getColumn(result, name);
      if (column >= 0) {
        columns.put(name, Integer.valueOf(column));
      }
      else if (model.isPreconfiguredTemplate()) {
        throw new SpatialConversionException("Das Attribut '" + name + "' fehlt im Ergebnis.");
      }
    }
    return columns;
  }

  /**
   * Same lookup as getColumn, but an absent column is an error that names the column.
   */
  private static int getRequiredColumn(ITableResult result, String name) throws SpatialConversionException {
    int column = getColumn(result, name);
    if (column < 0) {
      throw new SpatialConversionException("Die Koordinatenspalte '" + name + "' fehlt im Ergebnis.");
    }
    return column;
  }

  /**
   * Linear, case-sensitive search by attribute name; the first match wins, and -1 means the column
   * is absent.
   */
  private static int getColumn(ITableResult result, String name) {
    for (int i = 0; i < result.getColumnCount(); i++) {
      if (name.equals(result.getColumnAttribute(i).getName())) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Callers pass only non-null values. Text is trimmed before parsing, so " 3.5 " gives 3.5, while
   * "abc" raises a conversion error that keeps the NumberFormatException as its cause.
   */
  private static double toDouble(Object value) throws SpatialConversionException {
    if (value instanceof Number) {
      return ((Number) value).doubleValue();
    }
    try {
      return Double.parseDouble(value.toString().trim());
    }
    catch (NumberFormatException e) {
      throw new SpatialConversionException("Keine gültige Koordinate: " + value, e);
    }
  }

  /**
   * Both helpers resolve a geo file name through the model's conversion context.
   */
  public URL getMapUrl(String mmlName) {
    return model.getConversionContext().createGeoFileUrl(mmlName);
  }

  public IRepositoryItemKey getRepositoryItemKey(String mmlName) {
    return model.getConversionContext().createGeoFileItemKey(mmlName);
  }
}
