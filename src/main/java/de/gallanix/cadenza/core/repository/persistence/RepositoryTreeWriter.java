/*
 * Builds an XML document describing a repository tree and saves it to a file, an output stream or
 * a writer. createDocument makes a repositoryTree root, and writeHeader plus writeItems then fill
 * any element from a folder description: first a printName text element and the metadata, then one
 * child per item. writeItems dispatches through a visitor. Subfolders recurse through createFolder
 * into nested repositoryFolder elements, while items go through createRepositoryItem, whose item
 * data is written by the persister the registry returns for the item's type.
 */
package de.gallanix.cadenza.core.repository.persistence;

import de.gallanix.cadenza.core.repository.IFolderItemVisitor;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.itemdata.IItemDataPersister;
import de.gallanix.cadenza.core.repository.itemdata.RepositoryItemDataPersisterRegistry;
import de.gallanix.lib.io.IOUtilities;
import de.gallanix.lib.xml.dom4j.DocumentUtilities;
import de.gallanix.lib.xml.dom4j.ElementUtilities;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

import org.dom4j.Element;
import org.dom4j.dom.DOMDocument;
import org.dom4j.dom.DOMDocumentFactory;
import org.dom4j.dom.DOMElement;

public class RepositoryTreeWriter implements IRepositoryConstants {

  /**
   * Looked up once for each item that carries data, keyed by the item's type string, and shared by
   * every call on this writer.
   */
  private final RepositoryItemDataPersisterRegistry registry;

  public RepositoryTreeWriter(RepositoryItemDataPersisterRegistry registry) {
    super();
    this.registry = registry;
  }

  public void writeRepositoryTree(
      IRepositoryTreeDescription tree,
      File repositoryPath,
      String repositoryTreeFileName) throws IOException {
    // Declared outside the try so the finally block can close it; it is still null if a step
    // before the stream is opened fails.
    BufferedOutputStream os = null;
    try {
      File file = new File(repositoryPath, repositoryTreeFileName);
      // Runs before the tree file is opened, so the tree file is only created after this call
      // returns normally.
      RepositoryFileWriter.writeRepositoryFile(repositoryPath);
      os = new BufferedOutputStream(new FileOutputStream(file));
      writeRepositoryTree(tree, os);
    }
    finally {
      IOUtilities.close(os);
    }
  }

  public void writeRepositoryTree(IRepositoryTreeDescription tree, OutputStream outputStream)
      throws IOException {
    DOMDocument doc = createDocument(tree);
    DocumentUtilities.save(doc, outputStream);
  }

  public void writeRepositoryTree(IRepositoryTreeDescription tree, Writer writer)
      throws IOException {
    DOMDocument doc = createDocument(tree);
    DocumentUtilities.save(doc, writer);
  }

  private DOMDocument createDocument(IRepositoryTreeDescription tree) {
    // The dom4j DOM factory is used because its documents and elements also implement the W3C DOM
    // interfaces, which lets writeHeader hand them to RepositoryWriter.createMeta; the casts here
    // and in writeItems rely on this factory.
    DOMDocument doc = (DOMDocument) DOMDocumentFactory.getInstance().createDocument();
    final DOMElement root = (DOMElement) doc.addElement("repositoryTree");
    writeHeader(doc, root, tree);
    writeItems(doc, root, tree);
    return doc;
  }

  public void createFolder(
      final DOMDocument doc,
      final DOMElement parent,
      IRepositoryFolderDescription folderDesc) {
    writeHeader(doc, parent, folderDesc);
    writeItems(doc, parent, folderDesc);
  }

  private void writeItems(
      final DOMDocument doc,
      final DOMElement parent,
      IRepositoryFolderDescription folderDesc) {
    // Items are written in index order, so the child order in the output matches the getItem
    // order.
    for (int i = 0; i < folderDesc.getItemCount(); i++) {
      folderDesc.getItem(i).accept(new IFolderItemVisitor() {

        @Override
        public void visit(IRepositoryFolderDescription folderDescription) {
          final DOMElement folder = (DOMElement) parent.addElement("repositoryFolder");
          createFolder(doc, folder, folderDescription);
        }

        @Override
        public void visit(IRepositoryItemDescription itemDesc) {
          createRepositoryItem(parent, itemDesc);
        }
      });
    }
  }

  private void writeHeader(
      final DOMDocument doc,
      final DOMElement parent,
      IRepositoryFolderDescription folderDesc) {
    ElementUtilities.addTextElement(parent, "printName", folderDesc.getPrintName());
    RepositoryWriter.createMeta(doc, parent, folderDesc);
  }

  public void createRepositoryItem(Element parent, IRepositoryItemDescription itemDesc) {
    // first create the generic bits
    DOMElement element = (DOMElement) parent.addElement("repositoryItem");
    // id, printName and visibleType are optional attributes and are left out when null, while type
    // and name are always added.
    if (itemDesc.getId() != null) {
      element.addAttribute("id", itemDesc.getId());
    }
    element.addAttribute("type", itemDesc.getType());
    element.addAttribute("name", itemDesc.getName());
    if (itemDesc.getPrintName() != null) {
      element.addAttribute("printName", itemDesc.getPrintName());
    }
    if (itemDesc.getVisibleType() != null) {
      element.addAttribute("visibleType", itemDesc.getVisibleType());
    }
    final String[] categories = itemDesc.getCategoryNames();
    for (String categoryName : categories) {
      final Element categoryElement = element.addElement("inCategory");
      categoryElement.addAttribute("name", categoryName);
    }
    // An itemData child appears only for items with data; an item without data produces just its
    // attributes and inCategory children.
    if (itemDesc.getData() != null) {
      // generic structure done, now add the item data
      final Element itemDataElement = element.addElement("itemData");
      // type specific persistence
      final IItemDataPersister persister = registry.getPersister(itemDesc.getType());
      persister.save(itemDataElement, itemDesc.getData());
    }

  }

}
