/*
 * Receives prefix-to-URI mappings one per call and may throw SAXException.
 */
package de.gallanix.cadenza.executecsv.config.generated.optional.impl.runtime;

import org.xml.sax.SAXException;

public interface PrefixCallback{
    void onPrefixMapping( String prefix, String uri )
        throws SAXException;
}
