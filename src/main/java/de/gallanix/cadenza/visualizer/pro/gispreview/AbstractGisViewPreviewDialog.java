/*
 * Builds a modal preview dialog around a map view, and subclass hooks supply the view, the toolbar
 * and the buttons. createDialog must run before show or performClose, because both go through
 * getDialog, which throws until the dialog exists. createDialog first calls createMainPanel, which
 * asks createGisView for the view and then createToolBar for a toolbar over it. Then it calls
 * createButtonPanel and finally getDefaultButton, so a button made in createButtonPanel is ready
 * when the default is read.
 */
package de.gallanix.cadenza.visualizer.pro.gispreview;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.gis.gisterm.pro.toolbar.IDisplayToolConfiguration;

import gis.gisterm.map.DisplayToolbar;
import gis.gisterm.map.IGisView;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

import net.gallanix.commons.swing.util.GuiUtilities;

public abstract class AbstractGisViewPreviewDialog {

  private JDialog dialog;
  private final Component parentComponent;

  public AbstractGisViewPreviewDialog(final Component parentComponent) {
    this.parentComponent = parentComponent;
  }

  /**
   * Throws IllegalStateException while createDialog has not yet run.
   */
  public final JDialog getDialog() {
    if (dialog == null) {
      throw new IllegalStateException("Missing call to createDialog()"); //$NON-NLS-1$
    }
    return dialog;
  }

  public final void createDialog() throws ExecutionFailedException {
    // The field is set before any hook runs, so if createGisView throws, getDialog afterwards
    // returns this unfinished dialog.
    dialog = GuiUtilities.createDialog(parentComponent, "Vorschau"); //$NON-NLS-1$
    dialog.setModal(true);
    final JPanel mainPanel = createMainPanel();
    dialog.getContentPane().setLayout(new BorderLayout(2, 2));
    dialog.getContentPane().add(mainPanel, BorderLayout.CENTER);
    dialog.getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);
    dialog.setSize(500, 500);
    dialog.getRootPane().setDefaultButton(getDefaultButton());
    GuiUtilities.centerOnScreen(dialog);
  }

  private JPanel createMainPanel() throws ExecutionFailedException {
    final IDisplayToolConfiguration toolConfiguration = new GisPreviewToolConfiguration();
    // The view gets the outer parent component as its parent, not the dialog, plus a fresh preview
    // tool configuration.
    final IGisView gisView = createGisView(parentComponent, toolConfiguration);
    final JPanel dialogPanel = new JPanel(new BorderLayout());
    dialogPanel.add(createToolBar(gisView), BorderLayout.NORTH);
    dialogPanel.add(gisView.getContent(), BorderLayout.CENTER);
    return dialogPanel;
  }

  protected abstract DisplayToolbar createToolBar(IGisView gisView);

  protected abstract IGisView createGisView(Component parent, IDisplayToolConfiguration toolConfiguration)
      throws ExecutionFailedException;

  /**
   * Since createDialog made the dialog modal, this call blocks until the dialog is closed.
   */
  public final void show() {
    getDialog().setVisible(true);
  }

  protected void performClose() {
    getDialog().dispose();
  }

  protected abstract JButton getDefaultButton();

  protected abstract Component createButtonPanel();

}
