/*
 * Turns repository script paths into new script objects. Each path goes through a
 * GroovyScriptLoader built from the repository reference and URL creator, and the class it returns
 * is instantiated through its no-argument constructor. The list overload repeats this for each
 * path and keeps the input order.
 */
package net.gallanix.cadenza.groovy;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;
import de.gallanix.cadenza.core.model.IUrlCreator;
import de.gallanix.cadenza.core.repository.RepositoryReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.codehaus.groovy.control.CompilationFailedException;


public class GroovyCompiler {

  protected final IGroovyScriptLoader groovyScriptLoader;

  public GroovyCompiler(final RepositoryReference repositoryReference, final IUrlCreator creator) {
    groovyScriptLoader = new GroovyScriptLoader(repositoryReference, creator);
  }

  public Object compile(
      final IRepositoryObjectType repositoryObjectType,
      final String groovyPath)
      throws CompilationFailedException, InstantiationException, IllegalAccessException,
      IOException {

    // The loader may hand back a class from its shared cache, but newInstance still creates a new
    // object on every call.
    Class<?> groovy = groovyScriptLoader.loadGroovy(repositoryObjectType, groovyPath);
    return groovy.newInstance();
  }

  public List<Object> compile(
      final IRepositoryObjectType repositoryObjectType,
      final List<String> groovyPaths)
      throws CompilationFailedException, InstantiationException, IllegalAccessException,
      IOException {
    List<Object> groovyObjects = new ArrayList<Object>();

    // The first path that fails throws and ends the loop, so no partial list is returned. An empty
    // input list gives an empty result.
    for (String groovyPath : groovyPaths) {
      Object groovyObject = compile(repositoryObjectType, groovyPath);
      groovyObjects.add(groovyObject);
    }
    return groovyObjects;
  }

}
