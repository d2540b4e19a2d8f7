/*
 * Base Swing dialog with a fixed frame: every constructor builds a BorderLayout panel with a
 * button row at the bottom, and content goes into the centre through addContentPanel. Before it is
 * shown, the dialog is positioned, either by the DialogUtil screen values or relative to a given
 * component. Its texts come from the shared VisualizerChartResources.
 */
package de.gallanix.cadenza.diag.dialog;

import de.gallanix.cadenza.diag.module.VisualizerChartResources;
import de.gallanix.lib.gui.layout.LayoutUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * This class is used to display Dialogs in an optical equal range
 */
public class StandardDialog extends JDialog implements LayoutConstants {

  /**
   * Root panel of the content pane; the button panel sits in SOUTH and the content in CENTER.
   */
  private JPanel allPanel = new JPanel(new BorderLayout());

  
  public StandardDialog(Dialog owner, String title, boolean modal) {
    super(owner, title, modal);
    layoutDialog();
  }

  public StandardDialog(Frame owner, String title, boolean modal) {
    super(owner, title, modal);
    layoutDialog();
  }
  
  public StandardDialog(Dialog owner) {
    super(owner);
    layoutDialog();
  }

  public StandardDialog(Frame owner) {
    super(owner);
    layoutDialog();
  }
  
  private void layoutDialog() {
    allPanel.setLayout(new BorderLayout());
    allPanel.add(createButtonPanel(), BorderLayout.SOUTH);

    getContentPane().add(allPanel);
  }
  

  public void addContentPanel(Component panel) {
    allPanel.add(panel, BorderLayout.CENTER);
  }

  protected void addContentPanel(JTabbedPane pane) {
    allPanel.add(pane, BorderLayout.CENTER);
  }

  private JPanel createButtonPanel() {
    JButton[] buttons = { new JButton(getText("visualizer.okayButton")),
        new JButton(getText("visualizer.helpButton")) };
    buttons[0].addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        StandardDialog.this.hide();
      }
    });
    // Only the OK button is visible: the help button is disabled and hidden, and OK just hides the
    // dialog.
    buttons[1].setEnabled(false);
    buttons[1].setVisible(false);

    return LayoutUtilities.buildButtonPanel(buttons);
  }

  
  public void show() {
    this.setLocation(DialogUtil.getScreenCenteredX(this), DialogUtil.getScreenCenteredY(this));
    super.show();
  }

  
  public void showDialog(Component component) {
    this.setLocation(DialogUtil.getXPosition(this, component), DialogUtil.getYPosition(this, component));
    // Calls super.show() instead of show() so that the positioning in the overridden show does not
    // replace the location just computed.
    super.show();
  }

  
  public static String getText(String resourceKey) {
    return VisualizerChartResources.getInstance().getString(resourceKey);
  }  
  
}
