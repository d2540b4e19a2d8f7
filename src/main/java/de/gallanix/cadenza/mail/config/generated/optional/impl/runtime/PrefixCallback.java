package de.gallanix.cadenza.mail.config.generated.optional.impl.runtime;

import org.xml.sax.SAXException;

/**
 * Callback invoked when a new namespace declaration is found.
 */
public interface PrefixCallback {
    /**
     * Called once for each namespace declaration, with its prefix and URI.
     */
    void onPrefixMapping( String prefix, String nsUri ) throws SAXException;
}
