/*
 * Reads and writes the data of "Bookmark" repository items as XML: a required path element with
 * one pathElement child per id, in order. load and save are inverses. For example, the id path
 * {"a", "b"} is saved as two pathElement children with the texts a and b, and loads back as {"a",
 * "b"}.
 */
package de.gallanix.cadenza.navigator.bookmarks.persistence;

import de.gallanix.cadenza.core.repository.itemdata.IItemDataPersister;
import de.gallanix.cadenza.core.repository.itemdata.IRepositoryItemData;
import de.gallanix.cadenza.navigator.bookmarks.BookmarkReferenceData;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import org.dom4j.Element;

public class BookmarksItemDataPersister implements IItemDataPersister {

  private static final String ELEMENT_PATHELEMENT = "pathElement"; //$NON-NLS-1$
  private static final String ELEMENT_PATH = "path"; //$NON-NLS-1$

  @Override
  public String getItemType() {
    return "Bookmark"; //$NON-NLS-1$
  }

  @Override
  public IRepositoryItemData load(Element element) throws XmlParseException {
    // The path element is required, but zero pathElement children are allowed and load as an empty
    // id array.
    final Element pathElement = ElementUtilities.getRequiredElement(element, ELEMENT_PATH);
    final Element[] pathElements = ElementUtilities.getElements(pathElement, ELEMENT_PATHELEMENT);
    final String[] idPath = new String[pathElements.length];
    for (int i = 0; i < pathElements.length; i++) {
      idPath[i] = pathElements[i].getText();
    }
    return new BookmarkReferenceData(idPath);
  }

  @Override
  public void save(Element element, IRepositoryItemData itemData) {
    // Only BookmarkReferenceData is accepted; any other item data makes this cast throw
    // ClassCastException.
    final BookmarkReferenceData data = (BookmarkReferenceData)itemData;

    final Element pathElement = element.addElement(ELEMENT_PATH);
    final String[] idPath = data.getIdPath();
    // Children are appended in array order, and load relies on that order to rebuild the same id
    // path.
    for (final String idPart : idPath) {
      final Element pathElementElement = pathElement.addElement(ELEMENT_PATHELEMENT);
      pathElementElement.setText(idPart);
    }
  }
}
