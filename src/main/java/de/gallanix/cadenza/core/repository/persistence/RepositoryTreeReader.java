/*
 * Builds an in-memory repository tree from repositoryTree XML. Input from a stream or a reader is
 * parsed into a dom4j DOM tree. The root's print name and meta description form the tree header,
 * and the remaining children are read recursively into folders and items. Folders and items may
 * interleave in any order, and names must be unique within a folder. Each item's type chooses its
 * file extension and the persister for its optional item data, and problems found here are
 * reported as XmlParseException.
 */
package de.gallanix.cadenza.core.repository.persistence;

import de.gallanix.cadenza.core.objecttype.AllObjectTypes;
import de.gallanix.cadenza.core.objecttype.IObjectTypeRegistry;
import de.gallanix.cadenza.core.repository.HelpDescription;
import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IMetaDescription;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.RepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.RepositoryItemDescription;
import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.repository.RepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.itemdata.IItemDataPersister;
import de.gallanix.cadenza.core.repository.itemdata.RepositoryItemDataPersisterRegistry;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.lib.io.XmlParseException;
import de.gallanix.lib.xml.dom.ElementIterator;
import de.gallanix.lib.xml.dom4j.Dom4jDomUtilities;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.io.InputStream;
import java.io.Reader;
import java.util.Map;

import net.gallanix.commons.core.io.FileUtilities;
import net.gallanix.commons.core.util.ObjectUtilities;

import org.dom4j.DocumentException;
import org.dom4j.dom.DOMElement;
import org.w3c.dom.Element;

public class RepositoryTreeReader extends AbstractRepositoryParser {

  private final IObjectTypeRegistry objectTypeRegistry;
  private final RepositoryReference repositoryReference;
  private final RepositoryItemDataPersisterRegistry repositoryItemDataPersisterRegistry;

  public RepositoryTreeReader(
      final RepositoryItemDataPersisterRegistry repositoryItemDataPersisterRegistry,
      final IObjectTypeRegistry objectTypeRegistry,
      final RepositoryReference repositoryReference) {
    this.repositoryItemDataPersisterRegistry = repositoryItemDataPersisterRegistry;
    this.objectTypeRegistry = objectTypeRegistry;
    this.repositoryReference = repositoryReference;
  }

  public IRepositoryTreeDescription readRepositoryTree(
      final InputStream inputStream,
      final Map<String, HelpDescription> help) throws XmlParseException {

    DOMElement root;
    try {
      root = Dom4jDomUtilities.parse(inputStream);
    }
    catch (final DocumentException e) {
      // Wrapping the dom4j error lets callers handle malformed XML and wrong structure through the
      // same XmlParseException.
      throw new XmlParseException(e);
    }
    return readRepositoryTree(help, root);
  }

  private IRepositoryTreeDescription readRepositoryTree(
      final Map<String, HelpDescription> help,
      final DOMElement root) throws XmlParseException {
    checkRoot(root, "repositoryTree"); //$NON-NLS-1$

    final ElementIterator it = new ElementIterator(root);
    // The root is read with the same header logic as a folder, but only its print name and meta
    // description are copied into the tree description.
    final RepositoryFolderDescription folderDesc = createFolderHeader(help, it);
    final RepositoryTreeDescription repositoryTree = new RepositoryTreeDescription(
        repositoryReference.getRepositoryName(),
        folderDesc.getPrintName(),
        folderDesc.getMetaDescription());
    // The tree description itself is filled as the folder, since readFolderItems accepts it as a
    // RepositoryFolderDescription.
    readFolderItems(repositoryTree, help, it);
    it.checkForNoMoreElements();
    return repositoryTree;
  }

  public IRepositoryTreeDescription readRepositoryTree(
      final Reader reader,
      final Map<String, HelpDescription> help) throws XmlParseException {
    DOMElement root;
    try {
      root = Dom4jDomUtilities.parse(reader);
    }
    catch (final DocumentException e) {
      throw new XmlParseException(e);
    }
    return readRepositoryTree(help, root);
  }

  private RepositoryFolderDescription createFolderHeader(
      final Map<String, HelpDescription> help,
      final ElementIterator it) throws XmlParseException {
    // printName is required and must come first, and its text serves as both the folder's name and
    // its print name.
    final String name = ((DOMElement) it.nextElement("printName", true)).getText(); //$NON-NLS-1$
    final IMetaDescription meta = createMeta(help, it);
    return new RepositoryFolderDescription(
        repositoryReference.getRepositoryName(),
        name,
        name,
        meta);
  }

