/*
 * Runs repository scripts of one object type by invoking their run method, keeping one instance
 * per path and parameter map. Each call asks the GroovyScriptLoader for the current class and
 * compares it with the cached instance's class. A new instance, bound to the parameters, is built
 * only when there is none or the classes differ. The instance cache belongs to this runner. The
 * class cache is static in GroovyScriptLoader and shared.
 */
package net.gallanix.cadenza.groovy;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;
import de.gallanix.cadenza.core.model.IUrlCreator;
import de.gallanix.cadenza.core.repository.RepositoryReference;

import groovy.lang.Binding;
import groovy.lang.GroovyObject;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import org.codehaus.groovy.control.CompilationFailedException;


public class GroovyRunner {

  private final GroovyScriptLoader groovyScriptLoader;
  private final IRepositoryObjectType type;

  /**
   * Keyed by path plus parameter map. Stale entries are overwritten rather than removed, so the
   * map holds one entry per distinct key ever used.
   */
  private final Map<GroovyCacheKey, GroovyObject> cachedGroovyObjects = new HashMap<GroovyCacheKey, GroovyObject>();

  public GroovyRunner(
      RepositoryReference repositoryReference,
      IUrlCreator urlCreator,
      IRepositoryObjectType type) {

    this.groovyScriptLoader = new GroovyScriptLoader(repositoryReference, urlCreator);
    this.type = type;
  }

  /**
   * Unchecked cast: the class the loader returns is taken to be a GroovyObject subclass.
   */
  private Class<GroovyObject> loadGroovyObject(String path) throws CompilationFailedException, IOException {
    return (Class<GroovyObject>) groovyScriptLoader.loadGroovy(type, path);
  }

  public Object run(final String path, final Map<String, ?> parameterMap) throws NoSuchMethodException,
      CompilationFailedException, IOException, InstantiationException, IllegalAccessException,
      InvocationTargetException {

    GroovyCacheKey key = new GroovyCacheKey(path, parameterMap);
    GroovyObject groovyObject = cachedGroovyObjects.get(key);
    // The class is looked up on every call, even on a cache hit. When the loader recompiles a
    // changed file it returns a different Class object, and the identity check below catches this.
    Class<GroovyObject> groovyClass = loadGroovyObject(path);

    // An instance is built only on a miss or when the loaded class has changed. Later calls with an
    // equal key reuse it together with its Binding.
    if(groovyObject == null || groovyObject.getClass() != groovyClass) {
      groovyObject = compileGroovy(path, parameterMap);
      cachedGroovyObjects.put(key, groovyObject);
    }

    // run receives no arguments. The script reads its variables from the Binding passed to its
    // constructor.
    return groovyObject.invokeMethod("run", new Object[] {});
  }

  protected GroovyObject compileGroovy(final String path, final Map<String, ?> parameterMap)
      throws NoSuchMethodException, CompilationFailedException, IOException, InstantiationException,
      IllegalAccessException, InvocationTargetException {
    // The Binding wraps the caller's map, so the script sees these parameters as its variables.
    Binding binding = new Binding(parameterMap);
    // Looks the class up a second time and needs a public constructor taking a Binding, as
    // compiled Groovy scripts have. Without one it throws NoSuchMethodException.
    Constructor<GroovyObject> constructor = loadGroovyObject(path).getConstructor(Binding.class);

    return constructor.newInstance(binding);
  }

}
