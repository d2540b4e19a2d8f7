/*
 * Holds the string keys used by the chart-settings dialogs. Every field is a String constant whose
 * value starts with "visualizer." and is meant to be passed to getText to fetch the text shown for
 * a title, tab, label, button or list entry, as LegendPanel and MapChartsPanel do. Interface
 * fields are implicitly public, static and final, so the modifiers written here change nothing,
 * and callers read them as Language.X without an instance. The keys hold no text themselves; what
 * appears on screen depends on whatever getText looks them up in.
 */
package de.gallanix.cadenza.diag.dialog;

public interface Language {

  /**
   * Keys for dialog window titles: a general one, plus separate ones for the map-chart and 3D
   * chart dialogs. Changing a value does not rename any text; it only makes getText look up a
   * different entry, so the value must stay in step with the text source.
   */
  public static final String DIALOG_TITLE = "visualizer.userDialogTitle"; //$NON-NLS-1$
  public static final String MAP_CHART_DIALOG = "visualizer.mapUserDialogTitle"; //$NON-NLS-1$
  public static final String BUSINESS_3D_CHART_DIALOG = "visualizer.threeDUserDialogTitle"; //$NON-NLS-1$

  /**
   * Keys for the axis editor: its window title followed by one key per tab (basic, description,
   * values).
   */
  public static final String EDIT_AXIS_TITLE = "visualizer.editAxisTitle"; //$NON-NLS-1$
  public static final String AXIS_BASIC_TAB = "visualizer.axisBasicTab"; //$NON-NLS-1$
  public static final String AXIS_DESCRIPTION_TAB = "visualizer.axisDescriptionTab"; //$NON-NLS-1$
  public static final String AXIS_VALUES_TAB = "visualizer.axisValuesTab"; //$NON-NLS-1$

