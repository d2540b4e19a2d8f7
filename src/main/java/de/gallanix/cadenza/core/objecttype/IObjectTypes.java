/*
 * Shared string constants naming object types, authorization types and repository directories,
 * plus two prebuilt NavigatorObjectType instances. Several constants share a string value:
 * TYPE_BASIC_REPORT and AUTHORIZATION_TYPE_BASIC_REPORT are both "BasicReport", TYPE_SELECTOR and
 * AUTHORIZATION_TYPE_SELECTOR are both "Selector", and TYPE_URL and AUTHORIZATION_TYPE_URL are
 * both "URL". Comparisons by value cannot tell these pairs apart.
 */
package de.gallanix.cadenza.core.objecttype;

import de.gallanix.cadenza.api.template.TemplateType;

public interface IObjectTypes {

	// Internal
	public static final String DISY_CHART = "disy.Chart";
	/**
	 * None of the disy.* names is in the built-in VALID_TYPES set of AllObjectTypes.
	 */
	public static final String DISY_MAP = "disy.Map";
	public static final String DISY_MAP_LEGEND = "disy.MapLegend";
	public static final String DISY_REPORT = "disy.Report";
	public static final String DISY_SELECTOR = "disy.Selector";

	// File-based
	public static final String TYPE_ARC_IMS_SERVER = "ArcImsServer";
	public static final String TYPE_BASIC_REPORT = "BasicReport";
	/**
	 * Unlike TYPE_CONDITION_SETTINGS, this name is not in the built-in VALID_TYPES set, so
	 * ensureIsValidCadenzaType rejects it unless it is added with addObjectType.
	 */
	public static final String TYPE_CONDITION = "Condition";
	public static final String TYPE_DML = "DML";
	public static final String TYPE_GEO_ADAPTER = "geoAdapter";
	/**
	 * Not in the built-in VALID_TYPES set.
	 */
	public static final String TYPE_JSP = "JSP";
	public static final String TYPE_LAYER = "Layer";
	public static final String TYPE_LML = "LML";
	public static final String TYPE_MML = "MML";
	public static final String TYPE_RASTER_CATALOG = "RasterCatalog";
	public static final String TYPE_SHAPE_FILE = "Shapefile";
	public static final String TYPE_EXTERNAL_LAYER = "ExternalLayer";
	public static final String TYPE_EXTERNAL_LML = "ExternalLML";
	public static final String TYPE_EXTERNAL_MML = "ExternalMML";
	public static final String TYPE_EXTERNAL_RASTER_CATALOG = "ExternalRasterCatalog";
	public static final String TYPE_EXTERNAL_SHAPE_FILE = "ExternalShapefile";
	public static final String TYPE_SELECTOR = "Selector";
	public static final String TYPE_STATIC_IMAGE = "Image";
	/**
	 * TYPE_URL is the type that UrlItemDataPersister reports, that UrlNodeData returns from
	 * getType and that UrlRawNodeGenerator passes to its superclass.
	 */
	public static final String TYPE_URL = "URL";
	public static final String TYPE_CUSTOM = "CustomObject";

	// Special
	public static final String TYPE_URL_RESOURCE_ROOT_NODE = "UrlResourceRoot";
	public static final String TYPE_GEO_ADAPTER_DEFAULT = "geoAdapterDefault";
	public static final String TYPE_WEB_MAP_ADAPTER_DEFAULT = "webMapAdapterDefault";
	/**
	 * Not in the built-in VALID_TYPES set, unlike the other three names in this group.
	 */
	public static final String TYPE_TTD = "TTD";

	public static final String TYPE_BOOKMARK = "Bookmark";
	/**
	 * The three folder types, here and below, are not in the built-in VALID_TYPES set, while
	 * Bookmark, Repository and ConditionSettings are.
	 */
	public static final String TYPE_REPOSITORY_FOLDER = "RepositoryFolder";
	public static final String TYPE_REPOSITORY = "Repository";
	public static final String TYPE_BOOKMARK_FOLDER = "BookmarkFolder";
	public static final String TYPE_CONDITION_SETTINGS = "ConditionSettings";
	public static final String TYPE_CONDITION_SETTINGS_FOLDER = "ConditionSettingsFolder";
	public static final String TYPE_SCRIPT = "Script";
	public static final String TYPE_WORKFLOW = "Workflow";
	public static final String TYPE_SKETCH_PALETTE = "SketchPalette";

	// Palettes
	public static final String TYPE_POINT_THEME = "PointTheme";
	/**
	 * None of the theme names is in the built-in VALID_TYPES set.
	 */
	public static final String TYPE_LINE_THEME = "LineTheme";
	public static final String TYPE_SURFACE_THEME = "SurfaceTheme";
	public static final String TYPE_RASTER_THEME = "RasterTheme";

	// Authorization
	public static final String AUTHORIZATION_TYPE_BASIC_REPORT = "BasicReport";
	/**
	 * AllObjectTypes adds this same value as the literal "Report".
	 */
	public static final String AUTHORIZATION_TYPE_REPORT = "Report";
	/**
	 * These four values come from TemplateType when the interface is initialised, not from
	 * literals, so they follow whatever getUserAuthorizationType returns; two of them, for simple
	 * charts and spatial visualisation, are also in the built-in VALID_TYPES set.
	 */
	public static final String AUTHORIZATION_TYPE_REPORT_TEMPLATE = TemplateType.REPORT_DESIGNER.getUserAuthorizationType();
	public static final String AUTHORIZATION_TYPE_SELECTOR = "Selector";
	public static final String AUTHORIZATION_TYPE_FEATURE = "Service";
	public static final String AUTHORIZATION_TYPE_SIMPLE_CHART = TemplateType.SIMPLE_CHART.getUserAuthorizationType();
	public static final String AUTHORIZATION_TYPE_SPATIAL_VISUALIZATION = TemplateType.SPATIAL_VISUALIZATION.getUserAuthorizationType();
	public static final String AUTHORIZATION_TYPE_TABLE_ANALYZER = TemplateType.TABLE_ANALYZER.getUserAuthorizationType();
	public static final String AUTHORIZATION_TYPE_URL = "URL";
	public static final String AUTHORIZATION_TYPE_CATEGORY = "Category";

	// Directories
	public static final String DIRECTORY_CHART = "Diagrams";
	/**
	 * The directory names are used as the directory argument of NavigatorObjectType, as the two
	 * instances below show for conditions and selectors.
	 */
	public static final String DIRECTORY_MAP = "Map";
	public static final String DIRECTORY_SELECTORS = "Selectors";
	public static final String DIRECTORY_CONDITIONS = "Conditions";
	public static final String DIRECTORY_REPORTS = "Reports";
	public static final String DIRECTORY_URLS = "Urls";

	// Important NavigatorObjectTypes
	public static final NavigatorObjectType OBJECT_TYPE_CONDITION = new NavigatorObjectType(TYPE_CONDITION, DIRECTORY_CONDITIONS, "cnd");
	/**
	 * The three-argument constructor sets the prefix to "" and adds a leading dot, so "sel"
	 * becomes ".sel" here and "cnd" becomes ".cnd" for OBJECT_TYPE_CONDITION.
	 */
	public static final NavigatorObjectType OBJECT_TYPE_SELECTOR = new NavigatorObjectType(TYPE_SELECTOR, DIRECTORY_SELECTORS, "sel");
}
