/*
 * Callback that receives a caller string with a prefix mapping and may fail with a SAXException.
 */
package net.gallanix.cadenza.objecttypes.schema.impl.runtime;

import org.xml.sax.SAXException;

public interface PrefixCallback {
  public void onPrefixMapping(final String caller, final String prefix) throws SAXException;
}
