/*
 * Contract for resolving a script name of a given repository object type to a compiled class.
 * GroovyScriptLoader implements it, and GroovyCompiler calls it.
 */
package net.gallanix.cadenza.groovy;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;

import java.io.IOException;

import org.codehaus.groovy.control.CompilationFailedException;

public interface IGroovyScriptLoader {

  @SuppressWarnings("rawtypes")
  public Class loadGroovy(IRepositoryObjectType repositoryObjectType, final String scriptName)
      throws CompilationFailedException, IOException;
}
