package net.gallanix.commons.swing.toolbar;

import java.awt.Dimension;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JToolBar;

import net.gallanix.commons.core.util.Ensure;

/** Fills a tool bar with buttons for actions and with other components. */
public class ToolBarBuilder {

  /**
   * createEmptyToolBar makes it non-floatable; the constructor then sets the wanted value.
   */
  private final JToolBar toolBar = ToolBarUtilities.createEmptyToolBar();

  public ToolBarBuilder() {
    this(false);
  }

  /** @param floatable whether the tool bar can be dragged off */
  public ToolBarBuilder(boolean floatable) {
    toolBar.setFloatable(floatable);
  }

  public AbstractButton add(Action action) {
    Ensure.ensureArgumentNotNull(action);
    // The button is returned so callers can adjust it after it is added.
    AbstractButton button = ToolBarUtilities.createToolBarButton(action);
    toolBar.add(button);
    return button;
  }

  public void add(JComponent component) {
    Ensure.ensureArgumentNotNull(component);
    toolBar.add(component);
  }

  public void addSeparator() {
    toolBar.addSeparator();
  }

  public void addSeparator(Dimension size) {
    toolBar.addSeparator(size);
  }

  /**
   * The same tool bar each time, so later additions show in it.
   */
  public JToolBar getToolBar() {
    return toolBar;
  }
}
