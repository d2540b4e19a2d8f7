/*
 * Abstract navigator node that builds its children on demand: initChildren runs the subclass's
 * createChildren and then reports a structure change, while invalidateChildren removes the
 * children and rebuilds them.
 */
package de.gallanix.lfu.navigator.node;

import de.gallanix.cadenza.core.operation.progress.IRunnableContextFactory;
import de.gallanix.cadenza.core.operation.progress.NullRunnableContextFactory;

public abstract class LazyChildrenNavigationNode extends DefaultNavigationNode {

  private boolean childrenInitialized;
  private boolean initializing;

  public LazyChildrenNavigationNode(INavigationNodeConfiguration configuration) {
    super(configuration);
    setEmptyFolderVisible(true);
  }

  /**
   * Template Method: erzeugt die Kinder über createChildren, solange sie nicht
   * initialisiert sind.
   */
  @Override
  public void initChildren(IRunnableContextFactory runnableContextFactory) {
    // The initializing flag blocks re-entry while createChildren runs; children only count as
    // initialized once the subclass calls setChildrenInitialized, and until then every call builds
    // them again.
    if (!childrenInitialized && !initializing) {
      initializing = true;
      createChildren(runnableContextFactory);
      initializing = false;
      getModificationHandler().nodeStructureChanged(this);
    }
  }

  protected abstract void createChildren(IRunnableContextFactory factory);

  protected final void setChildrenInitialized() {
    childrenInitialized = true;
  }

  /**
   * This only acts on a node whose children were initialized, and the rebuild runs with a
   * NullRunnableContextFactory; invalidating an uninitialized node does nothing.
   */
  public synchronized void invalidateChildren() {
    if (childrenInitialized) {
      removeAllChildren();
      childrenInitialized = false;
      initChildren(new NullRunnableContextFactory());
    }
  }
}
