package de.gallanix.tools.imaging.provider;

import de.gallanix.tools.imaging.IImageRepresentation;

import java.io.IOException;

/**
 * Interface um die Mechanik zum erzeugen von
 * {@link de.gallanix.tools.imaging.IImageRepresentation} in beliebige
 * implementierungen auslagern zu koennen.
 * 
 */
public interface IImageRepresentationProvider {

  /**
   * Erzeugt ein {@link IImageRepresentation}.
   * 
   * Achtung: Ein Implementation muss nicht zwingen garantieren, das dieses in
   * subsequenten Aufrufen immer die gleiche {@link IImageRepresentation}
   * liefert.
   * 
   * @return ein {@link IImageRepresentation}
   * @throws IOException
   *           Probleme waehrend des Erzeugens.
   */
  public IImageRepresentation getImageRepresentation() throws IOException;
}
