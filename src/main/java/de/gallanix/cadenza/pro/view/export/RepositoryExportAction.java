/*
 * Runs the repository export: execute first walks the repository into a checkbox tree, then shows
 * a wizard over that tree, and finally exports the chosen items to the file the wizard recorded.
 * Tree-building failures are reported through a SwingMessageIndicator at the parent component and
 * export failures through the platform's message indicator; neither is rethrown.
 */
package de.gallanix.cadenza.pro.view.export;

import de.gallanix.cadenza.core.exception.InvocationTargetRuntimeException;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.core.repository.walk.RepositoryTreeWalker;
import de.gallanix.cadenza.core.repository.walk.TreeWalkMode;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.export.ExportableNode;
import de.gallanix.cadenza.pro.export.PortingException;
import de.gallanix.cadenza.pro.export.RepositoryExporter;
import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.cadenza.pro.view.export.wizard.ExportModel;
import de.gallanix.cadenza.pro.view.export.wizard.ExportWizardConfiguration;
import de.gallanix.lib.gui.resources.ExtendedIconResources;

import java.awt.Component;
import java.io.File;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.wizard.WizardDialog;

public class RepositoryExportAction extends SmartAction {

  private final ICadenzaModel cadenzaModel;

  public RepositoryExportAction(ICadenzaModel cadenzaModel) {
    super(CadenzaProResources.getInstance().getString("RepositoryExport.exportMenuItemName"),
        ExtendedIconResources.EXPORT);
    Ensure.ensureArgumentNotNull(cadenzaModel);
    this.cadenzaModel = cadenzaModel;
  }

  private ICadenzaModel getCadenzaModel() {
    return cadenzaModel;
  }

  @Override
  protected void execute(Component parentComponent) {
    try {
      // The tree is built before the wizard opens, so a PortingException during the walk means the
      // wizard is never shown.
      performExportWizard(parentComponent, createExportTree());
    }
    catch (PortingException e) {
      new SwingMessageIndicator(parentComponent).showMessage(
          new Message("Initialisierung des Exports fehlgeschlagen", e));
    }
  }

  private void performExportWizard(Component parentComponent, DefaultMutableTreeNode node) {
    ExportModel model = new ExportModel(node);
    ExportWizardConfiguration wizard = new ExportWizardConfiguration(model);
    WizardDialog dialog = new WizardDialog(parentComponent, wizard);
    dialog.show();
    // Exports only when the wizard model holds a file; the node passed in is the same tree the
    // ExportModel was built on, so the checkbox states set in the wizard are read straight from
    // it.
    if (model.getExportFile() != null) {
      export(node, model.getExportFile());
    }
  }

  private DefaultMutableTreeNode createExportTree() throws PortingException {
    RepositoryExportNodeHandler nodeHandler = new RepositoryExportNodeHandler(cadenzaModel);
    IExtensionProvider extensionPointRegistry = cadenzaModel.getPlatform().getExtensionProvider();
    RepositoryTreeWalker walker = new RepositoryTreeWalker(
        extensionPointRegistry,
        cadenzaModel.getRepositoryModel().getRepository().getRepositoryMap(),
        TreeWalkMode.ROOT_REPOSITORY);
    try {
      walker.walk(nodeHandler, NavigatorTreeType.REPOSITORY_TREE);
    }
    catch (InvocationTargetRuntimeException e) {
      // The node handler wraps PortingException in InvocationTargetRuntimeException to get it
      // through the walker; here the cause is cast back and rethrown as the checked exception.
      throw (PortingException) e.getCause();
    }
    return nodeHandler.getRootNode();
  }

  @SuppressWarnings("unchecked")
  private void export(DefaultMutableTreeNode root, File file) {
    RepositoryExporter exporter = new RepositoryExporter(
        (IProPlatform) getCadenzaModel().getPlatform(),
        getCadenzaModel().getRepositoryModel().getRepository());

    // Preorder traversal visits every node; only nodes that are ExportableNode and selected are
    // added to the exporter, and all others just give the tree its structure.
    Enumeration nodes = root.preorderEnumeration();
    while (nodes.hasMoreElements()) {
      Object node = nodes.nextElement();
      if (node instanceof ExportableNode) {
        ExportableNode exportableNode = (ExportableNode) node;
        if (exportableNode.isSelected()) {
          exporter.addPortable(exportableNode.getExportable());
        }
      }
    }
    try {
      // All portables are collected before this single call writes to the file.
      exporter.exportRepository(file);
    }
    catch (PortingException e) {
      cadenzaModel.getPlatform().getMessageIndicator().showMessage(new Message("Export fehlgeschlagen", e));
    }
  }
}
