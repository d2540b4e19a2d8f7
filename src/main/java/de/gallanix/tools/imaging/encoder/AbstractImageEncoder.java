/*
 * Base for encoders that hold an image representation and its file configuration, both fixed at
 * construction, and write them to a stream on request. The public encode is final and passes both
 * stored objects to the protected hook, so subclasses implement only the format-specific writing.
 */
package de.gallanix.tools.imaging.encoder;

import de.gallanix.tools.imaging.IImageFileConfiguration;
import de.gallanix.tools.imaging.IImageRepresentation;
import de.gallanix.tools.imaging.IJaiConstants;

import java.io.IOException;
import java.io.OutputStream;

import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractImageEncoder implements IImageEncoder, IJaiConstants {

  private final IImageRepresentation representation;
  private final IImageFileConfiguration configuration;

  public AbstractImageEncoder(
      IImageRepresentation representation,
      IImageFileConfiguration configuration) {
    // Both are checked once here, so the hook can use them without null checks.
    Ensure.ensureArgumentNotNull(representation);
    Ensure.ensureArgumentNotNull(configuration);
    this.representation = representation;
    this.configuration = configuration;
  }

  @Override
  public final void encode(OutputStream outputStream) throws IOException {
    encode(representation, configuration, outputStream);
  }

  protected abstract void encode(
      IImageRepresentation representation,
      IImageFileConfiguration configuration,
      OutputStream outputStream) throws IOException;
}
