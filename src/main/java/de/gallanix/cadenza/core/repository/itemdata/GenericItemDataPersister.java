/*
 * Converts GenericItemData to and from XML elements. Loading turns an element into a String, and
 * saving parses that String back into an element and appends it to the target.
 */
package de.gallanix.cadenza.core.repository.itemdata;

import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

import org.dom4j.Element;

public class GenericItemDataPersister implements IItemDataPersister<GenericItemData> {

  private final String objectType;

  /**
   * Leaves objectType null, which makes getItemType throw; load and save still work.
   */
  public GenericItemDataPersister() {
    this(null);
  }

  public GenericItemDataPersister(String objectType) {
    this.objectType = objectType;
  }

  @Override
  public String getItemType() {
    // A persister without an object type is only meant to be used directly, not registered, so
    // asking for its type fails.
    if (objectType == null) {
      throw new UnsupportedOperationException(
          "Der Persister für ItemData bei Templates braucht "
              + "nicht registriert zu werden. Er wird direkt verwendet.");
    }
    return objectType;
  }

  @Override
  public GenericItemData load(Element element) {
    return new GenericItemData(ElementUtilities.asString(element));
  }

  @Override
  public void save(Element element, GenericItemData itemData) {
    try {
      // Parsing the stored String again means save accepts only item data that is well-formed XML.
      final Element persistedElement = ElementUtilities.read(itemData.getItemData());
      // The parsed element is detached from its own document before it is added, because an
      // element that still has a parent cannot be added elsewhere.
      element.add(persistedElement.detach());
    }
    catch (DisyIOException e) {
      // A parse failure is rethrown as an unchecked exception, so save declares no checked
      // exception.
      throw new UnreachableCodeReachedException(e);
    }
  }
}
