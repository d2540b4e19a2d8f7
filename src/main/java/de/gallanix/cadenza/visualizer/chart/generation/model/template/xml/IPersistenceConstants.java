/*
 * Holds the element names, attribute names and fixed attribute values of the chart template XML
 * format; persisters implement the interface to use these names unqualified. Each writer and its
 * reader must use the same constant. Changing a string value means documents written with the old
 * value are no longer found under that name.
 */
package de.gallanix.cadenza.visualizer.chart.generation.model.template.xml;

public interface IPersistenceConstants {
	/**
	 * Container for chart type specific settings; DataSetPersister writes it only to carry the
	 * rectangle arrow type attribute.
	 */
	public static final String TAG_CHART_TYPE_OPTIONS = "chartTypeOptions";
	public static final String TAG_ATTRIBUTE_NAME = "attributeName";
	public static final String TAG_CHART_OPTIONS = "chartOptions";
	/**
	 * Holds the chart type's description text; its presence also tells DataSetPersister that the
	 * element uses the newer data series layout.
	 */
	public static final String TAG_CHART_TYPE = "chartType";
	public static final String TAG_DATA_SERIES = "dataSeries";
	public static final String TAG_DATA_SET = "dataSet";
	public static final String TAG_DATA_SET_LIST = "dataSetList";
	public static final String TAG_DESCRIPTION_ATTRIBUTE_NAME = "descriptionAttributeName";
	public static final String TAG_DISPLAY_SIZE = "displaySize";
	/**
	 * The east and north attribute name elements are required when GeoData is read; the
	 * description element is optional.
	 */
	public static final String TAG_EAST_ATTRIBUTE_NAME = "eastAttributeName";
	public static final String TAG_GEO_DATA = "geoData";
	public static final String TAG_CHART_PROPERTIES = "chartProperties";
	public static final String TAG_CHART_AREA_PROPERTIES = "chartAreaProperties";
	public static final String TAG_HEADER_PROPERTIES = "headerProperties";
	public static final String TAG_FOOTER_PROPERTIES = "footerProperties";
	public static final String TAG_LEGEND_PROPERTIES = "legendProperties";
	public static final String TAG_MAP_CHART_PROPERTIES = "mapChartProperties";
	public static final String TAG_NORTH_ATTRIBUTE_NAME = "northAttributeName";
	public static final String TAG_SERIES_NAME = "seriesName";
	public static final String TAG_SIMPLE_CHART_TEMPLATE = "chartTemplate";
	public static final String TAG_SORTING_ATTRIBUTE = "sortingAttributeName";
	public static final String TAG_SUBDIVISION_ATTRIBUTE = "subdivisionAttributeName";
	/**
	 * Text element holding the name of a named urbild attribute; it also carries the
	 * numericAsDiscrete attribute.
	 */
	public static final String TAG_URBILD_ATTRIBUTE_NAME = "urbildAttributeName";
	public static final String TAG_X_AXIS = "xAxis";
	public static final String TAG_Y_AXIS = "yAxis";
	/**
	 * Holds the background map options under the map element; it is optional on read.
	 */
	public static final String TAG_BACKGROUND_MAP = "backgroundMap";
	public static final String TAG_BOUNDARY_COLOR = "boundaryColor";
	public static final String TAG_BOUNDARY_VALUE = "boundaryValue";
	public static final String TAG_BOUNDARY_VALUES = "boundaryValues";
	public static final String TAG_GENERATION_TYPE = "generationType";
	public static final String TAG_INTERVAL_END_ATTRIBUTE = "intervalEndAttributeName";
	/**
	 * There is one element per interval label, each with printName, startValue, endValue and level
	 * attributes.
	 */
	public static final String TAG_INTERVAL_LABEL = "intervalLabel";
	public static final String TAG_INTERVAL_LABELS = "intervalLabels";
	public static final String TAG_INTERVAL_START_ATTRIBUTE = "intervalStartAttributeName";
	public static final String TAG_OFFSET = "offset";
	public static final String TAG_PREDEFINED_POSITIONING = "predefinedPositioning";
	public static final String TAG_SERIES_COLOR = "seriesColor";
	public static final String TAG_SERIES_SYMBOL = "seriesSymbol";
	public static final String TAG_DATA_SET_NAME = "dataSetName";
	public static final String TAG_GROUPING_DATA_SERIES_LIST = "groupingDataSeriesList";
	public static final String TAG_DATA_SERIES_LIST = "dataSeriesList";
	public static final String TAG_GROUPING_ATTRIBUTE = "groupingAttribute";
	public static final String TAG_VALUE_ATTRIBUTE = "valueAttributeName";
	public static final String TAG_VALUE_START_ATTRIBUTE = "valueStartAttribute";
	public static final String TAG_VALUE_END_ATTRIBUTE = "valueEndAttribute";
	public static final String TAG_ATTRIBUTE_VALUE = "attributeValue";
	/**
	 * Names both the level styles container and each per-level child, whose text is a separator
	 * style name and whose level attribute gives the level.
	 */
	public static final String TAG_INTERVAL_LABEL_LEVEL_STYLES = "intervalLabelLevelStyles";
	public static final String TAG_INTERVAL_LABEL_LEVEL_STYLE = "intervalLabelLevelStyles";
	public static final String TAG_SERIES_LINE = "seriesLine";

