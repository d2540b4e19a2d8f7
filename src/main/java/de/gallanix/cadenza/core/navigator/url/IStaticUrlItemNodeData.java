/*
 * Adds the concrete URL that a URL navigator node points to.
 */
package de.gallanix.cadenza.core.navigator.url;

import java.net.URL;

public interface IStaticUrlItemNodeData extends IUrlItemNodeData {

  URL getUrl();
}
