package net.gallanix.commons.swing.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractSpinnerModel;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class GuiUtilities {

  protected GuiUtilities() {
    // static helpers; subclassed only to add more
  }

  /** @throws IllegalStateException if not called on the event dispatch thread */
  public static void ensureEventDispatchThread() {
    if (!SwingUtilities.isEventDispatchThread()) {
      throw new IllegalStateException("not on the event dispatch thread: " + Thread.currentThread().getName()); //$NON-NLS-1$
    }
  }

  /** Runs the runnable now on the event dispatch thread, otherwise later on it. */
  public static void invokeLaterIfNecessary(Runnable runnable) {
    if (SwingUtilities.isEventDispatchThread()) {
      runnable.run();
    }
    else {
      SwingUtilities.invokeLater(runnable);
    }
  }

  /** @return the component itself if it is a window, else its window; null for none */
  public static Window getWindowForComponent(Component component) {
    if (component == null || component instanceof Window) {
      return (Window) component;
    }
    return SwingUtilities.getWindowAncestor(component);
  }

  public static Window getWindowForComponent(ActionEvent event) {
    Object source = event.getSource();
    return source instanceof Component ? getWindowForComponent((Component) source) : null;
  }

  /** @return a modal dialog owned by the component's window */
  public static JDialog createDialog(Component parentComponent, String title) {
    JDialog dialog = new JDialog(getWindowForComponent(parentComponent), title, JDialog.DEFAULT_MODALITY_TYPE);
    dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    return dialog;
  }

  /** Gives the component the default empty border and returns it. */
  public static <T extends JComponent> T addEmptyBorder(T component) {
    component.setBorder(LayoutUtilities.getDefaultEmptyBorder());
    return component;
  }

  /** @return the usable size of the screen the window is on, without task bars */
  public static Dimension getScreenSize(Window window) {
    Rectangle bounds = getScreenBounds(window);
    return new Dimension(bounds.width, bounds.height);
  }

  private static Rectangle getScreenBounds(Window window) {
    GraphicsConfiguration configuration = window == null ? null : window.getGraphicsConfiguration();
    if (configuration == null) {
      return new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());
    }
    Rectangle bounds = configuration.getBounds();
    Insets insets = Toolkit.getDefaultToolkit().getScreenInsets(configuration);
    return new Rectangle(bounds.x + insets.left, bounds.y + insets.top, bounds.width - insets.left - insets.right,
        bounds.height - insets.top - insets.bottom);
  }

  public static void centerOnScreen(Window window) {
    Rectangle screen = getScreenBounds(window);
    window.setLocation(screen.x + Math.max(0, (screen.width - window.getWidth()) / 2),
        screen.y + Math.max(0, (screen.height - window.getHeight()) / 2));
  }

  /** Centers the window over its owner, or on the screen if it has none. */
  public static void centerToParent(Window window) {
    Window owner = window.getOwner();
    if (owner == null || !owner.isShowing()) {
      centerOnScreen(window);
      return;
    }
    window.setLocationRelativeTo(owner);
  }

  /** Scrolls the component within its viewport while the mouse is dragged beyond the view. */
  public static void autoScrollOnMouseDrag(final JComponent component) {
    component.setAutoscrolls(true);
    component.addMouseMotionListener(new MouseMotionAdapter() {
      @Override
      public void mouseDragged(MouseEvent e) {
        component.scrollRectToVisible(new Rectangle(e.getX(), e.getY(), 1, 1));
      }
    });
  }

  /** Removes all change listeners from the model. */
  public static void clearChangeListeners(AbstractSpinnerModel model) {
    for (ChangeListener listener : model.getChangeListeners()) {
      model.removeChangeListener(listener);
    }
  }

  /** Enables or disables the container and all components within it. */
  public static void setContainerEnabled(JComponent container, boolean enabled) {
    setEnabledRecursive(container, enabled, null, null);
  }

  /**
   * Disabling disables the enabled components within the container and adds them to the set;
   * enabling enables just the components in the set. @return the set
   */
  public static Set<Container> setContainerEnabled(JComponent container, boolean enabled, Set<Container> components) {
    Ensure.ensureArgumentNotNull(components);
    setEnabledRecursive(container, enabled, components, new HashSet<Container>(components));
    return components;
  }

  private static void setEnabledRecursive(
      Container container,
      boolean enabled,
      Set<Container> disabled,
      Set<Container> previouslyDisabled) {
    if (disabled == null) {
      container.setEnabled(enabled);
    }
    else if (!enabled && container.isEnabled()) {
      container.setEnabled(false);
      disabled.add(container);
    }
    else if (enabled && previouslyDisabled.contains(container)) {
      container.setEnabled(true);
      disabled.remove(container);
    }
    for (Component child : container.getComponents()) {
      if (child instanceof Container) {
        setEnabledRecursive((Container) child, enabled, disabled, previouslyDisabled);
      }
      else if (disabled == null) {
        child.setEnabled(enabled);
      }
    }
  }
}
