/*
 * Holds string constants for WMS 1.3.0: the capabilities root element name, the operation names,
 * the version value and the exception format values.
 */
package de.gallanix.gis.webmapserver.capabilities;

public interface IWmsCapabilitiesConstantsV130 {

  public String WMS_CAPABILITIES_V130 = "WMS_Capabilities"; //$NON-NLS-1$

  public final static String OPERATION_TYPE_GET_CAPABILITIES = "GetCapabilities"; //$NON-NLS-1$
  public final static String OPERATION_TYPE_GET_MAP = "GetMap"; //$NON-NLS-1$
  public final static String OPERATION_TYPE_GET_FEATURE_INFO = "GetFeatureInfo"; //$NON-NLS-1$

  public final static String VALUE_VERSION_130 = "1.3.0"; //$NON-NLS-1$

  /**
   * Unlike the MIME-type exception values in IGetMapParameterConstants, these are short keywords.
   */
  public final static String VALUE_EXCEPTIONS_XML = "XML"; //$NON-NLS-1$
  public final static String VALUE_EXCEPTIONS_INIMAGE = "INIMAGE"; //$NON-NLS-1$
  public final static String VALUE_EXCEPTIONS_BLANK = "BLANK"; //$NON-NLS-1$

}
