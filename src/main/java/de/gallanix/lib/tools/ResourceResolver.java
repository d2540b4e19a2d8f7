/*
 * Static helper that turns a resource name into a URL. It tries the Java Web Start code base
 * first, then the class path relative to a given class, and finally a local file path.
 */
package de.gallanix.lib.tools;

import de.gallanix.lib.jnlp.WebStartServiceManager;
import de.gallanix.lib.jnlp.WebStartServiceUnavailableException;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import javax.jnlp.BasicService;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class ResourceResolver {

    /**
     * Throws so that no instance can be created; the class is used only through its static method.
     */
    private ResourceResolver() {
        throw new UnreachableCodeReachedException();
    }

    public static URL getFileURL(
            final Class relClass,
            final String resourceName) throws MalformedURLException {
        try {

            // try JNLP first
            final BasicService bs
                    = new WebStartServiceManager().lookUpBasicService();
            // The name is appended directly to the code base text, so a relative name resolves
            // beneath it.
            return new URL(bs.getCodeBase().toExternalForm() + resourceName);

        } catch (final WebStartServiceUnavailableException e) {

            // if JNLP did not work, look if file is on classpath
            // (normal java application)
            final URL classpathUrl = relClass.getResource(resourceName);
            if (classpathUrl != null) {
                return classpathUrl;
            }
            // A name starting with '/' becomes an absolute file URL; any other name is resolved
            // against the current directory.
            if (resourceName.startsWith("/")) {
                return new URL("file://" + resourceName);
            } else {
                return new File(".", resourceName).toURL();
            }

        }
    }

}
