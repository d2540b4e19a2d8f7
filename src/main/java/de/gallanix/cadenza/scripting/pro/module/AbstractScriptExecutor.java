/*
 * Runs a Groovy script stored in the repository behind a progress dialog, then shows its result.
 * The constructor builds a loader bound to the item's repository. The script class is compiled
 * lazily on first execution and cached, while each run creates a new instance and hands it to the
 * subclass's callScript, which decides how the script is invoked and which result comes back.
 * reload discards the cached class and compiles it again, so later runs use the new code.
 */
package de.gallanix.cadenza.scripting.pro.module;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.objecttype.IObjectTypes;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.scripting.DefaultGroovyScriptLoader;
import de.gallanix.cadenza.scripting.IGroovyScriptLoader;
import de.gallanix.cadenza.scripting.IScript;
import de.gallanix.cadenza.scripting.IScriptResult;
import de.gallanix.cadenza.scripting.IScriptResultFactory;
import de.gallanix.lib.logging.Logging;

import java.awt.Component;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.core.progress.IRunnableWithProgress;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.progress.ProgressMonitorDialog;

import org.codehaus.groovy.control.CompilationFailedException;

public abstract class AbstractScriptExecutor {

  private final ICadenzaModel cadenzaModel;
  private final IRepositoryItemKey itemKey;

  private final IGroovyScriptLoader groovyScriptLoader;

  /**
   * Cached compiled class, null until the first load and again after a failed reload, so the next
   * execution retries loading.
   */
  private Class scriptClass;

  public AbstractScriptExecutor(ICadenzaModel cadenzaModel, IRepositoryItemKey itemKey) {
    Ensure.ensureArgumentNotNull(cadenzaModel);
    Ensure.ensureArgumentNotNull(itemKey);
    this.cadenzaModel = cadenzaModel;
    this.itemKey = itemKey;

    RepositoryReference repositoryReference = itemKey.getRepositoryReference();
    groovyScriptLoader = new DefaultGroovyScriptLoader(repositoryReference, cadenzaModel);
  }

  public void executeScript(final Component parentComponent) throws ScriptingException {
    try {
      // A local runnable keeps the result across the dialog call, because run returns nothing and
      // may only throw InvocationTargetException.
      class ExecuteScriptRunnable implements IRunnableWithProgress {

        private IProScriptResult scriptResult;

        @Override
        public void run(IProgressMonitor progressMonitor) throws InvocationTargetException {
          try {
            // The cast requires callScript to return an IProScriptResult; any other result type
            // fails here with a ClassCastException.
            scriptResult = (IProScriptResult) executeScript(parentComponent, progressMonitor);
          }
          catch (ScriptingException e) {
            // wrapped so that the original ScriptingException can be rethrown after the dialog
            throw new InvocationTargetScriptingException(e);
          }
        }

        public void finish() {
          scriptResult.show();
        }
      }
      ExecuteScriptRunnable executeScriptRunnable = new ExecuteScriptRunnable();
      ProgressMonitorDialog progressMonitorDialog = new ProgressMonitorDialog(parentComponent, "Skriptausführung");
      progressMonitorDialog.run(false, executeScriptRunnable);
      // show runs only once the dialog's run call has returned normally, outside the progress
      // task.
      executeScriptRunnable.finish();
    }
    catch (InterruptedException e) {
      // Interruption and other invocation failures are not ScriptingExceptions and leave as
      // unchecked RuntimeExceptions.
      throw new RuntimeException(e);
    }
    catch (InvocationTargetScriptingException e) {
      e.throwCause();
    }
    catch (InvocationTargetException e) {
      throw new RuntimeException(e);
    }
  }

  private IScriptResult executeScript(Component parentComponent, IProgressMonitor progressMonitor)
      throws ScriptingException {
    // Pushes a logging context entry; the finally block pops it on every path so the stack stays
    // balanced.
    Logging.getNdc().push("Script");
    try {
      progressMonitor.beginTask("Skriptausführung", -1);
      progressMonitor.subTask("Lade Skript");

      // Each execution uses a fresh instance of the cached class, created through its accessible
      // no-argument constructor; failures there become a ScriptingException below.
      Object scriptObject = getScriptClass().newInstance();
      IScript script = (IScript) scriptObject;

      progressMonitor.subTask("Führe Skript aus");
      IScriptResultFactory resultFactory = new ProScriptResultFactory(parentComponent);
      IScriptResult scriptResult = callScript(parentComponent, progressMonitor, script, resultFactory);
      // done is reached only on success; an exception skips it.
      progressMonitor.done();
      return scriptResult;
    }
    catch (CompilationFailedException e) {
      throw new ScriptingException(e);
    }
    catch (InstantiationException e) {
      throw new ScriptingException(e);
    }
    catch (IllegalAccessException e) {
      throw new ScriptingException(e);
    }
    catch (IOException e) {
      throw new ScriptingException(e);
    }
    finally {
      Logging.getNdc().pop();
    }
  }

  /**
   * Subclasses invoke the script with a context of their own and return the result to be shown,
   * which must be an IProScriptResult for executeScript to accept it.
   */
  protected abstract IScriptResult callScript(
      Component parentComponent,
      IProgressMonitor progressMonitor,
      IScript script,
      IScriptResultFactory resultFactory);

  private Class getScriptClass() throws CompilationFailedException, IOException {
    if (scriptClass == null) {
      loadScriptClass();
    }
    return scriptClass;
  }

  private void loadScriptClass() throws CompilationFailedException, IOException {
    // Compiles the script stored under the item's name as the script object type; compile and read
    // errors propagate to the caller.
    scriptClass = groovyScriptLoader.loadGroovy(IObjectTypes.TYPE_SCRIPT, itemKey.getItemName());
  }

  public void reload(Component parentComponent) throws Exception {

    // Runnable cannot throw checked exceptions, so a load failure is stored here and rethrown once
    // the dialog has returned.
    class LoadScriptClassRunnable implements Runnable {

      Exception exception;

      public void run() {
        // Clearing first means a failed load leaves no stale class behind, and the next execution
        // tries loading again.
        scriptClass = null;
        try {
          loadScriptClass();
        }
        catch (Exception e) {
          exception = e;
        }
      }
    }

    LoadScriptClassRunnable runnable = new LoadScriptClassRunnable();
    ProgressMonitorDialog.runNonInterruptableWithUnknownProgress(
        parentComponent,
        "Skript neu laden",
        "Lade Skript neu...",
        runnable);
    if (runnable.exception != null) {
      throw runnable.exception;
    }

  }

  public ICadenzaModel getCadenzaModel() {
    return cadenzaModel;
  }

  public IRepositoryItemKey getItemKey() {
    return itemKey;
  }
}
