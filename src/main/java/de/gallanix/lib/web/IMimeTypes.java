/*
 * Holds MIME type strings as public static final constants, grouped into text types and
 * application types, usable wherever a content type string is needed.
 */
package de.gallanix.lib.web;

public class IMimeTypes {

    public static final String PLAIN_TEXT = "text/plain";
    public static final String CSV = "text/csv";

    public static final String RTF = "application/rtf";
    public static final String ZIP = "application/zip";
    public static final String PDF = "application/pdf";
    public static final String MS_EXCEL = "application/vnd.ms-excel";
    /**
     * Standard MIME type for arbitrary binary data with no more specific type.
     */
    public static final String OCTET_STREAM = "application/octet-stream";

}
