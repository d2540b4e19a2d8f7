package de.gallanix.lfu.sds.client.view;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JToolBar;

/** Tool bar of the selector view; conditions may put their input tools into it while active. */
public class SelectorServiceToolBar {

  private final JToolBar toolBar = new JToolBar();
  /**
   * The active condition's components are remembered so they can be taken out again.
   */
  private final List<Component> inputComponents = new ArrayList<Component>();

  public SelectorServiceToolBar() {
    // The bar stays docked and cannot be dragged out of the view.
    toolBar.setFloatable(false);
  }

  public JComponent getComponent() {
    return toolBar;
  }

  /** Adds an action of the selector (e.g. run) before the conditions' input tools. */
  public void addAction(Action action) {
    toolBar.add(action);
  }

  /** Shows a condition's input tools (replacing those shown before). */
  public void addToInputToolBar(Component[] components) {
    // The previous condition's tools are cleared first, so only one condition's tools show at a
    // time.
    removeFromInputToolBar();
    // A separator is added only if there are tools, so an empty array leaves none behind.
    if (components.length > 0) {
      inputComponents.add(new JToolBar.Separator());
    }
    for (Component component : components) {
      inputComponents.add(component);
    }
    for (Component component : inputComponents) {
      toolBar.add(component);
    }
    // The components change while the bar may already be shown, so layout and painting are redone.
    toolBar.revalidate();
    toolBar.repaint();
  }

  public void removeFromInputToolBar() {
    for (Component component : inputComponents) {
      toolBar.remove(component);
    }
    inputComponents.clear();
    toolBar.revalidate();
    toolBar.repaint();
  }
}
