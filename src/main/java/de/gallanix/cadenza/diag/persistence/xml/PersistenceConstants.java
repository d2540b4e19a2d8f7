/*
 * Names the XML vocabulary of diagram persistence: element names carry the TAG_ prefix, attribute
 * names the ATTRIB_ prefix, and fixed attribute contents the VALUE_ prefix. Only strings are
 * declared. As interface fields they are implicitly public, static and final, so every class that
 * reads or writes through them shares one spelling. The string, not the constant's name, is what
 * is compared with document content. Renaming a constant is therefore harmless, but changing its
 * text means documents that carry the old spelling no longer match.
 */
package de.gallanix.cadenza.diag.persistence.xml;

public interface PersistenceConstants {
  /**
   * Element names use upper camel case; dom4j looks names up case-sensitively, so the spelling
   * must match exactly.
   */
  public static final String TAG_AXES = "Axes";
  public static final String TAG_AREA_CHART_PROPS = "AreaChartProperties";
  public static final String TAG_BAR_CHART_PROPS = "BarChartProperties";
  /**
   * DomUtil.appendColorChild and restoreColor accept any tag name, so a color child is only found
   * again if the same constant is passed to both.
   */
  public static final String TAG_BACKGROUND_COLOR = "BackgroundColor";
  public static final String TAG_COLOR = "Color";
  /**
   * Plural and singular forms such as Columns and Column are distinct names; looking up the wrong
   * one finds no element.
   */
  public static final String TAG_COLUMNS = "Columns";
  public static final String TAG_COLUMN = "Column";
  public static final String TAG_COLUMN_INDEX_DOMAIN = "ColumnIndexDomain";
  public static final String TAG_COLUMN_CHART_PROPS = "ColumnChartProperties";
  public static final String TAG_CHART = "Chart";
  public static final String TAG_CHART_AREA_COLOR = "ChartAreaColor";
  public static final String TAG_CHART_AREA_PROPS = "ChartAreaProperties";
  public static final String TAG_CHART_LABEL_COLOR = "ChartLabelColor";
  public static final String TAG_CHART_LABEL_FONT = "ChartLabelFont";
  public static final String TAG_CHART_PROPS = "ChartProperties";
  public static final String TAG_CHART_TYPE_MODEL = "ChartTypeModel";
  public static final String TAG_CHART_TYPE_PROPS = "ChartTypeProperties";
  public static final String TAG_COORD_LABEL = "CoordLabel";
  public static final String TAG_CURVE = "Curve";
  public static final String TAG_DATA = "Data";
  public static final String TAG_DATA_CELL = "DataCell";
  public static final String TAG_DATA_DEFINITION = "DataDefinition";
  public static final String TAG_DATA_SERIES = "DataSeries";
  /**
   * DataSeriesGroup and DataSeriesGroups differ only in the trailing s and never match each other.
   */
  public static final String TAG_DATA_SERIES_GROUP = "DataSeriesGroup";
  public static final String TAG_DATA_SERIES_GROUPS = "DataSeriesGroups";
  /**
   * DataSource and DataSourceData are separate names; a lookup of one never returns the other.
   */
  public static final String TAG_DATA_SOURCE = "DataSource";
  public static final String TAG_DATA_SOURCE_DATA = "DataSourceData";
  public static final String TAG_DATA_VALUE_DOMAIN = "DataValueDomain";
  public static final String TAG_DESCRIPTION = "Description";
  public static final String TAG_DIRECTION = "Direction";
  public static final String TAG_FONT = "Font";
  public static final String TAG_FOOTER_PROPS = "FooterProperties";
  public static final String TAG_FOREGROUND_COLOR = "ForegroundColor";
  public static final String TAG_GEO_COORDINATE = "GeoCoordinate";
  public static final String TAG_GEO_COORDINATES = "GeoCoordinates";
  public static final String TAG_GEO_DATA = "GeoData";
  public static final String TAG_GEO_DATA_VALUE = "GeoDataValue";
  /**
   * PersisterWrapper declares its own TAG_GEO_PERSISTER_DATA with the same text and uses that one
   * for wrapped geo persisters; keep both identical if either changes.
   */
  public static final String TAG_GEO_PERSISTER_DATA = "GeoPersisterData";
  public static final String TAG_GEO_REFERENCE = "GeoReference";
  public static final String TAG_GEO_REFERENCE_DATA = "GeoReferenceData";
  public static final String TAG_GRID_COLOR = "GridColor";
  public static final String TAG_HEADER_PROPS = "HeaderProperties";
  public static final String TAG_INDEX_LABEL = "IndexLabel";
  public static final String TAG_INTERVAL_DATA = "IntervalData";
  public static final String TAG_LABELS = "Labels";
  public static final String TAG_LEGEND_PROPS = "LegendProperties";
  public static final String TAG_MAP_CHART_PROPS = "MapChartProperties";
  public static final String TAG_OUTLINE_COLOR = "OutlineColor";
  public static final String TAG_PERSISTER_DATA = "PersisterData";
  public static final String TAG_PLOT_AREA_COLOR = "PlotAreaColor";
  public static final String TAG_REFERENCE_VALUE_CHART_PROPS = "ReferenceValueChartProperties";
  public static final String TAG_ROW = "Row";
  public static final String TAG_ROW_INDEX_DOMAIN = "RowIndexDomain";
  public static final String TAG_ROWS = "Rows";
  public static final String TAG_SCALE_OVERRUN = "ScaleOverrun";
  public static final String TAG_SIZE = "Size";
  public static final String TAG_STACKED_AREA_CHART_PROPS = "StackedAreaChartProperties";
  public static final String TAG_STACKED_BAR_CHART_PROPS = "StackedBarChartProperties";
  public static final String TAG_STACKED_COLUMN_CHART_PROPS = "StackedColumnChartProperties";
  public static final String TAG_STATIC_COLOR = "StaticColor";
  public static final String TAG_STRUCTURE = "Structure";
  public static final String TAG_TEXT = "Text";
  public static final String TAG_TABLE_DATA = "TableData";
  public static final String TAG_VALUE = "Value";
  public static final String TAG_VALUES = "Values";
  public static final String TAG_X_AXIS = "XAxis";
  public static final String TAG_X_AXIS_DEFINITION = "XAxisDefinition";
  public static final String TAG_Y_AXIS = "YAxis";
  public static final String TAG_Y_AXIS_DEFINITION = "YAxisDefinition";
  /**
   * Unlike the other tags, these two start with a lowercase letter and must be written that way to
   * match.
   */
  public static final String TAG_LINE_PROPERTIES = "lineProperties";
  public static final String TAG_POINT_PROPERTIES = "pointProperties";