  /**
   * General labels for tabs, buttons and fields. LEGEND and MAP_CHARTS are the titles LegendPanel
   * and MapChartsPanel pass to their superclass constructor through getText; for example,
   * LegendPanel's constructor asks getText for "visualizer.legendTab". The constant name and the
   * key suffix need not agree, as CHANGE_FONT reads "visualizer.changeButton". When tracing where
   * a label comes from, search by the constant, not by the key text.
   */
  public static final String LEGEND = "visualizer.legendTab"; //$NON-NLS-1$
  public static final String MAP_CHARTS = "visualizer.mapChartsTab"; //$NON-NLS-1$
  public static final String ANNOTATION_ROTATION = "visualizer.annotationRotation"; //$NON-NLS-1$
  public static final String AUTOMATIC = "visualizer.automaticButton"; //$NON-NLS-1$
  public static final String BACKGROUND_COLOR = "visualizer.backgroundColor"; //$NON-NLS-1$
  public static final String CANCEL = "visualizer.cancelButton"; //$NON-NLS-1$
  public static final String CHANGE_FONT = "visualizer.changeButton"; //$NON-NLS-1$
  public static final String CHANGE_COLOR = "visualizer.changeColorButton"; //$NON-NLS-1$
  public static final String CHART = "visualizer.chartTab"; //$NON-NLS-1$
  public static final String CHART_AREA = "visualizer.chartAreaTab"; //$NON-NLS-1$
  public static final String CHART_AREA_COLOR = "visualizer.chartAreaColor"; //$NON-NLS-1$
  public static final String CHART_LABEL_COLOR = "visualizer.chartLabelColor"; //$NON-NLS-1$
  public static final String CHART_LABEL_FONT = "visualizer.chartLabelFont"; //$NON-NLS-1$
  public static final String CHART_TYPE = "visualizer.chartType"; //$NON-NLS-1$
  public static final String COLOR = "visualizer.color"; //$NON-NLS-1$
  public static final String CURRENT_FONT = "visualizer.currentFont"; //$NON-NLS-1$
  public static final String DATE_FORMAT = "visualizer.dateFormat"; //$NON-NLS-1$
  public static final String DESCRIPTION = "visualizer.description"; //$NON-NLS-1$
  public static final String DESCRIPTION_ROTATION = "visualizer.descriptionRotation"; //$NON-NLS-1$
  public static final String DESCRIPTION_VISIBLE = "visualizer.descriptionVisible"; //$NON-NLS-1$
  public static final String DESCRIPTION_X_AXIS = "visualizer.descriptionXAxis"; //$NON-NLS-1$
  public static final String DESCRIPTION_Y_AXIS = "visualizer.descriptionYAxis"; //$NON-NLS-1$
  public static final String EDIT_COLUMN_AXIS = "visualizer.editColumnXAxis"; //$NON-NLS-1$
  public static final String EDIT_ROW_AXIS = "visualizer.editColumnYAxis"; //$NON-NLS-1$
  public static final String EDIT_SERIES = "visualizer.editSeries"; //$NON-NLS-1$
  public static final String EDIT_Y_AXIS = "visualizer.editYAxis"; //$NON-NLS-1$
  public static final String EDIT_X_AXIS = "visualizer.editXAxis"; //$NON-NLS-1$
  public static final String EFFECTED_DATA_SERIES = "visualizer.effectedDataSeries"; //$NON-NLS-1$
  public static final String FILL_STYLE = "visualizer.fillStyle"; //$NON-NLS-1$
  public static final String FONT = "visualizer.font"; //$NON-NLS-1$
  public static final String FONT_SIZE = "visualizer.fontSize"; //$NON-NLS-1$
  public static final String FONT_EXAMPLE = "visualizer.fontExample"; //$NON-NLS-1$
  public static final String FOOTER = "visualizer.footerCombo"; //$NON-NLS-1$
  public static final String FOOTER_TEXT = "visualizer.footerText"; //$NON-NLS-1$
  public static final String FOREGROUND_COLOR = "visualizer.foregroundColor"; //$NON-NLS-1$
  public static final String GRID_LINE_STYLE = "visualizer.gridLineStyle"; //$NON-NLS-1$
  public static final String GROUP = "visualizer.group"; //$NON-NLS-1$
  public static final String GROUP_MANAGEMENT = "visualizer.groupManagementTab"; //$NON-NLS-1$
  public static final String HEADER = "visualizer.header"; //$NON-NLS-1$
  public static final String HEADER_AND_FOOTER = "visualizer.headerFooterTab"; //$NON-NLS-1$
  public static final String HEADER_TEXT = "visualizer.headerText"; //$NON-NLS-1$
  public static final String LINE_STYLE = "visualizer.lineStyle"; //$NON-NLS-1$
  public static final String LOGARTIHMIC = "visualizer.logarithmic"; //$NON-NLS-1$
  public static final String MINIMUM = "visualizer.minimum"; //$NON-NLS-1$
  public static final String MAXIMUM = "visualizer.maximum"; //$NON-NLS-1$
  public static final String NUM_SPACING = "visualizer.numSpacing"; //$NON-NLS-1$
  /**
   * NONE and OKAY follow the same pattern as CANCEL and RESET: the constant is what callers use,
   * and the key suffix ("noneText", "okayButton") is what getText receives.
   */
  public static final String NONE = "visualizer.noneText"; //$NON-NLS-1$
  public static final String OKAY = "visualizer.okayButton"; //$NON-NLS-1$
  public static final String OPAQUE = "visualizer.opaque"; //$NON-NLS-1$
  public static final String ORIENTATION = "visualizer.orientation"; //$NON-NLS-1$
  public static final String PIE_REFERENCE_VALUE = "visualizer.pieReferenceValue"; //$NON-NLS-1$
  public static final String PLACEMENT = "visualizer.placement"; //$NON-NLS-1$
  public static final String PLOT_AREA_COLOR = "visualizer.plotAreaColor"; //$NON-NLS-1$
  public static final String POSITION = "visualizer.position"; //$NON-NLS-1$
  public static final String RESET = "visualizer.resetButton"; //$NON-NLS-1$
  public static final String SERIES_DEFINED_BY = "visualizer.seriesDefinedBy"; //$NON-NLS-1$
  public static final String SELECT_CHART_TYPE = "visualizer.selectChartType"; //$NON-NLS-1$
  public static final String SET_CHART_TYPE_SELECTION = "visualizer.setChartTypeForSelection"; //$NON-NLS-1$

