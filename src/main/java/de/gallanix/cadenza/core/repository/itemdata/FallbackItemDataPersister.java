/*
 * Keeps unknown item data as text by writing the whole element to a string on load. On save it
 * parses that string and moves the parsed root's child content into the target element. Load and
 * save thus form a round trip for any item type.
 */
package de.gallanix.cadenza.core.repository.itemdata;

import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.util.ArrayList;
import java.util.List;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

import org.dom4j.Element;
import org.dom4j.Node;

public class FallbackItemDataPersister implements IItemDataPersister {

  @Override
  public String getItemType() {
    // Throws, so this persister cannot be registered; it is only handed out by the registry for
    // unknown types.
    throw new UnsupportedOperationException("Fallback Persister can't be registered");
  }

  @Override
  public IRepositoryItemData load(Element element) {
    return new FallbackItemData(ElementUtilities.asString(element));
  }

  @Override
  public void save(Element element, IRepositoryItemData itemData) {
    final FallbackItemData fallbackItemData = (FallbackItemData) itemData;
    final Element persistedElement;
    try {
      // Only the children of the parsed root are copied, so the target element keeps its own name
      // and attributes.
      persistedElement = ElementUtilities.read(fallbackItemData.getXml());
      copyChildren(persistedElement, element);
    }
    catch (DisyIOException e) {
      // A parse failure of the stored XML is reported as an unchecked unreachable-code exception.
      throw new UnreachableCodeReachedException(e);
    }
  }

  @SuppressWarnings("unchecked")
  private void copyChildren(Element source, Element destination) {
    // The content is copied into a new list before the loop, because detaching a node removes it
    // from the source's content while it is being walked.
    List<Node> nodes = source.content();
    nodes = new ArrayList<Node>(nodes);
    for (Node node : nodes) {
      destination.add(node.detach());
    }
  }

}
