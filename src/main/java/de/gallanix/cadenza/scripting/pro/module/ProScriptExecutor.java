/*
 * Runs or reloads a script executor behind a progress dialog over a parent component.
 * executeScript runs the script inside the dialog and then shows the result that was produced.
 * Scripting failures pass through the dialog wrapped in InvocationTargetScriptingException and are
 * unwrapped to ScriptingException afterwards. reload runs the executor's reload under an
 * unknown-progress dialog and then rethrows any exception it caught.
 */
package de.gallanix.cadenza.scripting.pro.module;

import de.gallanix.cadenza.scripting.AbstractScriptExecutor;
import de.gallanix.cadenza.scripting.IScriptResultFactory;
import de.gallanix.cadenza.scripting.ScriptingException;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;

import net.gallanix.commons.core.progress.INonInterruptableRunnableWithProgress;
import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.swing.dialog.progress.ProgressMonitorDialog;

public class ProScriptExecutor {

  private final AbstractScriptExecutor scriptExecutor;

  public ProScriptExecutor(AbstractScriptExecutor scriptExecutor) {
    this.scriptExecutor = scriptExecutor;
  }

  public void executeScript(final Component parentComponent) throws ScriptingException {
    try {
      class ScriptRunnable implements INonInterruptableRunnableWithProgress {

        private IProScriptResult scriptResult;

        @Override
        public void run(IProgressMonitor progressMonitor) throws InvocationTargetException {
          try {
            // The result factory is bound to the parent component, so error, information and file
            // results all show their messages over it.
            IScriptResultFactory resultFactory = new ProScriptResultFactory(parentComponent);
            scriptResult = (IProScriptResult) scriptExecutor.executeScript(progressMonitor,
                resultFactory);
          }
          catch (ScriptingException e) {
            throw new InvocationTargetScriptingException(e);
          }
        }

        public void finish() {
          scriptResult.show();
        }

      }

      ScriptRunnable runnable = new ScriptRunnable();
      new ProgressMonitorDialog(parentComponent, "Skriptausführung").run(runnable);
      // The result is shown only after the dialog has returned, outside the progress run.
      runnable.finish();
    }
    catch (InvocationTargetScriptingException e) {
      e.throwCause();
    }
    catch (InvocationTargetException e) {
      // Any other InvocationTargetException is not a scripting failure, so it leaves as an
      // unchecked exception.
      throw new RuntimeException(e);
    }
  }

  public void reload(Component parent) throws Exception {
    class LoadScriptClassRunnable implements Runnable {

      /**
       * Runnable cannot throw a checked exception, so a failure is stored here and rethrown by
       * reload once the dialog returns.
       */
      Exception exception;

      @Override
      public void run() {
        try {
          scriptExecutor.reload();
        }
        catch (Exception e) {
          this.exception = e;
        }
      }
    }
    LoadScriptClassRunnable runnable = new LoadScriptClassRunnable();
    ProgressMonitorDialog.runNonInterruptableWithUnknownProgress(
        parent,
        "Skript neu laden",
        "Lade Skript neu...",
        runnable);
    if (runnable.exception != null) {
      throw runnable.exception;
    }
  }
}
