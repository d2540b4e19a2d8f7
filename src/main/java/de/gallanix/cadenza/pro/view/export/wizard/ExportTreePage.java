/*
 * Wizard page that shows the export model's tree with checkbox rendering and editing so the user
 * can tick the entries to export. The tree works directly on the model's nodes, and finishing
 * depends only on whether the model already has an export file.
 */
package de.gallanix.cadenza.pro.view.export.wizard;

import de.gallanix.lib.gui.tree.CheckboxTreeEditor;
import de.gallanix.lib.gui.tree.CheckboxTreeRenderer;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTree;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.wizard.AbstractWizardPage;

public class ExportTreePage extends AbstractWizardPage {
  private final static BasicMessage DEFAULT_MESSAGE = new BasicMessage("W\u00e4hlen Sie die zu exportierenden Eintr\u00e4ge des Repository"); //$NON-NLS-1$
  private JTree tree;

  private final ExportModel model;

  protected ExportTreePage(ExportWizardConfiguration wizard) {
    super("Zu exportierende Eintr\u00e4ge", wizard.getDefaultTitle(), DEFAULT_MESSAGE, wizard); //$NON-NLS-1$
    // The model is taken from the configuration at construction and kept for the page's lifetime.
    this.model = wizard.getModel();
  }

  private ExportModel getModel() {
    return model;
  }

  @Override
  public boolean canFinish() {
    return getModel().isValid();
  }

  protected JComponent createContent() {
    tree = new JTree(getModel().getExportTreeRootNode());
    tree.setCellRenderer(new CheckboxTreeRenderer());
    tree.setCellEditor(new CheckboxTreeEditor());
    // Without this the checkbox editor is never invoked and clicks cannot change a tick.
    tree.setEditable(true);
    return new JScrollPane(tree);
  }

  public void performHelp() {
    throw new UnsupportedOperationException();
  }

  public boolean isHelpAvailable() {
    return false;
  }

  public void requestFocus() {
    tree.requestFocus();
  }

  @Override
  protected IBasicMessage createCurrentMessage() {
    // The page has no invalid input of its own, so its message never changes.
    return getDefaultMessage();
  }
}
