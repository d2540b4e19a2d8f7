/*
 * Dialog page for saving into a repository: a navigator tree fills the centre, with a labelled
 * name field below it. The name field's text drives validation and is the name the page returns.
 * Finish requests from the navigator are passed on as this page's own, so the dialog can be
 * completed from the tree. Title, description and the preset name come from the display
 * properties.
 */
package de.gallanix.cadenza.pro.repository.save;

import de.gallanix.cadenza.navigator.module.NavigatorProResources;
import de.gallanix.cadenza.pro.navigator.INavigatorNodeFactoryRegistry;
import de.gallanix.cadenza.pro.repository.filechooser.CadenzaProNavigatorFactory;
import de.gallanix.cadenza.pro.repository.filechooser.IRepositoryFileChooserContext;
import de.gallanix.lfu.navigator.extension.INavigatorNodeActionProvider;
import de.gallanix.lib.resources.IResources;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.StringUtilities;
import net.gallanix.commons.swing.dialog.input.IRequestFinishListener;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;

public class RepositorySaveDialogPage extends AbstractDialogPage {

  private static final IResources resources = NavigatorProResources.getInstance();

  /**
   * Shown while the input is valid; also the page's starting message given to the superclass.
   */
  private static final IBasicMessage DEFAULT_MESSAGE = new BasicMessage(
      resources.getString("RepositorySaveDialogPage.defaultMessage")); //$NON-NLS-1$

  /**
   * Marked as an error, so the dialog can treat the input as invalid while no name is given.
   */
  private static final IBasicMessage NO_NAME_MESSAGE = new BasicMessage(
      resources.getString("RepositorySaveDialogPage.noNameSelected"), MessageType.ERROR); //$NON-NLS-1$

  /**
   * Set only in createContent, so createCurrentMessage, requestFocus and getSelectedName must not
   * run before the content exists.
   */
  private JTextField nameField;
  private final RepositorySaveDialogVisualizationProperties configuration;
  private final CadenzaProNavigatorFactory navigatorFactory;

  public RepositorySaveDialogPage(
      IRepositoryFileChooserContext context,
      INavigatorNodeFactoryRegistry nodeFactoryRegistry,
      RepositorySaveDialogVisualizationProperties configuration) {
    super(DEFAULT_MESSAGE);
    this.navigatorFactory = new CadenzaProNavigatorFactory(context, nodeFactoryRegistry, false, false, INavigatorNodeActionProvider.NULL_ACTION_PROVIDER);
    // Passes finish requests from the navigator on, so an action in the tree can end the dialog
    // just like the page itself.
    navigatorFactory.addRequestFinishListener(new IRequestFinishListener() {

      @Override
      public void requestFinish() {
        fireRequestFinish();
      }
    });
    Ensure.ensureArgumentNotNull(configuration);
    this.configuration = configuration;
  }

  public IBasicMessage createCurrentMessage() {
    // A null or empty name selects the error message; any other text gives the default message.
    if (StringUtilities.isNullOrEmpty(nameField.getText())) {
      return NO_NAME_MESSAGE;
    }
    return DEFAULT_MESSAGE;
  }

  @Override
  public JComponent createContent() {
    JPanel contentPanel = new JPanel(new BorderLayout());
    contentPanel.add(navigatorFactory.createNavigator().getNavigatorTreeView().getContent(), BorderLayout.CENTER);

    JPanel namePanel = new JPanel(new BorderLayout());
    namePanel.add(new JLabel(resources.getString("RepositorySaveDialogPage.name")), BorderLayout.WEST); //$NON-NLS-1$
    // Starts with the configured default name, so the dialog can be confirmed without typing.
    nameField = new JTextField(configuration.getDefaultName());
    namePanel.add(nameField, BorderLayout.CENTER);

    contentPanel.add(namePanel, BorderLayout.SOUTH);

    // Every edit of the name re-runs the validity check, so the message and dialog state follow
    // the text as it is typed.
    nameField.getDocument().addDocumentListener(getCheckInputValidListener());
    return contentPanel;
  }

  public void requestFocus() {
    nameField.requestFocus();
    // Selecting all text lets the first keystroke replace the preset default name.
    nameField.selectAll();
  }

  public String getSelectedName() {
    return nameField.getText();
  }

  @Override
  public String getTitle() {
    return configuration.getTitle();
  }

  public String getDescription() {
    return configuration.getDescription();
  }

}
