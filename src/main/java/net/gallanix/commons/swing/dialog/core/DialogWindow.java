package net.gallanix.commons.swing.dialog.core;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import net.gallanix.commons.swing.layout.util.LayoutUtilities;

/**
 * The modal window of a dialog: header on top, content in the middle, buttons at the bottom.
 * Closing the window or pressing Escape runs the cancel handler.
 */
public class DialogWindow {

  private final JDialog window;

  public DialogWindow(Component parentComponent, String title, final Runnable cancelHandler) {
    // A Window is its own owner, any other component lends its ancestor window, and null gives an
    // ownerless dialog.
    Window owner = parentComponent == null ? null : parentComponent instanceof Window
        ? (Window) parentComponent
        : SwingUtilities.getWindowAncestor(parentComponent);
    window = new JDialog(owner, title, JDialog.DEFAULT_MODALITY_TYPE);
    // The system does not close the window; it stays open unless the cancel handler closes it.
    window.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    window.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        cancelHandler.run();
      }
    });
    // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever component inside has the focus.
    window.getRootPane().registerKeyboardAction(
        e -> cancelHandler.run(),
        KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
        JComponent.WHEN_IN_FOCUSED_WINDOW);
  }

  /** Sets the parts of the window; the header may be null. */
  public void setContent(JComponent header, JComponent content, JComponent buttons) {
    JPanel panel = new JPanel(new BorderLayout());
    if (header != null) {
      panel.add(header, BorderLayout.NORTH);
    }
    JPanel center = new JPanel(new BorderLayout());
    center.setBorder(LayoutUtilities.getDefaultEmptyBorder());
    center.add(content, BorderLayout.CENTER);
    panel.add(center, BorderLayout.CENTER);
    buttons.setBorder(LayoutUtilities.getDefaultEmptyBorder());
    panel.add(buttons, BorderLayout.SOUTH);
    window.setContentPane(panel);
    // Pack before positioning, so the placement uses the final size.
    window.pack();
    // With no owner the window is centred on the screen.
    window.setLocationRelativeTo(window.getOwner());
  }

  public JDialog getWindow() {
    return window;
  }

  /** Shows the window; returns when it has been closed. */
  public void show() {
    // Blocks because the dialog is modal with DEFAULT_MODALITY_TYPE.
    window.setVisible(true);
  }

  public void close() {
    // Disposing hides the window, which lets a blocked show() return.
    window.dispose();
  }
}
