/*
 * Holds localized display names as public static fields, which Eclipse NLS fills from the
 * de.gallanix.cadenza.api.messages properties bundle when the class initializes. Each field name
 * is matched to a bundle key of the same name.
 */
package de.gallanix.cadenza.api;

import org.eclipse.osgi.util.NLS;

public class CadenzaApiMessages extends NLS {
    private static final String BUNDLE_NAME = "de.gallanix.cadenza.api.messages"; //$NON-NLS-1$

    public static String TemplateType_PrintNameTemplateTypeChart;
    public static String TemplateType_PrintNameTemplateTypeCustom;
    public static String TemplateType_PrintNameTemplateTypeExecuteCvs;
    public static String TemplateType_PrintNameTemplateTypeMap;
    public static String TemplateType_PrintNameTemplateTypeProgrammedReport;
    public static String TemplateType_PrintNameTemplateTypeReport;
    public static String TemplateType_PrintNameTemplateTypeReportScript;
    public static String TemplateType_PrintNameTemplateTypeScript;
    public static String TemplateType_PrintNameTemplateTypeTable;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, CadenzaApiMessages.class);
    }

    /**
     * Private because callers only read the static fields, so no instance is ever needed.
     */
    private CadenzaApiMessages() {}
}
