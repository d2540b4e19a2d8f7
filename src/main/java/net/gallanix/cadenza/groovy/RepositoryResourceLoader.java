/*
 * Lets Groovy resolve a source name to a script file under ./scripts, relative to the working
 * directory, and returns null when no such file exists.
 */
package net.gallanix.cadenza.groovy;

import groovy.lang.GroovyResourceLoader;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

class RepositoryResourceLoader implements GroovyResourceLoader {

  private static final String GROOVY_EXTENSION = ".groovy";

  @Override
  public URL loadGroovySource(String source) throws MalformedURLException {
    return beispielImplementierung(source);
  }

  private URL beispielImplementierung(String source) throws MalformedURLException {
    // A dotted name such as a.b.Util becomes a/b/Util.groovy, which is looked up as
    // ./scripts/a/b/Util.groovy.
    String filename = source.replace('.', '/') + GROOVY_EXTENSION;
    File directory = new File("./scripts");
    File file = new File(directory, filename);
    if (!file.exists()) {
      return null;
    }
    return file.toURI().toURL();
  }
}
