package net.gallanix.commons.swing.toolbar;

import java.awt.Insets;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;

import net.gallanix.commons.swing.action.SmartToggleAction;

public class ToolBarUtilities {

  /** @return a tool bar that can't be dragged off, with rollover buttons */
  public static JToolBar createEmptyToolBar() {
    JToolBar toolBar = new JToolBar();
    toolBar.setFloatable(false);
    toolBar.setRollover(true);
    return toolBar;
  }

  /** @return a button for a tool bar: it shows the icon only, if the action has one */
  public static AbstractButton createToolBarButton(Action action) {
    JButton button = new JButton(action);
    configureToolBarButton(button);
    return button;
  }

  /** Adds a toggle button for the action to the tool bar. */
  public static JToggleButton addToolBarButton(JToolBar toolBar, SmartToggleAction action) {
    JToggleButton button = new JToggleButton(action);
    configureToolBarButton(button);
    toolBar.add(button);
    return button;
  }

  public static void configureToolBarButton(AbstractButton button) {
    // Not focusable, so clicking a tool bar button leaves the focus where it was.
    button.setFocusable(false);
    button.setMargin(new Insets(1, 1, 1, 1));
    // Text is hidden only when there is an icon. The action's name then becomes the tool tip,
    // unless a tool tip is already set.
    if (button.getIcon() != null) {
      button.setHideActionText(true);
      if (button.getToolTipText() == null && button.getAction() != null) {
        button.setToolTipText((String) button.getAction().getValue(Action.NAME));
      }
    }
  }
}
