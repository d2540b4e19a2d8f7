package de.gallanix.lib.gui.color;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.swing.color.widgets.ColorChooserButton;
import net.gallanix.commons.swing.color.widgets.ColorModel;
import net.gallanix.commons.swing.color.widgets.DefaultColorChooserConfiguration;
import net.gallanix.commons.swing.component.IComponentContainer;

/**
 * A label with a button that shows the colour of a model and lets the user choose another.
 */
public class ColorView implements IComponentContainer {

  /**
   * Six pixels between label and button.
   */
  private final JPanel content = new JPanel(new BorderLayout(6, 0));

  public ColorView(String label, ColorModel model, DefaultColorChooserConfiguration configuration) {
    // The label takes the remaining width.
    content.add(new JLabel(label), BorderLayout.CENTER);
    // The button stays at its preferred size on the right.
    content.add(new ColorChooserButton(model, configuration).getContent(), BorderLayout.EAST);
  }

  @Override
  public JComponent getContent() {
    return content;
  }
}
