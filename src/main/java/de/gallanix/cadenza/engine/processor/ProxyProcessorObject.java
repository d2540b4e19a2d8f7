/*
 * Builds a processor object's business object lazily: the first call to getCadenzaObject opens a
 * stream from the provider, hands it to the builder and caches the result, and later calls return
 * the cached object. Builder and stream provider are required at construction, while the type is
 * only stored.
 */
package de.gallanix.cadenza.engine.processor;

import de.gallanix.cadenza.api.exception.ProcessConfigurationException;
import de.gallanix.cadenza.core.data.IInputStreamProvider;
import de.gallanix.cadenza.core.data.IObjectBuilder;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.IOUtilities;

import java.io.IOException;
import java.io.InputStream;

import net.gallanix.commons.core.util.Ensure;

public class ProxyProcessorObject implements IProcessorObject {

  private final IObjectBuilder builder;
  private final String type;
  private final IInputStreamProvider streamProvider;
  /**
   * Null until the first successful build; a builder that returns null causes a rebuild on every
   * call.
   */
  private Object cachedObject = null;

  public ProxyProcessorObject(IObjectBuilder builder, IInputStreamProvider streamProvider, String type) {
    Ensure.ensureArgumentNotNull(builder);
    Ensure.ensureArgumentNotNull(streamProvider);
    this.builder = builder;
    this.streamProvider = streamProvider;
    this.type = type;
  }

  public String getType() {
    return type;
  }

  /**
   * Synchronized so concurrent first calls open and build only once.
   */
  public synchronized Object getCadenzaObject() throws ProcessConfigurationException {
    if (cachedObject == null) {
      InputStream stream = null;
      try {
        stream = streamProvider.openStream();
        cachedObject = builder.create(stream);
      }
      catch (IOException e) {
        throw new ProcessConfigurationException(e);
      }
      catch (DisyIOException e) {
        throw new ProcessConfigurationException(e);
      }
      finally {
        // The stream is closed whether the build succeeds or fails.
        IOUtilities.close(stream);
      }
    }
    return cachedObject;
  }
}
