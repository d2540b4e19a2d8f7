package de.gallanix.cadenza.core.result.editable.persistence;

import de.gallanix.cadenza.core.persister.IPersister;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;
import de.gallanix.lib.io.XmlParseException;

import org.dom4j.Element;

/**
 * Diese Schnittstelle muss von allen Persistiereinheiten fuer modifizierbare Ergebnisquellen
 * implementiert werden. Implementierungen dieser Schnittstelle sind fuer die Persistierung der
 * Dateninformationen modifizierbarer Ergebnisquellen verantwortlich.
 */
public interface IEditableResultSourceDataPersister<T extends IEditableResultSourceData>
  extends IPersister {

  /**
   * Rebuilds the data from an element that EditableResultSourceDataWriter wrote for the same type.
   */
  public T load(Element resultElement, RepositoryReference repositoryReference,
      String[] pathInNavigator) throws XmlParseException;

  /**
   * resultElement already carries the type attribute; only content should be added.
   */
  public void save(Element resultElement, T resultInputData);
}
