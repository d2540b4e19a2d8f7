/*
 * Runs a block once, as soon as every given initializable reports itself initialized. The executer
 * registers one shared change listener on each initializable and re-checks all of them whenever
 * any one changes. When all are ready, it marks itself executed, detaches the listener and runs
 * the block. Through attach, only the registered listeners keep the instance reachable.
 */
package de.gallanix.cadenza.core.initialization;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.IExceptionThrowingBlock;

public class InitializableObservingExecuter {

  private final IInitializable[] initializables;
  private final IExceptionThrowingBlock<RuntimeException> block;
  private final IChangeListener listener;
  private boolean executed = false;

  private InitializableObservingExecuter(
      IInitializable[] initializables,
      IExceptionThrowingBlock<RuntimeException> block) {
    Ensure.ensureArgumentNotNull(initializables);
    // Null elements are rejected up front, because the loops below call methods on each element.
    Ensure.ensureArgumentArrayContentsNotNull(initializables);
    Ensure.ensureArgumentNotNull(block);

    this.block = block;
    this.initializables = initializables;

    this.listener = new IChangeListener() {
      @Override
      public void stateChanged() {
        executeBlockIfAllInitializablesInitialized();
      }
    };
    for (IInitializable element : initializables) {
      element.addChangeListener(listener);
    }
    // Checks once right away, so the block runs during construction if everything is already
    // initialized, or if the array is empty.
    executeBlockIfAllInitializablesInitialized();
  }

  /**
   * Synchronized so concurrent change events cannot run the block twice. A flag is set and
   * listeners are removed before executing, so the block runs at most once.
   */
  private synchronized void executeBlockIfAllInitializablesInitialized() {
    if (executed || !isAllInitialized(initializables)) {
      return;
    }
    executed = true;
    removeAllListeners();
    // Runs while holding the lock; an exception from the block reaches whoever triggered the
    // check, and since executed is already true the block is never retried.
    block.execute();
  }

  private void removeAllListeners() {
    for (IInitializable element : initializables) {
      element.removeChangeListener(listener);
    }
  }

  private static boolean isAllInitialized(IInitializable[] initializables) {
    for (IInitializable element : initializables) {
      if (!element.isInitialized()) {
        return false;
      }
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  public static void attach(
      IInitializable[] initializables,
      IExceptionThrowingBlock block) {
    // The instance is not stored; it stays alive through the listeners it registered until the
    // block has run.
    new InitializableObservingExecuter(initializables, block);
  }

}
