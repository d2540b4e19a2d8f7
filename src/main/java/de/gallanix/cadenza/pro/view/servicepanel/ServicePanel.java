/*
 * Panel with a title bar on top and a main area below. The main area holds one replaceable content
 * component in its centre and an optional tool bar above it. The displayed title can be set
 * directly, or rebuilt by updateTitle from the title given at construction with a change marker
 * added.
 */
package de.gallanix.cadenza.pro.view.servicepanel;

import de.gallanix.cadenza.pro.ProPlatform;
import de.gallanix.lib.gui.GuiUtilities;
import de.gallanix.lib.gui.TitleBar;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;

public class ServicePanel extends JPanel {

  private JLabel titleLabel;
  private final JPanel mainPanel;
  private JToolBar toolBar;

  private JComponent component;

  private final String title;
  
  public ServicePanel(String title) {
    this(null, title, null);
  }

  public ServicePanel(JComponent component, String title) {
    this(component, title, null);
  }
  
  public ServicePanel(
      final JComponent component,
      final String title,
      Icon icon) {
    super(new BorderLayout());
    this.title = title;
    final JPanel headerPanel = createHeaderPanel(title, icon);
    mainPanel = new JPanel(new BorderLayout());
    add(headerPanel, BorderLayout.NORTH);
    add(mainPanel, BorderLayout.CENTER);
    setComponent(component);
  }

  /**
   * Without an icon, the application icon is scaled to 16 by 16 pixels. This also assigns
   * titleLabel, which the title methods all use, so the constructor must call it before anything
   * else touches the title.
   */
  private JPanel createHeaderPanel(String title, Icon icon) {
    if (icon == null) {
      Image iconImage = ProPlatform.getApplicationIconImage();
      Image scaledInstance = iconImage.getScaledInstance(16, 16, Image.SCALE_SMOOTH);
      icon = new ImageIcon(scaledInstance);
    }
    titleLabel = new TitleBar(title, icon);
    return GuiUtilities.createTitlePanel(titleLabel);
  }

  /**
   * Returns the displayed text, which includes the marker after updateTitle(true), rather than the
   * stored title.
   */
  public String getTitle() {
    return titleLabel.getText();
  }

  public void setTitle(String title) {
    titleLabel.setText(title);
  }
  
  public JComponent getComponent() {
    return component;
  }

  /**
   * The old component is removed first, so only one component sits in the centre. Passing null
   * just clears the area.
   */
  public void setComponent(JComponent component) {
    if (this.component != null) {
      mainPanel.remove(this.component);
    }
    this.component = component;
    if (component != null) {
      mainPanel.add(component, BorderLayout.CENTER);
    }
  }

  public JToolBar getToolBar() {
    return toolBar;
  }

  public void setToolBar(JToolBar toolBar) {
    this.toolBar = toolBar;
    mainPanel.add(toolBar, BorderLayout.NORTH);
  }

  /**
   * Always builds the text from the constructor title, so text set through setTitle is replaced.
   * For the title Report, true gives "Report *" and false gives "Report".
   */
  public void updateTitle(boolean changed) {
    String text = changed? (title + " *"):title;
    titleLabel.setText(text);
  }

}
