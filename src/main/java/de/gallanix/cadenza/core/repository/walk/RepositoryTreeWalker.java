/*
 * Walks the chosen tree of the root repository depth-first and descends into embedded
 * repositories, reporting folders and items to a node handler. Items are screened by the filter
 * given at construction followed by every registered item filter extension. The walk mode decides
 * which callbacks happen and whether embedded repositories are entered. Each callback carries the
 * full path from the root tree and the path inside the current repository, which starts empty
 * again at each embedded repository.
 */
package de.gallanix.cadenza.core.repository.walk;

import de.gallanix.cadenza.core.config.ConfigurationException;
import de.gallanix.cadenza.core.exception.InvocationTargetRuntimeException;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.extensions.IPlatformExtension;
import de.gallanix.cadenza.core.repository.ICadenzaRepository;
import de.gallanix.cadenza.core.repository.IFolderItem;
import de.gallanix.cadenza.core.repository.IFolderItemVisitor;
import de.gallanix.cadenza.core.repository.IRepositoryFolderDescription;
import de.gallanix.cadenza.core.repository.IRepositoryItemDescription;
import de.gallanix.cadenza.core.repository.IRepositoryTreeDescription;
import de.gallanix.cadenza.core.repository.extensions.IRepositoryItemFilterExtension;
import de.gallanix.cadenza.core.repository.itemdata.FallbackItemData;
import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.lib.tools.path.PathUtilities;

import java.util.ArrayList;
import java.util.List;

public class RepositoryTreeWalker {
  private final ICadenzaRepositoryMap repositories;
  private final TreeWalkMode walkMode;

  /**
   * Evaluated in order; an item is reported only if all of them accept it, and the first rejection
   * ends the check.
   */
  private final List<IItemDescriptionFilter> filters = new ArrayList<IItemDescriptionFilter>();

  public RepositoryTreeWalker(IExtensionProvider<? super IPlatformExtension> extensionPointRegistry,
      ICadenzaRepositoryMap repositories) {
    this(extensionPointRegistry, repositories, IItemDescriptionFilter.ALL_FILTER);
  }

  public RepositoryTreeWalker(IExtensionProvider<? super IPlatformExtension> extensionPointRegistry,
      ICadenzaRepositoryMap repositories, final String category) {
    // Category walks accept only items whose category filter accepts the given category name.
    this(extensionPointRegistry, repositories, new IItemDescriptionFilter() {
      @Override
      public boolean accept(IRepositoryItemDescription itemDesc) {
        return itemDesc.getCategoryFilter().isCategoryAccepted(category);
      }
    });
  }

  public RepositoryTreeWalker(IExtensionProvider<? super IPlatformExtension> extensionPointRegistry,
      ICadenzaRepositoryMap repositories, IItemDescriptionFilter filter) {
    // Without an explicit mode the walk follows linked repositories.
    this(extensionPointRegistry, repositories, TreeWalkMode.LINKED_REPOSITORIES, filter);
  }

  public RepositoryTreeWalker(IExtensionProvider<? super IPlatformExtension> extensionPointRegistry,
      ICadenzaRepositoryMap repositories, TreeWalkMode walkMode) {
    this(extensionPointRegistry, repositories, walkMode, IItemDescriptionFilter.ALL_FILTER);
  }

  private RepositoryTreeWalker(IExtensionProvider<? super IPlatformExtension> extensionPointRegistry,
      ICadenzaRepositoryMap repositories, TreeWalkMode walkMode, IItemDescriptionFilter filter) {
    this.repositories = repositories;
    this.walkMode = walkMode;
    this.filters.add(filter);
    addExtensionNodeFilters(extensionPointRegistry);
  }

  /**
   * @param treeId
   *          Type of the navigator tree to walk; selects the tree of the root repository.
   */
  public void walk(IRepositoryNodeHandler handler, NavigatorTreeType treeId) throws InvocationTargetRuntimeException {
    // Both paths start empty at the root; a null tree yields no callbacks, because the folder loop
    // checks for null.
    ICadenzaRepository rootRepository = repositories.getRootRepository();
    IRepositoryTreeDescription repositoryTree = treeId.getRepositoryTree(rootRepository);
    walkRepositoryNodes(rootRepository, new String[0], new String[0], repositoryTree, handler);
  }

