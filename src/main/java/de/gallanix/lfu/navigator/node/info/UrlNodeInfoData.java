/*
 * Node info backed by a URL. createDetailDescription reads the whole resource at that URL into a
 * string on each call and returns it as text/html together with the URL. createUrl returns the URL
 * itself and does no I/O.
 */
package de.gallanix.lfu.navigator.node.info;

import de.gallanix.cadenza.pro.navigator.node.DetailDescription;
import de.gallanix.cadenza.pro.navigator.node.info.INodeInfoData;
import de.gallanix.lib.io.IOUtilities;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import net.gallanix.commons.core.util.Ensure;

public class UrlNodeInfoData implements INodeInfoData {

  private final URL url;

  public UrlNodeInfoData(URL url) {
    // Rejecting null here lets both methods use the URL without checks.
    Ensure.ensureArgumentNotNull(url);
    this.url = url;
  }

  @Override
  public DetailDescription createDetailDescription() throws IOException {
    InputStreamReader inputStream = null;
    try {
      // No charset is given, so the resource is decoded with the platform default.
      inputStream = new InputStreamReader(url.openStream());
      final String helpText = IOUtilities.readString(inputStream);
      return new DetailDescription(helpText, url, "text/html");
    } catch (IOException e) {
      // Any read failure is rethrown with the URL in the message and the original exception as
      // cause.
      throw new IOException("Exception while connecting to url '" + url.toExternalForm() + "'", e);
    } finally {
      IOUtilities.close(inputStream);
    }
  }

  @Override
  public URL createUrl() {
    return url;
  }
}
