/*
 * Collects the query parameter names and fixed values for WMS GetMap and GetFeatureInfo requests
 * at version 1.1.1.
 */
package de.gallanix.gis.webmapserver.getmap;

public interface IGetMapParameterConstants {

  public final static String PARAM_BBOX = "BBOX"; //$NON-NLS-1$
  public final static String PARAM_FORMAT = "FORMAT"; //$NON-NLS-1$
  public final static String PARAM_HEIGHT = "HEIGHT"; //$NON-NLS-1$
  public final static String PARAM_LAYERS = "LAYERS"; //$NON-NLS-1$
  public final static String PARAM_REQUEST = "REQUEST"; //$NON-NLS-1$
  public final static String PARAM_SRS = "SRS"; //$NON-NLS-1$
  public final static String PARAM_TRANSPARENT = "TRANSPARENT"; //$NON-NLS-1$
  public final static String PARAM_WIDTH = "WIDTH"; //$NON-NLS-1$
  public final static String PARAM_EXCEPTIONS = "EXCEPTIONS"; //$NON-NLS-1$

  public final static String PARAM_VERSION = "VERSION"; //$NON-NLS-1$
  public final static String PARAM_SERVICE = "SERVICE"; //$NON-NLS-1$

  public final static String VALUE_REQUEST_GET_MAP = "GetMap"; //$NON-NLS-1$
  public final static String VALUE_REQUEST_GET_FEATURE_INFO = "GetFeatureInfo"; //$NON-NLS-1$

  /**
   * These exception values are MIME type strings, the form used by WMS 1.1.1 requests, in contrast
   * to the short keywords in IWmsCapabilitiesConstantsV130.
   */
  public final static String VALUE_EXCEPTIONS_XML = "application/vnd.ogc.se_xml"; //$NON-NLS-1$
  public final static String VALUE_EXCEPTIONS_INIMAGE = "application/vnd.ogc.se_inimage"; //$NON-NLS-1$
  public final static String VALUE_EXCEPTIONS_BLANK = "application/vnd.ogc.se_blank"; //$NON-NLS-1$

  /**
   * VERSION and SERVICE default to WMS 1.1.1 here, matching WMS_VALUE_VERSION_111.
   */
  public final static String VALUE_VERSION = "1.1.1"; //$NON-NLS-1$
  public final static String VALUE_SERVICE = "WMS"; //$NON-NLS-1$

  /**
   * This name lies outside the standard WMS 1.1.1 GetMap parameter set.
   */
  public final static String PARAM_PRINT_LEGEND = "PRINT_LEGEND";

}
