/*
 * Observer contract for repository changes: selectors added, removed or changed, and a repository
 * loaded, each reported through a RepositoryEvent.
 */
package de.gallanix.lfu.sds.framework.repository;

import java.util.EventListener;

public interface RepositoryListener extends EventListener {

  void selectorAdded(RepositoryEvent evt);

  void selectorRemoved(RepositoryEvent evt);

  void selectorChanged(RepositoryEvent evt);

  void repositoryLoaded(RepositoryEvent evt);

}
