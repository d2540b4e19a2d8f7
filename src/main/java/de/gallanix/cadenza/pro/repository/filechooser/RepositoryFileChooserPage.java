/*
 * Dialog page that shows the repository navigator and exposes the selected entry. It creates the
 * navigator factory with finish-on-double-click enabled and forwards that factory's finish
 * requests to the page's own listeners via fireRequestFinish. Content, messages, selection and
 * focus are all delegated to a RepositoryFileChooserPanel, and the title doubles as the
 * description.
 */
package de.gallanix.cadenza.pro.repository.filechooser;

import de.gallanix.cadenza.pro.navigator.CadenzaProNavigator;
import de.gallanix.cadenza.pro.navigator.INavigatorNodeFactoryRegistry;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.lfu.navigator.extension.INavigatorNodeActionProvider;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.input.IRequestFinishListener;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;

public class RepositoryFileChooserPage extends AbstractDialogPage {

  private static final IBasicMessage DEFAULT_MESSAGE = new BasicMessage("Wählen Sie einen Eintrag aus dem Repository.");

  private final String title;
  private CadenzaProNavigator navigator;
  private final RepositoryFileChooserPanel fileChooserPanel;

  public RepositoryFileChooserPage( //
      String title,
      IRepositoryFileChooserContext context,
      INavigatorNodeFactoryRegistry nodeFactoryRegistry,
      boolean popupMenuEnabled,
      INavigatorNodeActionProvider nodeActionProvider) {
    // The same default message serves as the page's initial message and as the one the panel
    // reports while a valid entry is selected.
    super(DEFAULT_MESSAGE);
    final CadenzaProNavigatorFactory navigatorFactory = new CadenzaProNavigatorFactory(context,
        nodeFactoryRegistry,
        true,
        popupMenuEnabled,
        nodeActionProvider);
    // Registered before the panel exists, so the forwarding is in place by the time createContent
    // builds the navigator and its double-click hook.
    navigatorFactory.addRequestFinishListener(new IRequestFinishListener() {

      @Override
      public void requestFinish() {
        fireRequestFinish();
      }
    });
    // A null title is rejected, since it backs both getTitle and getDescription.
    Ensure.ensureArgumentNotNull(title);
    this.title = title;
    fileChooserPanel = new RepositoryFileChooserPanel(navigatorFactory, DEFAULT_MESSAGE);
  }

  @Override
  public IBasicMessage createCurrentMessage() {
    return fileChooserPanel.createCurrentMessage();
  }

  public INavigationNode getSelectedNode() {
    return fileChooserPanel.getSelectedNode();
  }

  @Override
  public JComponent createContent() {
    // The dialog's input-check listener goes to the panel, which registers it for tree selection
    // changes.
    return fileChooserPanel.createContent(getCheckInputValidListener());
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getDescription() {
    return title;
  }

  @Override
  public void requestFocus() {
    // Works only after createContent, because before that the panel has no tree view.
    fileChooserPanel.requestFocus();
  }

  /**
   * The navigator that the panel built in createContent (null before).
   */
  public CadenzaProNavigator getNavigator() {
    return fileChooserPanel.getNavigator();
  }

}
