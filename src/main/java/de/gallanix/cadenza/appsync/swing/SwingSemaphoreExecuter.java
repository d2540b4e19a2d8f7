/*
 * Runs a block only while holding a semaphore lock, and shows a progress dialog while it waits.
 * The dialog's runnable polls tryToAcquire every 250 ms and stores the result in a shared
 * ObjectModel, so the finally clause can release whatever lock was obtained. Cancelling ends the
 * wait through InterruptedException and returns without running the block.
 */
package de.gallanix.cadenza.appsync.swing;

import de.gallanix.cadenza.appsync.executer.ISemaphore;
import de.gallanix.cadenza.appsync.executer.ISemaphoreLock;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.progress.ICancelable;
import net.gallanix.commons.core.progress.IInterruptableRunnableWithProgress;
import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.core.progress.ProgressUtilities;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.IBlock;
import net.gallanix.commons.swing.dialog.progress.ProgressMonitorDialog;

public class SwingSemaphoreExecuter {

  private final String title;
  private final String waitingText;
  private final ISemaphore semaphore;


  public SwingSemaphoreExecuter(ISemaphore semaphore, String title, String waitingText) {
    Ensure.ensureArgumentNotNull(semaphore);
    Ensure.ensureArgumentNotNull(title);
    Ensure.ensureArgumentNotNull(waitingText);
    this.semaphore = semaphore;
    this.title = title;
    this.waitingText = waitingText;
  }

  public void execute(Component parent, final IBlock block) {
    
    // The anonymous runnable cannot assign a local variable, so the acquired lock reaches the
    // finally clause through this model.
    final ObjectModel<ISemaphoreLock> lockModel = new ObjectModel<ISemaphoreLock>();
    try {
      ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(parent, title);
      try {
        progressMonitorDialog.run(new IInterruptableRunnableWithProgress() {

          public void run(IProgressMonitor monitor, ICancelable cancelable) throws InterruptedException {

            monitor.beginTaskWithUnknownTotalWork(waitingText);
            while (lockModel.getValue() == null) {
              ProgressUtilities.checkInterrupted(cancelable);
              // The interrupt check runs before each sleep, so cancellation is noticed once per
              // cycle. Because the sleep comes before each attempt, even a free semaphore is taken
              // only after 250 ms.
              Thread.sleep(250);
              lockModel.setValue(semaphore.tryToAcquire());
            }
          }
        });
      }
      catch (InterruptedException e) {
        // canceled
        return;
      }
      catch (InvocationTargetException e) {
        // Failures inside the runnable are rethrown unchecked. The finally clause still releases
        // any lock already stored.
        throw new RuntimeException(e);
      }
      // Runs with the lock held. The finally clause releases the lock even if the block throws.
      block.execute(null);
    }
    finally {
      ISemaphoreLock handle = lockModel.getValue();
      if (handle != null) {
        handle.release();
      }
    }
  }
}
