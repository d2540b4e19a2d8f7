package de.gallanix.lfu.navigator.view;

import de.gallanix.cadenza.navigator.module.NavigatorProResources;
import de.gallanix.lib.resources.IResources;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/**
 * Status line that shows a single label holding either a temporary status text or a default text.
 * A non-repeating Swing timer, with this panel as its listener, puts the default text back
 * RESET_DELAY milliseconds after setStatusText starts it.
 */
public class NavigatorStatusBar extends JPanel implements ActionListener {

  private static IResources resources = NavigatorProResources.getInstance();

  /**
   * Delay in milliseconds before a status text reverts to the default.
   */
  private static final int RESET_DELAY = 5000;

  private String defaultText;
  private JLabel statusL;
  private final Timer timer;

  public NavigatorStatusBar() {
    initComponents();
    setDefaultText(resources.getString("navigator.Waiting"));
    resetText();
    timer = new Timer(RESET_DELAY, this);
    // Fires once per start instead of periodically.
    timer.setRepeats(false);
  }

  public void setStatusText(String s) {
    statusL.setText(s);
    // Starts the countdown after which actionPerformed restores the default text.
    timer.start();
  }

  public void resetText() {
    statusL.setText(defaultText);
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    resetText();
  }

  /**
   * Only stores the text; the label shows it after the next resetText call.
   */
  public void setDefaultText(String s) {
    defaultText = s;
  }

  private void initComponents() {
    setLayout(new BorderLayout());
    statusL = new JLabel();
    statusL.setToolTipText(resources.getString("navigator.Status"));
    // Outer 1-pixel empty margin, then a gray line, then 2 pixels of left padding before the text.
    statusL.setBorder(new CompoundBorder(new CompoundBorder(new EmptyBorder(
        new Insets(1, 1, 1, 1)), new LineBorder(Color.gray)), new EmptyBorder(new Insets(
        0, 2, 0, 0))));
    add(statusL, BorderLayout.CENTER);
  }
}
