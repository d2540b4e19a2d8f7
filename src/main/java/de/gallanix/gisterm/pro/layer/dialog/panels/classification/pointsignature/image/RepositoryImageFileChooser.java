/*
 * Offers a grid dialog row with a label, a read-only text field and a button that opens a
 * repository file chooser for images. Picking a file builds a PrintNamedFilePath from the chosen
 * navigator node and stores it in the RepositoryImageFileChooserModel. A listener on that model
 * copies the path's print name into a string model that the text field shows, or null when no path
 * is set. The chooser dialog configuration is built on the first click and reused afterwards.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.image;

import de.gallanix.cadenza.core.file.PrintNamedFilePath;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.navigator.module.NavigatorModule;
import de.gallanix.cadenza.navigator.module.NavigatorNodeInfoFactoryRegistry;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;
import de.gallanix.cadenza.pro.repository.filechooser.IRepositoryFileChooserContext;
import de.gallanix.cadenza.pro.repository.filechooser.RepositoryFileChooserDialogConfiguration;
import de.gallanix.lib.gui.resources.BasicActionIconResources;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.io.NonEditableFileStringTextField;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;
import net.gallanix.commons.swing.toolbar.ToolBarUtilities;

@Deprecated
public class RepositoryImageFileChooser implements IDialogComponent {

  private final JLabel label;
  private final NonEditableFileStringTextField textField;
  private final AbstractButton button;
  /**
   * Null until the button is first pressed; performFileChooser creates it then and reads the
   * selected node back from it after each dialog.
   */
  private RepositoryFileChooserDialogConfiguration fileChooserDialog;
  private final ICadenzaModel cadenzaModel;
  private final RepositoryImageFileChooserModel filePathModel = new RepositoryImageFileChooserModel();
  /**
   * Holds only the print name shown in the text field, derived from filePathModel by the listener
   * below.
   */
  private final ObjectModel<String> filePrintNameModel = new ObjectModel<String>();
  private final IRawNavigatorTree rawNavigatorTree;

  public RepositoryImageFileChooser(ICadenzaModel cadenzaModel, IRawNavigatorTree rawNavigatorTree) {
    super();
    Ensure.ensureArgumentNotNull(cadenzaModel);
    Ensure.ensureArgumentNotNull(rawNavigatorTree);

    this.cadenzaModel = cadenzaModel;
    this.rawNavigatorTree = rawNavigatorTree;

    label = new JLabel("Bilddatei:");
    textField = new NonEditableFileStringTextField(filePrintNameModel);
    button = ToolBarUtilities.createToolBarButton(new SmartAction(
        "Eine Datei aus dem Repository ausw\u00e4hlen", BasicActionIconResources.OPEN_FROM_REPOSITORY) {

      @Override
      protected void execute(Component parentComponent) {
        performFileChooser(parentComponent);
      }
    });
    // Runs on every change event of the path model, including paths set from outside through
    // getModel, so the text field follows those too.
    filePathModel.addChangeListener(new IChangeListener() {

      @Override
      public void stateChanged() {
        if (filePathModel.getFilePath() == null) {
          filePrintNameModel.setValue(null);
        }
        else {
          filePrintNameModel
              .setValue(filePathModel.getFilePath().getPrintName());
        }
      }
    });
  }

  private void performFileChooser(Component parentComponent) {
    if (fileChooserDialog == null) {
      // The context hands the dialog the navigator tree and Cadenza model passed to the
      // constructor; the node info factory registry is looked up from the platform's
      // NavigatorModule on each call rather than stored.
      IRepositoryFileChooserContext context = new IRepositoryFileChooserContext() {

        @Override
        public IRawNavigatorTree getRawNavigatorTree() {
          return rawNavigatorTree;
        }

        @Override
        public NavigatorNodeInfoFactoryRegistry getNodeInfoFactoryRegistry() {
          final NavigatorModule navigatorModule = cadenzaModel.getPlatform().getModule(NavigatorModule.class);
          return navigatorModule.getModuleObject().getNodeInfoFactoryRegistry();
        }

        @Override
        public ICadenzaModel getCadenzaModel() {
          return cadenzaModel;
        }
      };
      fileChooserDialog = RepositoryFileChooserDialogConfiguration
          .createCentralFilteredRepositoryFileChooserDialog("Bildauswahl", "Image", context);
    }
    UserDialog userDialog = new UserDialog(parentComponent, fileChooserDialog);
    userDialog.show();
    // On cancel the model keeps its previous path. Otherwise the node's ID name becomes the path
    // and its description the print name, and the model fires a change only if this path differs
    // from the current one.
    if (!userDialog.isCanceled()) {
      INavigationNode imageFileNode = fileChooserDialog.getSelectedFileNode();
      getModel().setFilePath(
          new PrintNamedFilePath(imageFileNode.getNodeID().getIdName(), imageFileNode.getDescription()));
    }
  }

  @Override
  public int getColumnCount() {
    return 2;
  }

  @Override
  public void fillInto(JPanel panel, int columnCount) {
    panel.add(label, GridDialogLayoutData.RIGHT);
    GridDialogLayoutData gridLayoutData = new GridDialogLayoutData(GridDialogLayoutData.FILL_HORIZONTAL);
    // The label takes one column and the text field with its button spans the rest, e.g.
    // columnCount 2 gives a span of 1 and columnCount 4 a span of 3.
    gridLayoutData.setHorizontalSpan(columnCount - 1);
    JPanel rightPanel = new JPanel(LayoutUtilities.createDefaultBorderLayout());
    rightPanel.add(textField.getContent(), BorderLayout.CENTER);
    rightPanel.add(button, BorderLayout.EAST);
    panel.add(rightPanel, gridLayoutData);
  }

  public RepositoryImageFileChooserModel getModel() {
    return filePathModel;
  }

  public JComponent[] getComponents() {
    return new JComponent[] { label, textField.getContent(), button };
  }

  public void setEnabled(boolean enabled) {
    label.setEnabled(enabled);
    textField.setEnabled(enabled);
    button.setEnabled(enabled);
  }
}
