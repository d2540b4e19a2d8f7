package de.gallanix.cadenza.pro.config.generated.impl.runtime;

import org.xml.sax.SAXException;

// callback from the encapsulated NamespaceContext to
// the scope which introduced a new prefix binding.


public interface PrefixCallback {
    /**
     * Invoked once for each new prefix binding, so the scope that declared the binding can report
     * it.
     */
    void onPrefixMapping( String prefix, String uri ) throws SAXException;
}
