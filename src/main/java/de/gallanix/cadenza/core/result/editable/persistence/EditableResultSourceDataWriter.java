/*
 * Serializes editable result source data into a new resultSourceData element. The data's getType
 * value is written as the type attribute and also picks the persister that fills in the rest. The
 * reader can later use that attribute to find the same persister again.
 */
package de.gallanix.cadenza.core.result.editable.persistence;

import de.gallanix.cadenza.core.persister.PersisterRegistry;
import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;

import org.dom4j.DocumentFactory;
import org.dom4j.Element;

public class EditableResultSourceDataWriter {

  private final PersisterRegistry<IEditableResultSourceDataPersister> resultFactoryPersisterRegistry;

  public EditableResultSourceDataWriter(
      PersisterRegistry<IEditableResultSourceDataPersister> resultFactoryPersisterRegistry) {
    this.resultFactoryPersisterRegistry = resultFactoryPersisterRegistry;
  }

  public <T extends IEditableResultSourceData> Element writeResultSourceData(
      T resultSourceData) {
    Element resultElement = DocumentFactory.getInstance().createElement(
        PersistenceUtilities.TAG_RESULT_SOURCE_DATA);
    String persistenceKey = resultSourceData.getType();
    resultElement.addAttribute(PersistenceUtilities.ATTRIBUTE_TYPE, persistenceKey);

    // Throws IllegalStateException if no persister is registered under the type; the type
    // attribute is set first so the persister sees it on the element.
    IEditableResultSourceDataPersister<T> persister = PersistenceUtilities.getPersister(
        resultFactoryPersisterRegistry, persistenceKey);
    persister.save(resultElement, resultSourceData);
    return resultElement;
  }
}
