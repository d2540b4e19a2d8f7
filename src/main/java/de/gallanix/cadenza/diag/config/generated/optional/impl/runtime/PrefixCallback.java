package de.gallanix.cadenza.diag.config.generated.optional.impl.runtime;

import org.xml.sax.SAXException;

/**
 * Implemented by objects that are informed about newly declared namespace
 * bindings.
 */

public interface PrefixCallback {

	/**
	 * Called whenever a new namespace binding is established.
	 * 
	 * @param prefix
	 *            Namespace prefix.
	 * @param uri
	 *            Namespace URI.
	 */
	public void onPrefixMapping(String prefix, String uri) throws SAXException;
}
