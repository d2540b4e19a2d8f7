package de.gallanix.lib.xml;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * Places all known basic XML name space definitions and element definitions
 * into a common location. Since interfaces are inherently static, we can also
 * include the formats for XML date and time attributes.
 */
public interface XmlConstants {

    String XSL_FO_NS_URI = "http://www.w3.org/1999/XSL/Format";

    /**
     * Shared SimpleDateFormat instance; SimpleDateFormat is not thread-safe, so concurrent use
     * needs synchronization.
     */
    DateFormat XSD_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Pattern uses a space between date and time, e.g. "2000-01-31 12:00:00", not the 'T' form.
     */
    String XSD_NS_URI = "http://www.w3.org/2001/XMLSchema";

    String XSI_NS_URI = "http://www.w3.org/2001/XMLSchema-instance";

}
