/*
 * Supplies runnable contexts that run work at once on the calling thread, each with a new
 * NullProgressMonitor, so progress-reporting code can run with no dialog. The title passed to the
 * factory is not used, and all three run variants simply forward to the runnable.
 */
package de.gallanix.cadenza.core.operation.progress;

import java.lang.reflect.InvocationTargetException;

import net.gallanix.commons.core.progress.IInterruptableRunnableWithProgress;
import net.gallanix.commons.core.progress.INonInterruptableRunnableWithProgress;
import net.gallanix.commons.core.progress.IRunnableContext;
import net.gallanix.commons.core.progress.IRunnableWithProgress;
import net.gallanix.commons.core.progress.NonCancelable;
import net.gallanix.commons.core.progress.NullProgressMonitor;

public class NullRunnableContextFactory implements IRunnableContextFactory {

  @Override
  public IRunnableContext createRunnableContext(final String title) {
    return new IRunnableContext() {
      @Override
      public void run(boolean cancelable, IRunnableWithProgress runnable)
          throws InterruptedException, InvocationTargetException {
        // The cancelable flag is ignored, and any exception the runnable throws propagates
        // unchanged to the caller.
        runnable.run(new NullProgressMonitor());
      }

      @Override
      public void run(IInterruptableRunnableWithProgress runnable) throws InterruptedException, InvocationTargetException {
        // Interruptable runnables receive the shared NonCancelable instance in place of a real
        // cancellation source.
        runnable.run(new NullProgressMonitor(), NonCancelable.getInstance());
      }

      @Override
      public void run(INonInterruptableRunnableWithProgress runnable) throws InvocationTargetException {
        runnable.run(new NullProgressMonitor());
      }
    };
  }
}