	/**
	 * Attribute on the chart type options element; when it is absent, the default arrow type is
	 * used.
	 */
	public static final String ATTRIBUTE_RECTANGLE_ARROW_TYPE = "rectangleArrowType";
	public static final String ATTRIBUTE_AREA_PROPORTIONAL_PIE = "areaProportionalPie";
	public static final String ATTRIBUTE_AXIS_TYPE = "axisType";
	public static final String ATTRIBUTE_CHART_TYPE = "chartType";
	public static final String ATTRIBUTE_DX = "dx";
	public static final String ATTRIBUTE_DY = "dy";
	public static final String ATTRIBUTE_EAST = "east";
	public static final String ATTRIBUTE_END_VALUE = "endValue";
	/**
	 * Optional boolean on the map element, while the area-proportional and georeference flags are
	 * required on read.
	 */
	public static final String ATTRIBUTE_GEO_LOCATION_AS_TITLES_VISIBLE = "geoLocationAsTitlesVisible";
	public static final String ATTRIBUTE_GEOREFERENCE_LINE_VISIBLE = "georeferenceLineVisible";
	public static final String ATTRIBUTE_GEOREFERENCE_POINT_VISIBLE = "georeferencePointVisible";
	public static final String ATTRIBUTE_HEIGHT = "height";
	public static final String ATTRIBUTE_KEY = "key";
	public static final String ATTRIBUTE_LEVEL = "level";
	public static final String ATTRIBUTE_NORTH = "north";
	/**
	 * Boolean attribute on the urbild attribute name element; it is read as false when missing.
	 */
	public static final String ATTRIBUTE_NUMERIC_AS_DISCRETE = "numericAsDiscrete";
	public static final String ATTRIBUTE_PRINTNAME = "printName";
	public static final String ATTRIBUTE_SPECIFIED = "specified";
	public static final String ATTRIBUTE_START_VALUE = "startValue";
	public static final String ATTRIBUTE_TABLE_RESULT_KEY = "tableResultKey";
	public static final String ATTRIBUTE_TYPE = "type";
	/**
	 * Numeric maximum stored for normed urbild attributes; it is required on read for that type.
	 */
	public static final String ATTRIBUTE_URBILD_MAXVALUE = "urbildMaxValue";
	/**
	 * Attribute on the data set element naming the urbild attribute type; when missing, the type
	 * is read as named.
	 */
	public static final String ATTRIBUTE_URBILD_TYPE = "urbildType";
	public static final String ATTRIBUTE_VALUE = "value";
	public static final String ATTRIBUTE_VISUALIZATION_TYPE = "visualizationType";
	public static final String ATTRIBUTE_WIDTH = "width";

	/**
	 * Fixed values of the visualization type attribute for 2D, 3D and map charts.
	 */
	public static final String VALUE_VISUALIZATION_TYPE_2D_CHART = "businessChart2d";
	public static final String VALUE_VISUALIZATION_TYPE_3D_CHART = "businessChart3d";
	public static final String VALUE_VISUALIZATION_TYPE_MAP_CHART = "mapChart";
	public static final String VALUE_DEFAULT = "default";
	public static final String VALUE_CUSTOM = "custom";
	/**
	 * Same strings as TAG_X_AXIS and TAG_Y_AXIS, but used as attribute values rather than element
	 * names.
	 */
	public static final String VALUE_AXIS_TYPE_X = "xAxis";
	public static final String VALUE_AXIS_TYPE_Y = "yAxis";
}