  /**
   * Keys for the "show" options. MapChartsPanel uses SHOW_COORDINATE_LINE, SHOW_COORDINATE_POINT,
   * SHOW_LEGEND_LIST and SHOW_CHART_LABELS as the captions of its BooleanSelector check boxes.
   * LegendPanel uses VISIBLE and OPAQUE below the same way for its two check boxes.
   */
  public static final String SHOW_BB = "visualizer.showAxisBB"; //$NON-NLS-1$
  public static final String SHOW_DATA = "visualizer.showData"; //$NON-NLS-1$
  public static final String SHOW_GRID = "visualizer.showGrid"; //$NON-NLS-1$
  public static final String SHOW_MIN_MAX = "visualizer.showMinMax"; //$NON-NLS-1$
  public static final String SHOW_TOOL_TIP = "visualizer.showToolTip"; //$NON-NLS-1$
  public static final String SHOW_CHART_LABELS = "visualizer.showChartLabels"; //$NON-NLS-1$
  public static final String SHOW_COORDINATE_LINE = "visualizer.showCoordinateLine"; //$NON-NLS-1$
  public static final String SHOW_COORDINATE_POINT = "visualizer.showCoordinatePoint"; //$NON-NLS-1$
  public static final String SHOW_LEGEND_LIST = "visualizer.showLegendList"; //$NON-NLS-1$
  public static final String SIZE = "visualizer.size"; //$NON-NLS-1$
  public static final String SUB_CHART_TYPE = "visualizer.subChartTypes"; //$NON-NLS-1$
  public static final String TICK_SPACING = "visualizer.tickSpacing"; //$NON-NLS-1$
  public static final String SYMBOL = "visualizer.symbol"; //$NON-NLS-1$
  /**
   * Used by LegendPanel as the caption of the check box that writes DLegendProperties.setVisible.
   */
  public static final String VISIBLE = "visualizer.visible"; //$NON-NLS-1$
  public static final String VISIBLE_IN_LEGEND = "visualizer.visibleInLegend"; //$NON-NLS-1$
  public static final String WIDTH = "visualizer.width"; //$NON-NLS-1$

  /**
   * Keys for the broad chart-type families, with plural names. They form a separate set from the
   * individual chart types further down, and the names can differ from the keys, as POINT_TYPE
   * reads "visualizer.curves".
   */
  public static final String NO_TYPE = "visualizer.noTypes"; //$NON-NLS-1$
  public static final String COLUMN_TYPE = "visualizer.columns"; //$NON-NLS-1$
  public static final String BAR_TYPE = "visualizer.bars"; //$NON-NLS-1$
  public static final String AREA_TYPE = "visualizer.areas"; //$NON-NLS-1$
  public static final String POINT_TYPE = "visualizer.curves"; //$NON-NLS-1$
  public static final String STATISTIC_TYPE = "visualizer.statistics"; //$NON-NLS-1$
  public static final String PIE_TYPE = "visualizer.pies"; //$NON-NLS-1$
  public static final String RADAR_TYPE = "visualizer.radars"; //$NON-NLS-1$

  /**
   * Key for the help button caption, kept apart from the other button keys.
   */
  public static final String HELP_BUTTON = "visualizer.helpButton"; //$NON-NLS-1$

