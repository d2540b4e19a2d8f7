/*
 * Opens the content of one repository item as a stream by resolving the item's type string to a
 * navigator object type, letting the session's repository model build a URL from that type and the
 * item key, and opening that URL. Nothing is cached, so each openStream call fetches the model
 * from the session and resolves and opens the URL anew.
 */
package de.gallanix.cadenza.engine.repository;

import de.gallanix.cadenza.core.data.IInputStreamProvider;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.objecttype.NavigatorObjectType;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.engine.session.ICadenzaSession;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class RepositoryInputStreamProvider implements IInputStreamProvider {

  private final ICadenzaSession session;
  private final IScriptingRepositoryItem repositoryItem;

  public RepositoryInputStreamProvider(ICadenzaSession session, IScriptingRepositoryItem repositoryItem) {
    this.session = session;
    this.repositoryItem = repositoryItem;
  }

  private IRepositoryItemKey getRepositoryItemKey() {
    return repositoryItem.getRepositoryObjectKey().getRepositoryItemKey();
  }

  public InputStream openStream() throws IOException {
    ICadenzaModel cadenzaModel = session.getCadenzaModel();
    IRepositoryItemKey repositoryItemKey = getRepositoryItemKey();
    NavigatorObjectType objectType = cadenzaModel.getPlatform().getObjectTypeRegistry().getObjectType(repositoryItem.getType());
    URL url = cadenzaModel.getRepositoryModel().createUrl(objectType, repositoryItemKey);
    return url.openStream();
  }
}
