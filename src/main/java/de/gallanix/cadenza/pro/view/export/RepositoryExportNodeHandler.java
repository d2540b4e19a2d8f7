/*
 * Builds the checkbox tree used for export as a RepositoryTreeWalker callback: each non-local
 * repository item becomes an ExportableNode from the factory registered for its type, hung under
 * folder nodes created on demand along the item's path, together with any template nodes for it.
 * Folder callbacks add nothing, so a folder appears only when some item beneath it produces a
 * node; the finished tree is read through getRootNode after the walk.
 */
package de.gallanix.cadenza.pro.view.export;

import de.gallanix.cadenza.core.exception.InvocationTargetRuntimeException;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.repositories.DefaultTemplateDescriptionProvider;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositories;
import de.gallanix.cadenza.core.repository.repositories.ITemplateDescriptionProvider;
import de.gallanix.cadenza.core.repository.template.ITemplateInputStreamProvider;
import de.gallanix.cadenza.core.repository.template.TemplateInputStreamProviderFactory;
import de.gallanix.cadenza.core.repository.walk.IRepositoryNodeHandler;
import de.gallanix.cadenza.core.usermanagement.RepositoryItemKey;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.export.ExportableNode;
import de.gallanix.cadenza.pro.export.PortableFactoryRegistry;
import de.gallanix.cadenza.pro.export.PortingException;
import de.gallanix.cadenza.pro.export.factory.IRepositoryItemPortableFactory;

import javax.swing.tree.DefaultMutableTreeNode;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;

public class RepositoryExportNodeHandler implements IRepositoryNodeHandler {

  private final FolderExportNode rootNode;
  private final ICadenzaModel cadenzaModel;
  private final TemplateExportableNodeAdder templateExportableNodeFactory;

  public RepositoryExportNodeHandler(ICadenzaModel cadenzaModel) {
    this.cadenzaModel = cadenzaModel;
    templateExportableNodeFactory = createTemplateExportableNodeFactory();
    // The root node stands for the root repository's folder tree, and every path passed to
    // createNode is resolved starting from it.
    IRepositoryFolderDescription repositoryTree = getRepository().getRepositoryMap().getRootRepository().getRepositoryTree();
    rootNode = new FolderExportNode(repositoryTree);
  }

  private TemplateExportableNodeAdder createTemplateExportableNodeFactory() {
    ITemplateInputStreamProvider inputStreamProvider = TemplateInputStreamProviderFactory.createExportInputStreamProvider(cadenzaModel);
    ITemplateDescriptionProvider templateDescriptionProvider = new DefaultTemplateDescriptionProvider(getRepository().getRepositoryMap());
    return new TemplateExportableNodeAdder(cadenzaModel, inputStreamProvider, templateDescriptionProvider);
  }

  private ICadenzaRepositories getRepository() {
    return cadenzaModel.getRepositoryModel().getRepository();
  }

  private PortableFactoryRegistry getRegistry() {
    return ((IProPlatform) cadenzaModel.getPlatform()).getPortableFactoryRegistry();
  }

  @Override
  public void handleRepositoryNode(
      String repositoryName,
      String[] path,
      String[] pathInRepository,
      IRepositoryItemDescription itemDesc) {
    // Items whose repository location is local are skipped and never appear in the tree.
    if (itemDesc.getItemKey().getRepositoryReference().getRepositoryLocation().isLocal()) {
      return;
    }
    IRepositoryItemPortableFactory factory = getRegistry().getRepositoryItemPortableFactory(itemDesc.getType());
    ExportableNode node = factory.createExportableNode(
        path,
        itemDesc,
        new RepositoryItemKey(
            repositoryName,
            itemDesc.getItemKey().getRepositoryReference().getRepositoryLocation(),
            itemDesc.getName()));
    // A factory may return null for an item, in which case neither the node nor any template nodes
    // are added.
    if (node != null) {
      addNode(path, node);
      try {
        templateExportableNodeFactory.addTemplateNodes(node);
      }
      catch (PortingException e) {
        // The interface method cannot throw the checked PortingException, so it is wrapped;
        // RepositoryExportAction unwraps the cause after the walk.
        throw new InvocationTargetRuntimeException(e);
      }
    }
  }

  @Override
  public void handleRepositoryNode(
      String repositoryName,
      String[] fullPath,
      String[] pathInRepository,
      IRepositoryFolderDescription folderDesc) {
    // gibt nix zu tun
  }

  private void addNode(String[] path, DefaultMutableTreeNode node) {
    DefaultMutableTreeNode parent = createNode(path);
    parent.add(node);
  }

  /**
   * Walks the path from the root one segment at a time, reusing or creating folder nodes: for path
   * ["a","b"] the first item creates a and b, and a later item with the same path reuses both.
   */
  private DefaultMutableTreeNode createNode(String[] path) {
    FolderExportNode current = rootNode;
    for (String element : path) {
      current = createChild(current, element);
    }
    return current;
  }

  private FolderExportNode createChild(FolderExportNode node, String childName) {
    // Existing folder children are checked first, matched by folder name, so repeated paths never
    // create duplicate siblings.
    for (int i = 0; i < node.getChildCount(); i++) {
      if (node.getChildAt(i) instanceof FolderExportNode) {
        FolderExportNode childNode = (FolderExportNode) node.getChildAt(i);
        if (childNode.getFolderDescription().getName().equals(childName)) {
          return childNode;
        }
      }
    }
    IRepositoryFolderDescription folderDescription = node.getFolderDescription();
    // Otherwise the child must be a subfolder of this folder's description with exactly that name;
    // its new node is appended after the existing children, so siblings keep the order in which
    // they were first needed.
    for (int i = 0; i < folderDescription.getItemCount(); i++) {
      IFolderItem item = folderDescription.getItem(i);
      if (item instanceof IRepositoryFolderDescription) {
        if (item.getName().equals(childName)) {
          FolderExportNode childNode = new FolderExportNode((IRepositoryFolderDescription) item);
          node.add(childNode);
          return childNode;
        }
      }
    }
    // A name with no matching subfolder ends the walk with an UnreachableCodeReachedException.
    throw new UnreachableCodeReachedException("xy, zq");
  }

  public DefaultMutableTreeNode getRootNode() {
    return rootNode;
  }
}
