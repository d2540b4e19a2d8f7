/*
 * Puts a component in the center of a BorderLayout panel with a tool bar button for the action at
 * its east edge, separated horizontally by the component spacing. The component takes all the
 * spare width.
 */
package net.gallanix.commons.swing.component;

import java.awt.BorderLayout;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.swing.layout.util.LayoutUtilities;
import net.gallanix.commons.swing.toolbar.ToolBarUtilities;

/** A component with a small action button at its right. */
public class ButtonizedComponent implements IComponentContainer {

  private final JPanel content;

  public ButtonizedComponent(Action action, JComponent component) {
    content = new JPanel(new BorderLayout(LayoutUtilities.getComponentSpacing(), 0));
    content.add(component, BorderLayout.CENTER);
    AbstractButton button = ToolBarUtilities.createToolBarButton(action);
    content.add(button, BorderLayout.EAST);
  }

  @Override
  public JComponent getContent() {
    return content;
  }
}