  private void readFolderItems(
      final RepositoryFolderDescription folderDesc,
      final Map<String, HelpDescription> help,
      final ElementIterator it) throws XmlParseException {
    Element[] subFolderElems;
    Element[] itemElems;
    // Each pass takes a run of folders and then a run of items, and the loop ends once a pass
    // finds neither. For example, folder, item, item, folder reads as pass one with one folder and
    // two items, pass two with one folder and no items, and pass three with nothing. Any other
    // element stops the loop and is left for the caller's checkForNoMoreElements.
    do {
      subFolderElems = it.nextElements("repositoryFolder", false); //$NON-NLS-1$
      for (final Element element : subFolderElems) {
        addItem(folderDesc, createFolder(help, (DOMElement) element));
      }

      itemElems = it.nextElements("repositoryItem", false); //$NON-NLS-1$
      for (final Element element : itemElems) {
        addItem(folderDesc, createRepositoryItem((DOMElement) element));
      }
    } while (subFolderElems.length > 0 || itemElems.length > 0);
  }

  private void addItem(
      final RepositoryFolderDescription folder,
      final IFolderItem newItem) throws XmlParseException {
    // The check must come before adding, or the new item would find itself in the folder.
    ensureItemNameNotAlreadyExists(folder, newItem);
    folder.addItem(repositoryReference.getRepositoryName(), newItem);
  }

  private void ensureItemNameNotAlreadyExists(
      final RepositoryFolderDescription folder,
      final IFolderItem item) throws XmlParseException {
    // Each new item is compared with every item already in the folder, and one repeated name
    // rejects the whole tree.
    for (int i = 0; i < folder.getItemCount(); i++) {
      if (ObjectUtilities.equals(folder.getItem(i).getName(), item.getName())) {
        throw new XmlParseException(
            "Item having equal name '" + item.getName() + "' already exists in this folder '" + folder.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      }
    }
  }

  /**
   * This method is public so a single folder element can be read on its own. It uses the same
   * order as the root: header, then items, then the leftover check.
   */
  public IRepositoryFolderDescription createFolder(
      final Map<String, HelpDescription> help,
      final DOMElement folderElem) throws XmlParseException {
    final ElementIterator it = new ElementIterator(folderElem);
    final RepositoryFolderDescription folderDesc = createFolderHeader(help, it);
    readFolderItems(folderDesc, help, it);
    it.checkForNoMoreElements();
    return folderDesc;
  }

  public IRepositoryItemDescription createRepositoryItem(
      final DOMElement itemElem) throws XmlParseException {
    final String type = ElementUtilities.getRequiredStringAttributeValue(
        itemElem,
        "type"); //$NON-NLS-1$
    // The type is validated before it is used to look up the object type and, later, the item data
    // persister.
    AllObjectTypes.ensureIsValidCadenzaType(type);

    final String name = ElementUtilities.getRequiredStringAttributeValue(
        itemElem,
        "name"); //$NON-NLS-1$
    // printName, id and visibleType are optional, and dom4j returns null for an absent attribute,
    // so they may be null in the description.
    final String printName = itemElem.attributeValue("printName"); //$NON-NLS-1$
    final String id = itemElem.attributeValue("id"); //$NON-NLS-1$

    final String extension = objectTypeRegistry.getObjectType(type)
        .getExtension();
    final String fullName;
    if (extension != null) {
      // Types with an extension store the item under its name with the extension added, and the
      // key is built from this full name. Types without an extension keep the plain name.
      fullName = FileUtilities.addExtension(name, extension);
    }
    else {
      fullName = name;
    }

    final IRepositoryItemKey itemKey = new RepositoryItemKey(
        repositoryReference,
        fullName);
    final String visibleType = itemElem.attributeValue("visibleType"); //$NON-NLS-1$
    final RepositoryItemDescription itemDescription = new RepositoryItemDescription(
        type,
        itemKey,
        printName,
        id,
        visibleType);

    final de.gallanix.lib.xml.dom4j.ElementIterator iterator = new de.gallanix.lib.xml.dom4j.ElementIterator(
        itemElem);

    // All inCategory children must come first, each with a required name. One optional itemData
    // element may follow them.
    final org.dom4j.Element[] categoryRefElements = iterator.nextElements(
        "inCategory", //$NON-NLS-1$
        false);
    for (final org.dom4j.Element element : categoryRefElements) {
      itemDescription.addCategory(ElementUtilities.getRequiredStringAttributeValue(
          element,
          "name")); //$NON-NLS-1$
    }
    final org.dom4j.Element itemDataElement = iterator.nextElement(
        "itemData", //$NON-NLS-1$
        false);
    if (itemDataElement != null) {
      // The persister is chosen by the item's type, so the expected itemData content depends on
      // the object type.
      final IItemDataPersister persister = repositoryItemDataPersisterRegistry.getPersister(type);
      itemDescription.setData(persister.load(itemDataElement));
    }

    iterator.checkForNoMoreElements();
    return itemDescription;
  }
}
