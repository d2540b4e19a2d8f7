/*
 * Wraps a given component in a modal dialog with OK and Cancel buttons at the bottom right. OK
 * runs okAction, which hides or disposes the dialog as setDefaultOkOperation chose and then
 * notifies the registered action listeners. Cancel hides and disposes the dialog without notifying
 * anyone. AWTEventMulticaster chains the listeners, so one field holds all of them.
 */
package de.gallanix.lib.gui;

import de.gallanix.lib.gui.layout.LayoutUtilities;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.UIManager;

import net.gallanix.commons.swing.component.Gap;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

@Deprecated
public class OkCancelDialog extends JDialog {
  /**
   * These are the choices for okAction. Any other value acts like DO_NOTHING_ON_OK, because only
   * HIDE_ON_OK and DISPOSE_ON_OK are checked.
   */
  public final static int DO_NOTHING_ON_OK = 0;
  public final static int HIDE_ON_OK = 1;
  public final static int DISPOSE_ON_OK = 2;

  private ActionListener actionListener = null;
  /**
   * Created on the first fire and reused for every later notification, with a null action command.
   */
  private ActionEvent actionEvent;

  private int okOperation = DISPOSE_ON_OK;

  public OkCancelDialog(final Frame parent, final Component c, final String title) {
    // The true flag makes the dialog modal, so showing it blocks the caller until the dialog is
    // hidden.
    super(parent, title, true);
    init(c);
  }

  private void init(final Component c) {
    final JPanel contentPanel = new JPanel(new BorderLayout());
    contentPanel.add(c, BorderLayout.CENTER);
    contentPanel.setBorder(LayoutUtilities.createEmptyComponentBorder());

    getContentPane().add(contentPanel, BorderLayout.CENTER);
    getContentPane().add(createCommandButtonPanel(), BorderLayout.SOUTH);

    pack();
  }

  private JPanel createCommandButtonPanel() {
    // A default GridLayout puts both buttons in one row with equal widths.
    final JPanel buttonPanel = new JPanel(new GridLayout());
    final JButton okButton = new JButton(UIManager.getString("OptionPane.okButtonText"));
    okButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        okAction();
      }
    });
    buttonPanel.add(okButton);
    final JButton cancelButton = new JButton(UIManager.getString("OptionPane.cancelButtonText"));
    cancelButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(final ActionEvent e) {
        setVisible(false);
        dispose();
      }
    });
    buttonPanel.add(cancelButton);
    // Pressing Enter in the dialog triggers OK.
    getRootPane().setDefaultButton(okButton);

    final JPanel panel = new JPanel(new GridDialogLayout(2, false));
    panel.setBorder(LayoutUtilities.createEmptyComponentBorder());
    // The gap takes up the spare width, which pushes the button panel to the right edge.
    panel.add(new Gap(), GridDialogLayoutData.FILL_HORIZONTAL);
    panel.add(buttonPanel);
    return panel;
  }

  public void setDefaultOkOperation(final int operation) {
    okOperation = operation;
  }

  public void okAction() {
    // Listeners run after the dialog is hidden or disposed. With the default DISPOSE_ON_OK both
    // steps happen; with HIDE_ON_OK the dialog can be shown again.
    if (okOperation == HIDE_ON_OK || okOperation == DISPOSE_ON_OK)
      setVisible(false);
    if (okOperation == DISPOSE_ON_OK)
      dispose();
    fireActionPerformed();
  }

  public void addActionListener(final ActionListener l) {
    actionListener = AWTEventMulticaster.add(actionListener, l);
  }

  public void removeActionListener(final ActionListener l) {
    actionListener = AWTEventMulticaster.remove(actionListener, l);
  }

  protected void fireActionPerformed() {
    if (actionEvent == null)
      actionEvent = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null);
    // A null field means no listener is registered.
    if (actionListener != null)
      actionListener.actionPerformed(actionEvent);

  }

}
