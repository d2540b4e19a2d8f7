/*
 * Compiles repository scripts into classes. A script's name and object type are turned into a
 * repository URL, its text is read from there, and it is parsed by a Groovy class loader owned by
 * this instance.
 */
package de.gallanix.cadenza.scripting;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;

import groovy.lang.GroovyClassLoader;
import groovy.lang.GroovyCodeSource;
import groovy.lang.GroovyShell;

import java.io.IOException;
import java.net.URL;

import org.codehaus.groovy.control.CompilationFailedException;
import org.codehaus.groovy.runtime.ResourceGroovyMethods;

public class DefaultGroovyScriptLoader implements IGroovyScriptLoader {

  private final RepositoryReference repositoryReference;
  private final ICadenzaModel cadenzaModel;
  private final GroovyClassLoader groovyClassLoader;

  public DefaultGroovyScriptLoader(RepositoryReference repositoryReference,
      ICadenzaModel cadenzaModel) {
    this.repositoryReference = repositoryReference;
    this.cadenzaModel = cadenzaModel;
    // Parenting on this class's loader lets scripts use the application's classes.
    groovyClassLoader = new GroovyClassLoader(getClass().getClassLoader());
  }

  @Override
  public Class<?> loadGroovy(IRepositoryObjectType type, String scriptName)
      throws CompilationFailedException, IOException {
    // The key always uses this loader's repository, so only scripts in that repository are found.
    final IRepositoryItemKey itemKey = new RepositoryItemKey(repositoryReference, scriptName);
    final URL scriptUrl = cadenzaModel.getRepositoryModel().createUrl(type, itemKey);
    // Read here, as GroovyCodeSource(URL) would wrap the IOException in a RuntimeException.
    final String scriptText = ResourceGroovyMethods.getText(scriptUrl);
    // Using the URL as the source name lets compile errors point at the script's location; every
    // call parses again and yields a new class.
    return groovyClassLoader.parseClass(new GroovyCodeSource(scriptText,
        scriptUrl.toExternalForm(), GroovyShell.DEFAULT_CODE_BASE));
  }

}
