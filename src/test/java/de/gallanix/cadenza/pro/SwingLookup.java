package de.gallanix.cadenza.pro;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/** Finds the components of the tests' Swing windows and waits for them. */
public final class SwingLookup {

  /**
   * Holds static helpers only.
   */
  private SwingLookup() {
  }

  /** The components of the type below the container, depth first; with a text, buttons of that text or tool tip. */
  public static <T extends Component> List<T> find(Container container, Class<T> type, String text) {
    List<T> found = new ArrayList<T>();
    for (Component child : container.getComponents()) {
      if (type.isInstance(child) && (text == null || child instanceof AbstractButton && (text.equals(
          ((AbstractButton) child).getText()) || text.equals(((AbstractButton) child).getToolTipText())))) {
        found.add(type.cast(child));
      }
      // A matching container is still searched, so its nested matches follow it in the list.
      if (child instanceof Container) {
        found.addAll(find((Container) child, type, text));
      }
    }
    return found;
  }

  /** Waits up to a minute until the condition, checked on the event thread, gives neither null nor false. */
  public static <T> T waitFor(Callable<T> condition) throws Exception {
    AtomicReference<T> result = new AtomicReference<T>();
    // Sleeps 50 ms between checks and tests the deadline before each, so the wait is bounded by
    // about a minute.
    for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; Thread.sleep(50)) {
      SwingUtilities.invokeAndWait(() -> {
        try {
          // An exception from the condition is wrapped, and invokeAndWait rethrows it as
          // InvocationTargetException, which ends the wait.
          result.set(condition.call());
        }
        catch (Exception e) {
          throw new IllegalStateException(e);
        }
      });
      // A Boolean result counts only when true. Any other non-null value is returned as found.
      if (result.get() != null && !Boolean.FALSE.equals(result.get())) {
        return result.get();
      }
    }
    throw new AssertionError("timed out");
  }

  /** Waits for a showing window of the type with the title. */
  public static <T extends Window> T waitForWindow(Class<T> type, String title) throws Exception {
    // A title is read only from a Dialog or a Frame. Other windows have none and never match.
    return waitFor(() -> Arrays.stream(Window.getWindows()).filter(window -> type.isInstance(window)
        && window.isShowing() && title.equals(window instanceof Dialog ? ((Dialog) window).getTitle()
        : window instanceof Frame ? ((Frame) window).getTitle() : null)).map(type::cast).findFirst().orElse(null));
  }
}
