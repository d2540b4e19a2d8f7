package de.gallanix.gis.webmapserver.capabilities;

/**
 * Constants for WMS capabilities documents. See IWmsCapabilitiesConstantsV130 for
 * constants specific to version 1.3.0.
 */
public interface WmsCapabilitiesConstants {

  /**
   * Root element name of a 1.1.1 capabilities document.
   */
  public final static String WMS_CAPABILITIES_ROOT_ELEMENT = "WMT_MS_Capabilities"; //$NON-NLS-1$

  // attribute
  public final static String WMS_VERSION = "version"; //$NON-NLS-1$
  /**
   * Element names are case sensitive in the XML and must keep this spelling.
   */
  public final static String WMS_NAME = "Name"; //$NON-NLS-1$
  public final static String WMS_TITLE = "Title"; //$NON-NLS-1$
  public final static String WMS_ABSTRACT = "Abstract"; //$NON-NLS-1$
  public final static String WMS_SERVICE = "Service"; //$NON-NLS-1$
  public final static String WMS_MAX_WIDTH = "MaxWidth"; //$NON-NLS-1$
  public final static String WMS_MAX_HEIGHT = "MaxHeight"; //$NON-NLS-1$

  public final static String WMS_CAPABILITY = "Capability"; //$NON-NLS-1$
  public final static String WMS_LAYER = "Layer"; //$NON-NLS-1$

  // attribute
  public final static String WMS_QUERYABLE = "queryable"; //$NON-NLS-1$
  // element
  public final static String WMS_BOUNDING_BOX = "BoundingBox"; //$NON-NLS-1$

  // element
  public final static String WMS_SCALE_HINT = "ScaleHint"; //$NON-NLS-1$
  // attribute
  public final static String WMS_SCALE_HINT_MIN = "min"; //$NON-NLS-1$
  // attribute
  public final static String WMS_SCALE_HINT_MAX = "max"; //$NON-NLS-1$

  // Spatial Reference System
  public final static String WMS_SRS = "SRS"; //$NON-NLS-1$

  // element
  public final static String WMS_REQUEST = "Request"; //$NON-NLS-1$
  /**
   * Request element names used under Request in 1.1.1, without the Get prefix used in 1.3.0.
   */
  public final static String WMS_REQUEST_MAP = "Map"; //$NON-NLS-1$
  public final static String WMS_REQUEST_CAPABILITIES = "Capabilities"; //$NON-NLS-1$
  public final static String WMS_REQUEST_FEATURE_INFO = "FeatureInfo"; //$NON-NLS-1$

  // element
  public final static String WMS_FORMAT = "Format"; //$NON-NLS-1$
  // element
  public final static String WMS_DCPType = "DCPType"; //$NON-NLS-1$
  // element
  public final static String WMS_ONLINE_RESOURCE = "OnlineResource"; //$NON-NLS-1$

  // attribute
  public final static String WMS_HREF = "href"; //$NON-NLS-1$

  /**
   * Element inside DCPType holding the Get and Post children.
   */
  public final static String WMS_HTTP = "HTTP"; //$NON-NLS-1$
  // element
  public final static String WMS_GET = "Get"; //$NON-NLS-1$
  // element
  public final static String WMS_POST = "Post"; //$NON-NLS-1$

  // element
  public final static String WMS_STYLE = "Style"; //$NON-NLS-1$

  // element
  public final static String WMS_EXCEPTION = "Exception"; //$NON-NLS-1$

  // Legend graphic url of style
  // element
  public final static String WMS_LEGEND_URL = "LegendURL"; //$NON-NLS-1$

  // default values
  public final static String WMS_VALUE_VERSION_111 = "1.1.1"; //$NON-NLS-1$

  /**
   * Default spatial reference system of the document, given as code string.
   */
  public final static String EPSG_4326 = "EPSG:4326"; //$NON-NLS-1$

  // attribute for set layer data
  public final static String WMS_ATTRIBUTE_QUERYABLE = "queryable"; //$NON-NLS-1$

  // attribute for set layer data
  public final static String WMS_ATTRIBUTE_CASCADED = "cascaded"; //$NON-NLS-1$

  // attribute for set layer data
  public final static String WMS_ATTRIBUTE_OPAQUE = "opaque"; //$NON-NLS-1$
}