  /**
   * Keys for the individual chart types. These lines and the symbol keys below carry no
   * //$NON-NLS-1$ marker, unlike most of the others. That marker only tells Eclipse's
   * string-externalization check to skip a literal and has no effect on compiling or running.
   */
  public static final String NO_CHART_TYPE = "visualizer.noChartType";
  public static final String RECTANGLE_CHART_TYPE = "visualizer.rectangleType";
  public static final String AREA_CHART_TYPE = "visualizer.areaChartType";
  public static final String BAR_CHART_TYPE = "visualizer.barChartType";
  public static final String CANDLE_CHART_TYPE = "visualizer.candleChartType";
  public static final String COLUMN_CHART_TYPE = "visualizer.columnChartType";
  public static final String HILO_CHART_TYPE = "visualizer.hiLoChartType";
  public static final String HILO_OPEN_CLOSE_CHART_TYPE = "visualizer.hiLoOpenCloseChartType";
  public static final String PIE_CHART_TYPE = "visualizer.pieChartType";
  public static final String PLOT_CHART_TYPE = "visualizer.plotChartType";
  public static final String VERTICAL_PLOT_CHART_TYPE = "visualizer.verticalPlotChartType";
  public static final String RADAR_CHART_TYPE = "visualizer.radarChartType";
  public static final String REFERENCE_VALUE_CHART_TYPE = "visualizer.referenceValueChartType";
  public static final String SCATTERED_PLOT_CHART_TYPE = "visualizer.scatteredPlotChartType";
  public static final String STACKED_AREA_CHART_TYPE = "visualizer.stackedAreaChartType";
  public static final String STACKED_BAR_CHART_TYPE = "visualizer.stackedBarChartType";
  public static final String STACKED_COLUMN_CHART_TYPE = "visualizer.stackedColumnChartType";
  public static final String STAIR_CASE_CHART_TYPE = "visualizer.stairCaseChartType";

/**
 * Keys for point-symbol choices, one per symbol. Choosing no symbol (SYMBOL_NONE) has a key of its
 * own like any real symbol.
 */
public static final String SYMBOL_NONE = "visualizer.symbolNone"; 
public static final String SYMBOL_DOT = "visualizer.symbolDot"; 
public static final String SYMBOL_BOX = "visualizer.symbolBox"; 
public static final String SYMBOL_TRIANGLE = "visualizer.symbolTriangle";
public static final String SYMBOL_DIAMOND = "visualizer.symbolDiamond";
public static final String SYMBOL_STAR = "visualizer.symbolStar"; 
public static final String SYMBOL_VERTICAL_LINE = "visualizer.symbolVerticalLine"; 
public static final String SYMBOL_HORIZONTAL_LINE = "visualizer.symbolHorizontalLine"; 
public static final String SYMBOL_CROSS = "visualizer.symbolCross"; 
public static final String SYMBOL_CIRCLE = "visualizer.symbolCircle"; 
public static final String SYMBOL_SQUARE = "visualizer.symbolSquare"; 
   

  /**
   * Keys for rotation choices in steps of 90, starting with no rotation.
   */
  public static final String ROTATION_NONE = "visualizer.rotationNone"; //$NON-NLS-1$
  public static final String ROTATION_90 = "visualizer.rotation90"; //$NON-NLS-1$
  public static final String ROTATION_180 = "visualizer.rotation180"; //$NON-NLS-1$
  public static final String ROTATION_270 = "visualizer.rotation270"; //$NON-NLS-1$

  /**
   * Nine position keys: the eight compass directions plus center.
   */
  public static final String POSITION_NORTH = "visualizer.positionNorth"; //$NON-NLS-1$
  public static final String POSITION_NORTHEAST = "visualizer.positionNorthEast"; //$NON-NLS-1$
  public static final String POSITION_NORTHWEST = "visualizer.positionNorthWest"; //$NON-NLS-1$
  public static final String POSITION_EAST = "visualizer.positionEast"; //$NON-NLS-1$
  public static final String POSITION_WEST = "visualizer.positionWest"; //$NON-NLS-1$
  public static final String POSITION_SOUTH = "visualizer.positionSouth"; //$NON-NLS-1$
  public static final String POSITION_SOUTHEAST = "visualizer.positionSoutheast"; //$NON-NLS-1$
  public static final String POSITION_SOUTHWEST = "visualizer.positionSouthwest"; //$NON-NLS-1$
  public static final String POSITION_CENTER = "visualizer.positionCenter"; //$NON-NLS-1$