  private void walkRepositoryNodes(ICadenzaRepository repository, String[] fullPath, String[] pathInRepository,
      IRepositoryFolderDescription folder, IRepositoryNodeHandler handler) throws InvocationTargetRuntimeException {
    IFolderItemVisitor visitor = createVisitor(handler, repository, fullPath, pathInRepository);

    for (int i = 0; folder != null && i < folder.getItemCount(); i++) {
      IFolderItem item = folder.getItem(i);
      item.accept(visitor);
    }
  }

  private IFolderItemVisitor createVisitor(final IRepositoryNodeHandler handler, final ICadenzaRepository repository,
      final String[] fullPath, final String[] pathInRepository) {
    return new IFolderItemVisitor() {
      @Override
      public void visit(IRepositoryFolderDescription folderDesc) {
        // Folders are reported in every mode but REPOSITORIES_ONLY, yet they are entered in every
        // mode, so embedded repositories inside folders are still found.
        if (walkMode != TreeWalkMode.REPOSITORIES_ONLY) {
          handler.handleRepositoryNode(repository.getDescriptor().getName(), fullPath, pathInRepository, folderDesc);
        }
        IRepositoryFolderDescription childFolder = folderDesc;
        String[] fullChildPath = PathUtilities.append(fullPath, childFolder.getPrintName());
        String[] childPathInRepository = PathUtilities.append(pathInRepository, childFolder.getPrintName());

        walkRepositoryNodes(repository, fullChildPath, childPathInRepository, childFolder, handler);
      }

      @Override
      public void visit(IRepositoryItemDescription itemDesc) {
        // Checked before the type test in every mode: FallbackItemData aborts the whole walk with
        // an IllegalStateException saying the persister for this type was not registered properly,
        // likely on the client but not on the server.
        if (itemDesc.getData() instanceof FallbackItemData) {
          throw new IllegalStateException("Der Persister f\u00fcr den Typ \"" + itemDesc.getType() + "\" wurde nicht richtig angemeldet. "
              + "Bitte wenden Sie sich an Ihren Administrator. "
              + "Vermutlich wurde ein ben\u00f6tigtes Modul zwar auf dem Client, nicht aber auf dem Server angemeldet.");
        }
        // Repository items stand for embedded repositories: only REPOSITORIES_ONLY reports them,
        // and every mode except ROOT_REPOSITORY walks into the named repository.
        if (itemDesc.getType().equals("Repository")) {
          if (walkMode == TreeWalkMode.REPOSITORIES_ONLY) {
            handler.handleRepositoryNode(repository.getDescriptor().getName(), fullPath, pathInRepository, itemDesc);
          }
          if (walkMode != TreeWalkMode.ROOT_REPOSITORY) {
            ICadenzaRepository childRepository = repositories.getRepository(itemDesc.getName());
            // A name missing from the repository map is a configuration error that aborts the
            // walk.
            if (childRepository == null) {
              throw new ConfigurationException("Unknown embedded repository '" + itemDesc.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ 
            }
            // The full path is kept while the in-repository path restarts, so a Repository item in
            // root folder A whose tree holds folder B with item x reports x with full path [A, B]
            // and in-repository path [B].
            walkRepositoryNodes(childRepository, fullPath, new String[0], childRepository.getRepositoryTree(), handler);
          }
        }
        else {
          if (walkMode != TreeWalkMode.REPOSITORIES_ONLY) {
            // Filters run only for ordinary items; folders and Repository items are never
            // filtered.
            for (int i = 0; i < filters.size(); i++) {
              IItemDescriptionFilter filter = filters.get(i);
              if (!filter.accept(itemDesc)) {
                return;
              }
            }
            handler.handleRepositoryNode(repository.getDescriptor().getName(), fullPath, pathInRepository, itemDesc);
          }
        }
      }
    };
  }

  private void addExtensionNodeFilters(IExtensionProvider<? super IPlatformExtension> extensionPointRegistry) {
    // Each item filter extension is itself an item description filter and is appended after the
    // constructor's filter, so all of them apply to every walk of this instance.
    IRepositoryItemFilterExtension[] extensions = extensionPointRegistry
        .getExtensions(IRepositoryItemFilterExtension.class);
    for (IRepositoryItemFilterExtension filterExtension : extensions) {
      IItemDescriptionFilter filter = filterExtension;
      filters.add(filter);
    }
  }
}
