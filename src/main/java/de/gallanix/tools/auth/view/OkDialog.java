/*
 * Modal dialog that shows a given component in the centre and a single centred button below it
 * that hides the dialog.
 */
package de.gallanix.tools.auth.view;

import de.gallanix.lib.gui.layout.CenterLayout;
import de.gallanix.lib.gui.layout.LayoutUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

@Deprecated
public class OkDialog extends JDialog {

  public OkDialog(Component parent, String title, Component component) {
    this(parent, title, component, "OK");
  }

  public OkDialog(Component parent, String title, Component component, String buttonText) {
    // The owner is the frame that contains parent, and modal true makes setVisible(true) block
    // until the button hides the dialog.
    super(JOptionPane.getFrameForComponent(parent), title, true);
    getContentPane().add(component, BorderLayout.CENTER);
    JPanel panel = new JPanel(new CenterLayout());
    panel.setBorder(LayoutUtilities.createEmptyComponentBorder());
    JButton okButton = new JButton(buttonText);
    okButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // Only hides the dialog and does not dispose it, so the caller can show it again.
        OkDialog.this.setVisible(false);
      }
    });
    panel.add(okButton);
    getContentPane().add(panel, BorderLayout.SOUTH);
    setSize(640, 480);
    setLocationRelativeTo(parent);
  }

}
