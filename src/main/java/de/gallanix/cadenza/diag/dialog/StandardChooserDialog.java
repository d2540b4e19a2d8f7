/*
 * Modal OK/Cancel dialog that records whether the user backed out. Clicking OK clears the canceled
 * flag and hides the dialog, Cancel sets it and hides the dialog, and closing the window sets it
 * and disposes the dialog. Callers read isCanceled once the modal show returns.
 */
package de.gallanix.cadenza.diag.dialog;

import de.gallanix.lib.gui.layout.LayoutUtilities;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class StandardChooserDialog extends StandardDialog implements ActionListener{

  /**
   * True after Cancel or a window close, false after OK; init starts it at false.
   */
  protected boolean canceled;

  
  public StandardChooserDialog(Frame owner, String title) {
    super(owner, title, true);
    init();
  }
  
  public StandardChooserDialog(Dialog owner, String title) {
    super(owner, title, true);
    init();
  }
  
  
  private void init() {
    canceled = false;
    
    // The default close action is turned off so that the window listener below decides how closing
    // ends, marking the choice as canceled.
    setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        setCanceled(true);
        dispose();
      }
    });
  }
  
  
  protected final void setCanceled(boolean canceled) {
    this.canceled = canceled;
  }
  
  public final boolean isCanceled() {
    return canceled;
  }
      
  /**
   * This method is fired when the Ok or Cancel button is pushed.<br> Here is defined whether
   * changes are accepted or not.
   */
  public void actionPerformed(ActionEvent event) {
    String command = event.getActionCommand();

    // The command is matched against the same localized text that createButtonPanel sets as action
    // command, so both must use the same resource key; any other command leaves the flag
    // unchanged.
    if (command.equals(getText("visualizer.okayButton"))) {
      canceled = false;
      hide();
    } else if (command.equals(getText("visualizer.cancelButton"))) {
      canceled = true;
      hide();
    }
  }
  

  protected JPanel createButtonPanel() {
    JButton okButton = new JButton(getText("visualizer.okayButton"));
    okButton.setActionCommand(getText("visualizer.okayButton"));
    okButton.addActionListener(this);
    
    JButton cancelButton = new JButton(getText("visualizer.cancelButton"));
    cancelButton.setActionCommand(getText("visualizer.cancelButton"));
    cancelButton.addActionListener(this);
    
    return LayoutUtilities.buildButtonPanel(new Component[] { okButton, cancelButton });
  }  

}
