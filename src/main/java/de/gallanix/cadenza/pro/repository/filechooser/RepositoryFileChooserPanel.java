/*
 * Holds the chooser's navigator tree and turns its selection into a result and a status message.
 * createContent must run first: it asks the factory for a new navigator, keeps its tree view and
 * registers the given listener for selection changes. getSelectedNode, createCurrentMessage and
 * requestFocus all read that tree view.
 */
package de.gallanix.cadenza.pro.repository.filechooser;

import de.gallanix.cadenza.pro.navigator.CadenzaProNavigator;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.lfu.navigator.view.NavigatorTreeView;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.events.ICheckInputValidListener;

public class RepositoryFileChooserPanel {

  private static final BasicMessage SELECTION_EMPTY_MESSAGE = new BasicMessage(
      "Es ist kein Eintrag ausgewählt. Wählen Sie bitte einen Eintrag aus.", MessageType.ERROR);

  /**
   * Null until createContent runs, and every method that reads it needs it set.
   */
  private NavigatorTreeView treeView;
  private CadenzaProNavigator navigator;
  private final CadenzaProNavigatorFactory navigatorFactory;
  private final IBasicMessage defaultMessage;

  public RepositoryFileChooserPanel(CadenzaProNavigatorFactory navigatorFactory, IBasicMessage defaultMessage) {
    this.navigatorFactory = navigatorFactory;
    this.defaultMessage = defaultMessage;
  }

  /**
   * Returns the error message unless exactly one leaf is selected, and the page's default message
   * otherwise.
   */
  public IBasicMessage createCurrentMessage() {
    final INavigationNode node = getSelectedNode();
    if (node == null) {
      return SELECTION_EMPTY_MESSAGE;
    }
    return defaultMessage;
  }

  public INavigationNode getSelectedNode() {
    // Accepts exactly one selected leaf. A null array, an empty selection, two nodes or a single
    // folder all yield null.
    final INavigationNode[] selectedNodes = treeView.getNavigatorTree().getSelectedNodes();
    if (selectedNodes == null) {
      return null;
    }
    if (selectedNodes.length != 1) {
      return null;
    }
    if (!selectedNodes[0].isLeaf()) {
      return null;
    }
    return selectedNodes[0];
  }

  public JComponent createContent(ICheckInputValidListener checkInputValidListener) {
    // Each call replaces the navigator and tree view with new ones from the factory.
    navigator = navigatorFactory.createNavigator();
    treeView = navigator.getNavigatorTreeView();

    treeView.getNavigatorTree().addTreeSelectionListener(checkInputValidListener);
    return treeView.getContent();
  }

  public void requestFocus() {
    treeView.getNavigatorTree().requestFocus();
  }

  public CadenzaProNavigator getNavigator() {
    return navigator;
  }
}
