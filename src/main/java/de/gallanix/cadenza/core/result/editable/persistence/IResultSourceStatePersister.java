package de.gallanix.cadenza.core.result.editable.persistence;

import de.gallanix.cadenza.core.persister.IPersister;
import de.gallanix.cadenza.core.result.editable.IResultSourceState;
import de.gallanix.lib.io.DisyIOException;

/**
 * Diese Schnittstelle muss von allen Persistiereinheiten fuer modifizierbare Ergebnisquellen
 * implementiert werden. Implementierungen dieser Schnittstelle sind fuer das Schreiben des Zustands
 * modifizierbarer Ergebnisquellen verantwortlich.
 */
public interface IResultSourceStatePersister<T extends IResultSourceState>
  extends IPersister {

  /**
   * Writes the given state; a failure is reported as DisyIOException.
   */
  public void write(T resultState) throws DisyIOException;

}
