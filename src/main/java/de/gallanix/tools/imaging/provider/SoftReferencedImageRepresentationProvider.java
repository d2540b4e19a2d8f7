package de.gallanix.tools.imaging.provider;

import de.gallanix.tools.imaging.IImageRepresentation;

import java.io.IOException;
import java.lang.ref.SoftReference;

/**
 * Abstrakte Basisklasse fuer {@link IImageRepresentationProvider}
 * implementationen, welche die letzte gelieferte
 * {@link IImageRepresentation} per {@link SoftReference} cachen.
 * 
 */
public abstract class SoftReferencedImageRepresentationProvider implements IImageRepresentationProvider {

  /**
   * Holds the last created representation; null until the first call, and its referent may be
   * cleared by the garbage collector under memory pressure.
   */
  private SoftReference reference;

  public IImageRepresentation getImageRepresentation() throws IOException {
    // A cleared referent and a missing reference both fall through to creating a fresh
    // representation, so callers may get a different instance than before.
    if (reference != null) {
      IImageRepresentation representation = (IImageRepresentation) reference.get();
      if (representation != null) {
        return representation;
      }
    }
    // If creation throws, the previous reference stays untouched and the exception reaches the
    // caller.
    IImageRepresentation representation = createImageRepresentation();
    reference = new SoftReference(representation);
    return representation;
  }

  /**
   * Erzeugt ein {@link IImageRepresentation} neu.
   * 
   * @return ein neues {@link IImageRepresentation}
   * @throws IOException
   *           Probleme wehrend des Erzeugens.
   */
  protected abstract IImageRepresentation createImageRepresentation() throws IOException;

}
