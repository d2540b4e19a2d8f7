/*
 * Compiles a repository script of a given type and name into a class; compile or read errors
 * propagate to the caller.
 */
package de.gallanix.cadenza.scripting;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;

import java.io.IOException;

import org.codehaus.groovy.control.CompilationFailedException;

public interface IGroovyScriptLoader {

  Class<?> loadGroovy(IRepositoryObjectType type, String scriptName)
      throws CompilationFailedException, IOException;
}
