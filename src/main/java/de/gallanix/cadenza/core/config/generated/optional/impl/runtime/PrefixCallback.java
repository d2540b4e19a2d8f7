/*
 * Callback that receives one namespace prefix and URI pair per call, and may stop processing by
 * throwing a SAXException.
 */
package de.gallanix.cadenza.core.config.generated.optional.impl.runtime;

import org.xml.sax.SAXException;

/**
 * Receives prefix mappings.
 */
public interface PrefixCallback
{
    void onPrefixMapping( String prefix,
                          String uri )
        throws SAXException;
}
