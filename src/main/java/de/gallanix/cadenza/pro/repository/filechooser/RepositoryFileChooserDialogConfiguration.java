/*
 * Dialog configuration whose single page is a RepositoryFileChooserPage with the popup menu off
 * and the null node action provider. The static factories build a FilteredNodeFactoryRegistry on
 * top of the platform's registry. That registry allows one visible item type plus folders and only
 * non-local items of one repository; the variant without a repository name uses the root
 * repository. getSelectedFileNode then reports the single chosen leaf, or null.
 */
package de.gallanix.cadenza.pro.repository.filechooser;

import de.gallanix.cadenza.core.repository.repositories.ICadenzaRepositoryMap;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.navigator.INavigatorNodeFactoryRegistry;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.lfu.navigator.extension.INavigatorNodeActionProvider;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.userdialog.DefaultDialogConfiguration;

public class RepositoryFileChooserDialogConfiguration extends DefaultDialogConfiguration {

  @SuppressWarnings({ "unchecked", "rawtypes" })
  public RepositoryFileChooserDialogConfiguration(
      String title,
      IRepositoryFileChooserContext context,
      INavigatorNodeFactoryRegistry nodeFactoryRegistry) {
    // The page itself creates its navigator factory with finish-on-double-click set to true, so a
    // double-click asks the dialog to finish.
    super(new RepositoryFileChooserPage(title,
        context,
        nodeFactoryRegistry,
        false,
        INavigatorNodeActionProvider.NULL_ACTION_PROVIDER));

  }

  public INavigationNode getSelectedFileNode() {
    // The cast holds because the constructor always hands a RepositoryFileChooserPage to the
    // superclass. The result is null unless exactly one leaf is selected.
    return ((RepositoryFileChooserPage) getDialogPage()).getSelectedNode();
  }

  public static RepositoryFileChooserDialogConfiguration createCentralFilteredRepositoryFileChooserDialog(
      String title,
      String visibleType,
      IRepositoryFileChooserContext context) {
    final INavigatorNodeFactoryRegistry filteredNodeFactoryRegistry = createFilteredNodeFactoryRegistry(visibleType,
        context,
        ICadenzaRepositoryMap.ROOT_REPOSITORY_NAME);
    return new RepositoryFileChooserDialogConfiguration(title, context, filteredNodeFactoryRegistry);
  }

  public static INavigatorNodeFactoryRegistry createFilteredNodeFactoryRegistry(
      String visibleType,
      IRepositoryFileChooserContext context,
      String repositoryName) {
    Ensure.ensureArgumentNotNull(visibleType);

    // The model's platform must be an IProPlatform, or this cast throws ClassCastException.
    final IProPlatform platform = (IProPlatform) context.getCadenzaModel().getPlatform();
    final INavigatorNodeFactoryRegistry nodeFactoryRegistry = platform.getNavigatorNodeFactoryRegistry();

    // Only one type becomes visible; folders are added by FilteredNodeFactoryRegistry itself.
    String[] visibleTypes = new String[] { visibleType };
    return new FilteredNodeFactoryRegistry(nodeFactoryRegistry,
        visibleTypes,
        repositoryName);

  }

  /**
   * @deprecated use new method with no repository parameter
   */
  @Deprecated
  public static RepositoryFileChooserDialogConfiguration createCentralFilteredRepositoryFileChooserDialog(
      String title,
      String visibleType,
      IRepositoryFileChooserContext context,
      String repositoryName) {
    final INavigatorNodeFactoryRegistry nodeFactoryRegistry = createFilteredNodeFactoryRegistry(visibleType,
        context,
        repositoryName);
    return new RepositoryFileChooserDialogConfiguration(title, context, nodeFactoryRegistry);
  }
}