  /**
   * Keys for placement choices: left, right, above, below and zero.
   */
  public static final String PLACEMENT_LEFT = "visualizer.placementLeft"; //$NON-NLS-1$
  public static final String PLACEMENT_RIGHT = "visualizer.placementRight"; //$NON-NLS-1$
  public static final String PLACEMENT_ABOVE = "visualizer.placementAbove"; //$NON-NLS-1$
  public static final String PLACEMENT_BELOW = "visualizer.placementBelow"; //$NON-NLS-1$
  public static final String PLACEMENT_ZERO = "visualizer.placementZero"; //$NON-NLS-1$

  /**
   * Keys for the two direction choices, columns and rows.
   */
  public static final String DIRECTION_COLUMNS = "visualizer.directionColumns"; //$NON-NLS-1$
  public static final String DIRECTION_ROWS = "visualizer.directionRows"; //$NON-NLS-1$

  /**
   * Keys for the two orientation choices. LegendPanel fills its orientation combo box from
   * DOrientation.getAll(), not by reading these keys directly.
   */
  public static final String ORIENTATION_VERTICAL = "visualizer.orientationVertical"; //$NON-NLS-1$
  public static final String ORIENTATION_HORIZONTAL = "visualizer.oritantionHorizontal"; //$NON-NLS-1$

  /**
   * Keys for line-style choices, starting with no line.
   */
  public static final String LINE_STYLE_NONE = "visualizer.lineStyleNone"; //$NON-NLS-1$
  public static final String LINE_STYLE_SOLID = "visualizer.lineStyleSolid"; //$NON-NLS-1$
  public static final String LINE_STYLE_LONG_DASH = "visualizer.lineStyleLongDash"; //$NON-NLS-1$
  public static final String LINE_STYLE_LSL_DASH = "visualizer.lineStyleLSLDash"; //$NON-NLS-1$
  public static final String LINE_STYLE_DASH_DOT = "visualizer.lineStyleDashDot"; //$NON-NLS-1$

  /**
   * Keys for fill-style choices. These are no fill, solid, three percentage fills (25, 50 and 75),
   * horizontal and vertical stripes, stripes at 45 and 135, and diagonal and cross hatching.
   */
  public static final String FILL_STYLE_NONE = "visualizer.fillStyleNone"; //$NON-NLS-1$
  public static final String FILL_STYLE_SOLID = "visualizer.fillStyleSolid"; //$NON-NLS-1$
  public static final String FILL_STYLE_PERCENT_25 = "visualizer.fillStylePercent25"; //$NON-NLS-1$
  public static final String FILL_STYLE_PERCENT_50 = "visualizer.fillStylePercent50"; //$NON-NLS-1$
  public static final String FILL_STYLE_PERCENT_75 = "visualizer.fillStylePercent75"; //$NON-NLS-1$
  public static final String FILL_STYLE_HORIZONTAL_STRIPE = "visualizer.fillStyleHorizontalStripe"; //$NON-NLS-1$
  public static final String FILL_STYLE_VERTICAL_STRIPE = "visualizer.fillStyleVerticalStripe"; //$NON-NLS-1$
  public static final String FILL_STYLE_STRIPE_45 = "visualizer.fillStyleStripe45"; //$NON-NLS-1$
  public static final String FILL_STYLE_STRIPE_135 = "visualizer.fillStyleStripe135"; //$NON-NLS-1$
  public static final String FILL_STYLE_DIAG_HATCHED = "visualizer.fillStyleDiagHatched"; //$NON-NLS-1$
  public static final String FILL_STYLE_CROSS_HATCHED = "visualizer.fillStyleCrossHatched"; //$NON-NLS-1$

  /**
   * Keys for the four domain types: string, number, number shown as string, and date.
   */
  public static final String DOMAIN_TYPE_STRING = "visualizer.domainTypeString"; // $NON-NLS-1$
  public static final String DOMAIN_TYPE_NUMBER = "visualizer.domainTypeNumber"; // $NON-NLS-1$
  public static final String DOMAIN_TYPE_NUMBER_AS_STRING = "visualizer.domainTypeNumberAsString"; // $NON-NLS-1$
  public static final String DOMAIN_TYPE_DATE = "visualizer.domainTypeDate"; // $NON-NLS-1$
  
}
