/*
 * Callback interface that receives prefix-to-namespace-URI mappings; implementations may abort by
 * throwing SAXException.
 */
package de.gallanix.cadenza.udk.config.generated.optional.impl.runtime;

import org.xml.sax.SAXException;

/**
 * Receives prefix mappings.
 */
public interface PrefixCallback {
	void onPrefixMapping(String prefix, String uri) throws SAXException;
}
