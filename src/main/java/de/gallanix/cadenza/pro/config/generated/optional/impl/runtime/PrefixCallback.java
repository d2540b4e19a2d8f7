/*
 * Callback notified of a namespace prefix mapping; it may fail with SAXException.
 */
package de.gallanix.cadenza.pro.config.generated.optional.impl.runtime;

import org.xml.sax.SAXException;

public interface PrefixCallback {
    void onPrefixMapping( String prefix, String uri ) throws SAXException;
}
