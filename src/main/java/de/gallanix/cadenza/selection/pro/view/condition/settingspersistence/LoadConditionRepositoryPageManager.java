/*
 * Wizard that loads saved condition settings from the repository into a condition model. Its
 * single page is a repository file chooser with a context action that deletes the selected nodes.
 * Finishing is possible only once a node is selected. On finish, the selected node's id name is
 * passed to the selector model's settings persister, and the loaded table becomes the condition
 * result model's operator result. Load failures are reported in a message instead.
 */
package de.gallanix.cadenza.selection.pro.view.condition.settingspersistence;

import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.core.usermanagement.LoginLostException;
import de.gallanix.cadenza.pro.navigator.INavigatorAction;
import de.gallanix.cadenza.pro.navigator.INavigatorNodeFactoryRegistry;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.repository.filechooser.RepositoryFileChooserPage;
import de.gallanix.cadenza.pro.view.wizard.AbstractWizardPageManager;
import net.gallanix.commons.swing.dialog.wizard.managed.DialogWizardPageAdapter;
import de.gallanix.cadenza.selection.conditionsettings.IConditionSettingsPersister;
import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.cadenza.selection.pro.conditionsettings.ConditionSettingsFileChooserContext;
import de.gallanix.cadenza.selection.pro.conditionsettings.ConditionSettingsNode;
import de.gallanix.lfu.navigator.DisyNavigatorAction;
import de.gallanix.lfu.navigator.extension.INavigatorNodeActionProvider;
import de.gallanix.lfu.navigator.view.NavigationSearchResultView;
import de.gallanix.lfu.sds.client.model.condition.ConditionModel;
import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.resources.IResources;

import java.awt.Component;
import java.io.IOException;
import java.rmi.RemoteException;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.message.IMessageIndicator;
import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.swing.action.ActionGroupId;
import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;

public class LoadConditionRepositoryPageManager extends AbstractWizardPageManager {

  private static final IResources resources = SelectionProResources.getInstance();
  /**
   * Assigned in addPages and read later by the delete action and by getConditionSettings.
   */
  private RepositoryFileChooserPage repositoryPage;
  private final ConditionModel conditionModel;

  public LoadConditionRepositoryPageManager(final ConditionModel conditionModel,
      final IRawNavigatorTree rawNavigatorTree,
      final INavigatorNodeFactoryRegistry nodeFactoryRegistry, final IWizardConfiguration wizard) {
    this.conditionModel = conditionModel;
    addPages(rawNavigatorTree, nodeFactoryRegistry, wizard);
  }

  private void addPages(final IRawNavigatorTree rawNavigatorTree,
      final INavigatorNodeFactoryRegistry nodeFactoryRegistry, final IWizardConfiguration wizard) {
    // The model reached through the selector context is needed only for the chooser context built
    // below.
    final ICadenzaModel cadenzaModel = conditionModel.getSelectorModel().getContext()
        .getCadenzaModel();

    // Supplies the chooser's node actions: a single delete action for the nodes selected when the
    // actions are created.
    final INavigatorNodeActionProvider actionProvider = new INavigatorNodeActionProvider() {
      @Override
      public INavigatorAction[] createActions(final INavigationNode[] selectedNodes) {
        return new INavigatorAction[] { new DisyNavigatorAction("Löschen", ActionGroupId.OTHER) { //$NON-NLS-1$
          @Override
          protected void execute(final Component parentComponent) {
            // repositoryPage is read when the action runs, not when the provider is created, so it
            // has been assigned by then.
            final NavigationSearchResultView navigationSearchResultView = repositoryPage
                .getNavigator().getNavigatorMainView().getNavigationSearchResultView();
            // Deletes the nodes one at a time through the navigator's search result view.
            for (int index = 0; index < selectedNodes.length; index++) {
              navigationSearchResultView.deleteNode(parentComponent, selectedNodes[index]);
            }
          }
        } };
      }
    };
    repositoryPage = new RepositoryFileChooserPage(
        resources.getString("LoadConditionRepository.PageManager.fileChooserTitle"), //$NON-NLS-1$
        new ConditionSettingsFileChooserContext(cadenzaModel, rawNavigatorTree), nodeFactoryRegistry, true,
        actionProvider);
    // Finish is enabled only while a node is selected, and getConditionSettings relies on this
    // when it reads the selection.
    final DialogWizardPageAdapter wizardPage = new DialogWizardPageAdapter(repositoryPage, wizard) {
      @Override
      public boolean canFinish() {
        return repositoryPage.getSelectedNode() != null;
      }
    };
    addPage(wizardPage);
  }

  @Override
  public boolean performFinish(final Component parentComponent) {
    // Returns true even when loading fails, because the error is only reported to the user. A null
    // table leaves the operator result unchanged.
    try {
      final TableModel tableModel = getConditionSettings();
      if (tableModel != null) {
        conditionModel.getConditionResultModel().setOperatorResult(tableModel);
      }
    } catch (DisyIOException e) {
      final IMessageIndicator messageIndicator = new SwingMessageIndicator(parentComponent);
      messageIndicator.showMessage(new Message(SelectionProResources.getInstance().getString(
          "ConditionView.loadingFailed"), e)); //$NON-NLS-1$
    }
    return true;
  }

  private TableModel getConditionSettings() throws DisyIOException {
    // The selected node must be a ConditionSettingsNode, or this cast throws ClassCastException.
    final ConditionSettingsNode node = (ConditionSettingsNode) repositoryPage.getSelectedNode();
    final String fileName = node.getNodeID().getIdName();
    // A node without an id name yields null, which performFinish treats as nothing to load.
    if (fileName == null) {
      return null;
    }
    final IConditionSettingsPersister settingsPersister = conditionModel.getSelectorModel()
        .getSettingsPersister();
    // All three failures are wrapped in DisyIOException so that performFinish handles them in one
    // place. RemoteException extends IOException, so its clause must come before the IOException
    // one, which would otherwise catch it first.
    try {
      return settingsPersister.loadSettings(conditionModel.getDescription(), fileName);
    } catch (RemoteException e) {
      throw new DisyIOException(e);
    } catch (LoginLostException e) {
      throw new DisyIOException(e);
    } catch (IOException e) {
      throw new DisyIOException(e);
    }
  }
}
