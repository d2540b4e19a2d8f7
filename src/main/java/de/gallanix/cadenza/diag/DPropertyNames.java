/*
 * Central set of string keys used as the property name of the PropertyChangeEvents that chart
 * properties fire, such as IS_100_PERCENT in the stacked area setter and CLUSTER_WIDTH in the
 * stacked column setter.
 */
package de.gallanix.cadenza.diag;

/**
 * Fields of an interface are implicitly public, static and final, so these are compile-time
 * constants that implementing or importing classes can reference.
 */
public interface DPropertyNames {

  String ANCHOR = "anchor";
  String ANNOTATION_ROTATION = "annotationRotation";
  String AXIS_BOUNDING_BOX = "axisBoundingBox";
  String AXIS_LABELS_VISIBLE = "axisLabelsVisible";
  String BACKGROUND_COLOR = "backgroundColor";
  String CHART_AREA_COLOR = "chartAreaColor";
  String CHART_LABEL_COLOR = "chartLabelColor";
  String CHART_LABEL_FORMAT = "chartLabelFormat";
  String CHART_LABEL_FONT = "chartLabelFont";
  String CHART_TYPE = "chartType";
  String CLUSTER_WIDTH = "clusterWidth";
  String COLOR = "color";
  String DESCRIPTION = "description";
  String DESCRIPTION_ROTATION = "descriptionRotation";
  String DESCRIPTION_VISIBLE = "descriptionVisible";
  String FILL_STYLE = "fillStyle";
  String FONT = "font";
  String FOREGROUND_COLOR = "foregroundColor";
  String GRAYED = "grayed";
  String GRID_LINE_STYLE = "gridLineStyle";
  String GRID_VISIBLE = "gridVisible";
  String HEADER_POSITION = "headerPosition";
  String HEADER_TEXT = "headerText";
  String IS_100_PERCENT = "is100Percent";
  String LABEL_REFERENCE_SCALE = "labelReferenceScale";
  String LAYER_NAME = "layerName";
  String LINE_STYLE = "lineStyle";
  String LINE_WIDTH = "lineWIdth";
  String LOGARITHMIC = "logarithmic";
  String MAP_CHART_SIZE = "mapChartSize";
  String MAXIMUM = "maximum";
  String MINIMUM = "minimum";
  String NUM_SPACING = "numSpacing";
  String OFFSET = "offset";
  String OPAQUE = "opaque";
  String ORIENTATION = "orientation";
  String ORTHOGONAL_DIRECTION = "orthogonalDirection";
  String OUTLINE_COLOR = "outlineColor";
  String OUTLINE_VISIBLE = "outlineVisible";
  String PIE_REFERENCE_VALUE = "pieReferenceValue";
  String PLACEMENT = "placement";
  String POSITION = "position";
  String PLOT_AREA_COLOR = "plotAreaColor";
  String SHOW_CHART_LABELS = "showChartLabels";
  String SHOW_COORDINATE_LINE = "showCoordinateLine";
  String SHOW_COORDINATE_POINT = "showCoordinatePoint";
  String SHOW_MIN_MAX_REGIONS = "showMinMaxRegions";
  String SHOW_TOOL_TIPS = "showToolTips";
  String SYMBOL = "symbol";
  String SYMBOL_SIZE = "symbolSize";
  String TICK_SPACING = "tickSpacing";
  String TIME_FORMAT = "timeFormat";
  String VISIBLE = "visible";
  String VISIBLE_IN_LEGEND = "visibleInLegend";

  String HIDABLE = "hidable";
  /**
   * Unlike the other values, this one starts with a capital letter, so listeners must compare
   * against the constant rather than a retyped string.
   */
  String SCALE_OVERRUN_CONFIGURATION = "ScaleOverrunConfiguration";

  String DECIMAL_FORMAT = "decimalFormat";
}
