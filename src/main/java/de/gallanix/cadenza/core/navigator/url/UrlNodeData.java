/*
 * URL navigator node data. On construction the item name is passed through the property resolver,
 * and the resolved string is parsed into the java.net.URL that getUrl returns.
 */
package de.gallanix.cadenza.core.navigator.url;

import static de.gallanix.cadenza.core.objecttype.IObjectTypes.TYPE_URL;

import de.gallanix.cadenza.core.environment.IPropertyResolver;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.RepositoryReference;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlNodeData extends AbstractUrlItemNodeData implements IStaticUrlItemNodeData {

  private final URL url;

  public UrlNodeData(
      RepositoryReference repositoryReference,
      IRepositoryItemDescription itemDesc,
      IPropertyResolver propertiesProvider) throws MalformedURLException {
    super(repositoryReference, itemDesc);
    // Parsing happens here, so a resolved string that is not a valid URL makes construction fail
    // with MalformedURLException instead of failing later in getUrl.
    url = new URL(propertiesProvider.resolve(itemDesc.getName()));
  }

  @Override
  public String getType() {
    return TYPE_URL;
  }

  @Override
  public URL getUrl() {
    return url;
  }
}
