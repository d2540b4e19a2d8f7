/*
 * Runs a Groovy script stored in the repository and turns its outcome into a result of type T. The
 * constructor binds a script loader to the item key's repository. executeScript compiles and
 * caches the script class on first use, instantiates it, and hands the instance to the subclass's
 * callScript, while getItemType tells the loader which object type to resolve. reload drops the
 * cached class and compiles it again.
 */
package de.gallanix.cadenza.scripting;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.lib.logging.Logging;

import java.io.IOException;

import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.core.util.Ensure;

import org.codehaus.groovy.control.CompilationFailedException;

public abstract class AbstractScriptExecutor<T extends IScriptResult> {

  private final IRepositoryItemKey itemKey;
  private final IGroovyScriptLoader groovyScriptLoader;
  /**
   * Cached compiled class; it is null until the first successful load, or after reload clears it.
   */
  private Class<?> scriptClass;
  private final ICadenzaModel cadenzaModel;

  public AbstractScriptExecutor(ICadenzaModel cadenzaModel, IRepositoryItemKey itemKey) {
    Ensure.ensureArgumentNotNull(cadenzaModel);
    Ensure.ensureArgumentNotNull(itemKey);
    this.cadenzaModel = cadenzaModel;
    this.itemKey = itemKey;
    final RepositoryReference repositoryReference = itemKey.getRepositoryReference();
    groovyScriptLoader = new DefaultGroovyScriptLoader(repositoryReference, cadenzaModel);
  }

  public T executeScript(IProgressMonitor monitor, IScriptResultFactory<T> resultFactory)
      throws ScriptingException {
    Logging.getNdc().push("Script");
    try {
      monitor.beginTask("Skriptausführung", -1);
      monitor.subTask("Lade Skript");
      // Each execution creates a new script instance from the cached class, so instance fields do
      // not carry over between runs.
      final IScript script = (IScript) getScriptClass().newInstance();
      monitor.subTask("Führe Skript aus");
      final T scriptResult = callScript(monitor, script, resultFactory);
      monitor.done();
      return scriptResult;
    }
    catch (final CompilationFailedException e) {
      // Compile, instantiation, access and read failures all reach the caller as a
      // ScriptingException, with the cause kept.
      throw new ScriptingException(e);
    }
    catch (final InstantiationException e) {
      throw new ScriptingException(e);
    }
    catch (final IllegalAccessException e) {
      throw new ScriptingException(e);
    }
    catch (final IOException e) {
      throw new ScriptingException(e);
    }
    finally {
      // Popping in finally keeps the logging context balanced even when loading or the script
      // itself fails.
      Logging.getNdc().pop();
    }
  }

  protected abstract T callScript(
      IProgressMonitor monitor,
      IScript script,
      IScriptResultFactory<T> resultFactory);

  private Class<?> getScriptClass() throws CompilationFailedException, IOException {
    if (scriptClass == null) {
      loadScriptClass();
    }
    return scriptClass;
  }

  private void loadScriptClass() throws CompilationFailedException, IOException {
    scriptClass = groovyScriptLoader.loadGroovy(getItemType(), itemKey.getItemName());
  }

  protected abstract IRepositoryObjectType getItemType();

  public void reload() throws CompilationFailedException, IOException {
    // If loading then fails, the cache stays null and the next executeScript tries to compile
    // again.
    scriptClass = null;
    loadScriptClass();
  }

  public ICadenzaModel getCadenzaModel() {
    return cadenzaModel;
  }

  public IRepositoryItemKey getItemKey() {
    return itemKey;
  }

}