  /**
   * Attribute names start lowercase, and each value is the exact attribute key in the document.
   */
  public static final String ATTRIB_ANCHOR = "anchor";
  public static final String ATTRIB_ANNOTATION_ROTATION = "annotationRotation";
  public static final String ATTRIB_ANNOTATION_TYPE = "annotationType";
  public static final String ATTRIB_AXIS_BB = "axisBoundingBox";
  public static final String ATTRIB_CHART_LABEL_FORMAT = "chartLabelFormat";
  public static final String ATTRIB_CLUSTER_WIDTH = "clusterWidth";
  /**
   * Each start and end key has a companion ...Type key. These fit the value and type pair that
   * DomUtil.setValueAndTypeAsAttribute writes and restoreAnnotationObject reads back.
   */
  public static final String ATTRIB_COLUMN_END = "columnEnd";
  public static final String ATTRIB_COLUMN_END_TYPE = "columnEndType";
  public static final String ATTRIB_COLUMN_START = "columnStart";
  public static final String ATTRIB_COLUMN_START_TYPE = "columnStartType";
  public static final String ATTRIB_DATA_VALUE = "dataValue";
  public static final String ATTRIB_DIRECTION = "direction";
  public static final String ATTRIB_DESCRIPTION = "description";
  public static final String ATTRIB_DEFINITION_TYPE = "definitionType";
  public static final String ATTRIB_DESCRIPTION_ROTATION = "descriptionRotation";
  public static final String ATTRIB_DESCRIPTION_TEXT = "descriptionText";
  public static final String ATTRIB_DESCRIPTION_VISIBLE = "descriptionVisible";
  public static final String ATTRIB_AXIS_LABELS_VISIBLE = "axisLabelsVisible";
  public static final String ATTRIB_EAST = "east";
  public static final String ATTRIB_EDITABLE = "editable";
  public static final String ATTRIB_FILL_STYLE = "fillStyle";
  public static final String ATTRIB_GRID_LINE_STYLE = "gridLineStyle";
  public static final String ATTRIB_GROUP_HEADERS_VISIBLE = "groupHeadersVisible";
  public static final String ATTRIB_GRID_VISIBLE = "gridVisible";
  public static final String ATTRIB_HEADER = "header";
  public static final String ATTRIB_HEADER_POSITION = "headerPosition";
  public static final String ATTRIB_HEADER_VISIBLE = "headerVisible";
  public static final String ATTRIB_HEIGHT = "height";
  public static final String ATTRIB_HOLE_VALUE = "holeValue";
  public static final String ATTRIB_ID = "id";
  /**
   * The digits follow a letter, so this is still a legal XML attribute name.
   */
  public static final String ATTRIB_IS_100_PERCENT = "is100Percent";
  public static final String ATTRIB_IS_DATA_SERIES_COLOR = "isDataSeriesColor";
  public static final String ATTRIB_LAYER_NAME = "layerName";
  public static final String ATTRIB_LINE_STYLE = "lineStyle";
  public static final String ATTRIB_LINE_WIDTH = "lineWidth";
  public static final String ATTRIB_LOGARITHMIC = "logarithmic";
  public static final String ATTRIB_MAX_VALUE = "maxValue";
  public static final String ATTRIB_MAXIMUM = "maximum";
  public static final String ATTRIB_MIN_VALUE = "minValue";
  public static final String ATTRIB_MINIMUM = "minimum";
  /**
   * Minimum and maximum each come in Date, Number and Label forms, parallel to the three value
   * kinds DomUtil restores: Date, Double and String.
   */
  public static final String ATTRIB_MINIMUM_DATE = "minimumDate";
  public static final String ATTRIB_MINIMUM_NUMBER = "minimumNumber";
  public static final String ATTRIB_MINIMUM_LABEL = "minimumLabel";
  public static final String ATTRIB_MAXIMUM_DATE = "maximumDate";
  public static final String ATTRIB_MAXIMUM_NUMBER = "maximumNumber";
  public static final String ATTRIB_MAXIMUM_LABEL = "maximumLabel";
  public static final String ATTRIB_NORTH = "north";
  public static final String ATTRIB_NUM_SPACING = "numSpacing";
  public static final String ATTRIB_OFFSET_X = "offsetX";
  public static final String ATTRIB_OFFSET_Y = "offsetY";
  public static final String ATTRIB_OPAQUE = "opaque";
  public static final String ATTRIB_ORIENTATION = "orientation";
  public static final String ATTRIB_ORTHOGONAL_DIRECTION = "orthogonalDirection";
  public static final String ATTRIB_OUTLINE_VISIBLE = "outlineVisible";
  /**
   * The constant name and the stored key differ; the key written is proportionalPieReference.
   */
  public static final String ATTRIB_PIE_REFERENCE = "proportionalPieReference";
  public static final String ATTRIB_PLACEMENT = "placement";
  public static final String ATTRIB_POSITION = "position";
  public static final String ATTRIB_REFERENCE_TYPE = "referenceType";
  public static final String ATTRIB_REFERENCE_VALUE = "referenceValue";
  /**
   * Row start and end follow the same value and type pairing as the column keys above.
   */
  public static final String ATTRIB_ROW_END = "rowEnd";
  public static final String ATTRIB_ROW_END_TYPE = "rowEndType";
  public static final String ATTRIB_ROW_START = "rowStart";
  public static final String ATTRIB_ROW_START_TYPE = "rowStartType";
  /**
   * The stored key is mapScale, not scale.
   */
  public static final String ATTRIB_SCALE = "mapScale";
  public static final String ATTRIB_SELECTED = "selected";
  public static final String ATTRIB_SERIES_DESCRIPTION = "seriesDescription";
  public static final String ATTRIB_SHOW_CHART_LABELS = "showChartLabels";
  public static final String ATTRIB_SHOW_COORDINATE_LINE = "showCoordinateLine";
  public static final String ATTRIB_SHOW_COORDINATE_POINT = "showCoordinatePoint";
  public static final String ATTRIB_SHOW_MIN_MAX_REGION = "showMinMaxRegion";
  public static final String ATTRIB_SHOW_TOOL_TIP = "showToolTip";
  public static final String ATTRIB_SIZE = "size";
  public static final String ATTRIB_SYMBOL = "symbol";
  public static final String ATTRIB_SYMBOL_SIZE = "symbolSize";
  public static final String ATTRIB_TICK_SPACING = "tickSpacing";
  public static final String ATTRIB_TIME_FORMAT = "timeFormat";
  public static final String ATTRIB_TEXT_VALUE = "textValue";
  public static final String ATTRIB_TOP_INDEX_LABEL = "topIndexLabel";
  public static final String ATTRIB_TYPE = "type";
  public static final String ATTRIB_UNIT = "unit";
  public static final String ATTRIB_GEO_REFERENCEABLE = "geoReferenceable";
  /**
   * The generic value key; dataValue and textValue are different keys and are not read in its
   * place.
   */
  public static final String ATTRIB_VALUE = "value";
  public static final String ATTRIB_VISIBLE = "visible";
  public static final String ATTRIB_VISIBLE_IN_LEGEND = "visibleInLegend";
  public static final String ATTRIB_VISUALIZATION_TYPE = "visualizationType";
  public static final String ATTRIB_WIDTH = "width";
  public static final String ATTRIB_X_COORDINATE = "xCoordinate";
  public static final String ATTRIB_Y_COORDINATE = "yCoordinate";
  public static final String ATTRIB_LABEL_REFERENCE_SCALE = "labelReferenceScale";

  /**
   * VALUE_ strings are attribute contents rather than element or attribute names.
   */
  public static final String VALUE_BUSINESS = "Business";
  public static final String VALUE_BUSINESS_3D = "Business3D";
  public static final String VALUE_MAP = "Map";
  public static final String VALUE_SLICED = "Sliced";
  public static final String VALUE_NONE = "None";
  /**
   * Returned by DomUtil.getPersistenceType and getGeoPersistenceType for any data source or geo
   * reference that does not carry its own persistence type.
   */
  public static final String VALUE_INLINED = "Inlined";
}
