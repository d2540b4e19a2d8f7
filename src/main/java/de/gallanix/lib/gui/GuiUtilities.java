package de.gallanix.lib.gui;

import de.gallanix.lib.basics.StringUtilities;
import de.gallanix.lib.gui.border.ThinRaisedBorder;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.awt.Dimensions;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.text.JTextComponent;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.swing.dialog.userdialog.IDialogPage;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.mousecursor.CursorId;
import net.gallanix.commons.swing.mousecursor.CursorProvider;
import net.gallanix.commons.swing.toolbar.ToolBarUtilities;

/**
 * This class contains functions for GUI Utility functions. This means, it contains all functions
 * which are useful and are implicated by the rest of the package.
 * <p>
 * Compatible with Swing.
 */
public class GuiUtilities extends net.gallanix.commons.swing.util.GuiUtilities {

  private static Logger logger = Logging.getLogger(GuiUtilities.class);

  private static final Insets NULL_MARGIN = new Insets(0, 0, 0, 0);

  /**
   * Background for mandatory inputs that are enabled (and, for text components, editable); the
   * second color is used otherwise.
   */
  public final static Color COLOR_MANDATORY_BG = new Color(255, 243, 180);
  public final static Color COLOR_MANDATORY_NON_EDITABLE_BG = new Color(206, 199, 162);

  public static final String ACTION_DIALOG_ELIPSE = "...";

  /**
   * A single no-op action with the empty icon. createTitlePanel(JLabel) uses it, so a panel with
   * no actions of its own still gets a toolbar with one blank button.
   */
  private static Action[] dummyActions;
  static {
    final Action dummyAction = new AbstractAction(null, IMenuConstants.EMPTY_ICON) {
      public void actionPerformed(final ActionEvent e) {
        // dummy action do nothing
      }
    };
    dummyActions = new Action[] { dummyAction };
  }

  /**
   * No instances of this class should be created
   */
  private GuiUtilities() {
    // Throws even when invoked by reflection, so no instance can exist.
    throw new UnreachableCodeReachedException();
  }

  /**
   * Returns the default unit increment for scroll bars.
   */
  public static int getDefaultScrollBarUnitIncrement() {
    return 20;
  }

  /**
   * Sets the Cursor for the given Component and the frame that contains the component to the wait
   * cursor
   */
  public static void setWaitCursor(final Component component) {
    setCursor(Cursor.WAIT_CURSOR, component);
  }

  /**
   * Sets the Cursor for the given Component and the frame that contains the component to the
   * default cursor
   */
  public static void setDefaultCursor(final Component component) {
    setCursor(Cursor.DEFAULT_CURSOR, component);
  }

  /**
   * Sets the Cursor for the given Component and the frame that contains the component
   */
  public static void setCursor(final int cursor, final Component component) {
    // Both the component and its frame get the cursor. If no JFrame is found, only the component
    // changes.
    component.setCursor(Cursor.getPredefinedCursor(cursor));
    final JFrame frame = getFrame(component);
    if (frame != null) {
      frame.setCursor(Cursor.getPredefinedCursor(cursor));
    }
  }

  /**
   * Returns the JFrame of a Component
   */
  public static JFrame getFrame(final Component component) {
    // Walks up the parent chain recursively and returns null when neither the component nor any
    // ancestor is a JFrame.
    if (component instanceof JFrame) {
      return (JFrame) component;
    }
    final Container parent = component.getParent();
    if (parent == null) {
      return null;
    }
    return getFrame(parent);
  }

  /**
   * adds a component listener to the window that resizes the window if it becomes smaller as its
   * minimum size. intersection of min size and screensize is calculated
   */
  public static void accountForMinimumSize(final Window window) {
    window.addComponentListener(new ComponentAdapter() {
      @Override
      public void componentResized(final ComponentEvent e) {
        final Window component = (Window) e.getSource();
        // Grows the window back to at least its minimum size, capped by the screen size. For
        // example, minimum 800x600 and screen 1024x700 give 800x600; a window dragged to 700x500
        // is set back to 800x600.
        component.setSize(Dimensions.union(component.getSize(), Dimensions.intersection(
            component.getMinimumSize(),
            net.gallanix.commons.swing.util.GuiUtilities.getScreenSize(window))));
      }
    });
  }

  /**
   * This method sets the Java Swing library language according to the given locale. It should be
   * called before the components are created.
   * 
   * @param locale
   */
  public static void setSwingLocale(final Locale locale) {
    ResourceBundle bundle = null;
    try {
      // getBundle signals a missing bundle by throwing. In that case nothing is changed: neither
      // the default locale nor UIManager.
      bundle = ResourceBundle.getBundle("Swing", locale); //$NON-NLS-1$
    }
    catch (final MissingResourceException e) {
      logger.error("Swing language resource not found for '" + locale + "'", e);
      return;
    }
    if (bundle == null) {
      logger.error("Swing language resource not found for locale '" + locale + "'");
      return;
    }
    // The default locale is set first, then every key of the bundle is copied into UIManager as a
    // string. This has to happen before components are created.
    setDefaultLocale(locale);
    for (final Enumeration enumeration = bundle.getKeys(); enumeration.hasMoreElements();) {
      final String key = (String) enumeration.nextElement();
      final String value = bundle.getString(key);
      UIManager.put(key, value);
    }
  }

  private static void setDefaultLocale(final Locale locale) {
    try {
      // Called through reflection. A RuntimeException from the target is rethrown unchanged; every
      // other failure is only logged.
      final Method setDefaultLocaleMethod =
        JComponent.class.getMethod("setDefaultLocale", new Class[] { Locale.class });
      try {
        setDefaultLocaleMethod.invoke(null, new Object[] { locale });
      }
      catch (final IllegalAccessException e) {
        logger.warn("couldn't JComponent.setDefaultLocale(" + locale + "): ", e);
      }
      catch (final InvocationTargetException e) {
        final Throwable throwable = e.getTargetException();
        if (throwable instanceof RuntimeException) {
          final RuntimeException runTimeException = (RuntimeException) throwable;
          throw runTimeException;
        }
        logger.warn("couldn't JComponent.setDefaultLocale(" + locale + "): ", e); //$NON-NLS-1$ //$NON-NLS-2$
      }
    }
    catch (final NoSuchMethodException e) {
      logger.warn("couldn't JComponent.setDefaultLocale(" + locale + "): ", e); //$NON-NLS-1$ //$NON-NLS-2$
    }
  }

  /**
   * Selects from the given combo box the item with the longest matching string contained in one of
   * the specified patterns. If no matching item was found, no item will be selected. A match is
   * character by character.
   * <p>
   * The equals method of the items in the combo is not used
   * 
   * @param combo
   * @param patterns
   */
  public static void selectBestFittingItem(final JComboBox combo, final String[] patterns) {
    // Items are matched by their toString, so a null item throws. With no match (-1), the current
    // selection is left as it is.
    final String[] strings = new String[combo.getItemCount()];
    for (int i = 0; i < strings.length; i++) {
      strings[i] = combo.getItemAt(i).toString();
    }
    final int index = StringUtilities.findBestFitIndex(strings, patterns);
    if (index != -1) {
      combo.setSelectedIndex(index);
    }
  }

  /**
   * Returns true, if a parent window exists.
   */
  public static boolean hasParentWindow(final Component component) {
    if (component == null) {
      return false;
    }
    // A popup menu is not inside its invoker's parent chain, so the search continues from the
    // invoker.
    if (component instanceof JPopupMenu) {
      return hasParentWindow(((JPopupMenu) component).getInvoker());
    }
    if (component instanceof Window) {
      return true;
    }
    return hasParentWindow(component.getParent());
  }

  public static JPanel createTitlePanel(final JLabel titleLabel) {
    return createTitlePanel(titleLabel, dummyActions);
  }

  /**
   * Create a small title panel with a border and maybe some tool bar buttons
   * 
   * @param titleLabel
   * @param actions
   */
  public static JPanel createTitlePanel(final JLabel titleLabel, final Action[] actions) {

    // Create title

    final Color background = SystemColor.activeCaption;
    titleLabel.setBackground(background);
    titleLabel.setForeground(Color.white);
    titleLabel.setFont(titleLabel.getFont().deriveFont(Font.BOLD));
    titleLabel.setBorder(BorderFactory.createEmptyBorder(0, 3, 0, 1));

    final JPanel titlePanel = new JPanel(new java.awt.BorderLayout());
    final Border border = new ThinRaisedBorder();
    titlePanel.setBorder(border);
    titlePanel.add(titleLabel, java.awt.BorderLayout.CENTER);

    // Calculate title height
    final int height = titlePanel.getPreferredSize().height - 2;
    titlePanel.setMinimumSize(new Dimension(0, height));
    titlePanel.setMaximumSize(new Dimension(1000000, height));

    // Null actions give no toolbar at all; an empty array gives an empty toolbar.
    if (actions != null) {
      final JToolBar toolBar = ToolBarUtilities.createEmptyToolBar();
      toolBar.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 0));
      for (int i = 0; i < actions.length; i++) {
        final AbstractButton button = ToolBarUtilities.createToolBarButton(actions[i]);
        // Zero margins keep the buttons within the fixed title height.
        button.setMargin(NULL_MARGIN);
        toolBar.add(button);
      }
      titlePanel.add(toolBar, java.awt.BorderLayout.EAST);
    }
    return titlePanel;
  }

  public static void setWaitCursor(final Component component, final boolean waitCursor) {
    if (waitCursor) {
      setWaitCursor(component);
    }
    else {
      setDefaultCursor(component);
    }
  }

  public static void revalidateTree(Container container) {
    // Revalidates every container from this one up to the root. Off the event dispatch thread,
    // each step waits until it has run.
    while (container != null) {
      revalidate(container);
      container = container.getParent();
    }
  }

  private static void revalidate(final Container container) {
    invokeOnEventDispatchThread(new Runnable() {
      public void run() {
        container.invalidate();
        container.validate();
        container.repaint();
      }
    });
  }

  public static void invokeOnEventDispatchThread(final Runnable runner) {
    // Runs inline on the event dispatch thread, because invokeAndWait throws an Error when called
    // from it. Interruption and exceptions from runner are rethrown as RuntimeException.
    if (SwingUtilities.isEventDispatchThread()) {
      runner.run();
    }
    else {
      try {
        SwingUtilities.invokeAndWait(runner);
      }
      catch (final InterruptedException e) {
        throw new RuntimeException(e);
      }
      catch (final java.lang.reflect.InvocationTargetException e) {
        throw new RuntimeException(e);
      }
    }
  }

  public static UserDialog createDialog(final Component parentComponent, final IDialogPage dialogPage) {
    return new UserDialog(parentComponent, dialogPage);
  }

  public static void decorateMandatoryInput(final JComponent component) {
    decorateMandatoryInput(component, true);
  }

  public static void decorateMandatoryInput(
      final JComponent component,
      final boolean mindEditability) {
    // Labels and check boxes become bold. Labels keep their own background.
    decorateText(component);
    if (component instanceof JLabel) {
      return;
    }
    decorateBackground(component, mindEditability);
  }

  private static void decorateBackground(final JComponent component, final boolean mindEditability) {
    // Listeners are added on every call, so decorating a component twice registers them twice.
    if (component instanceof JTextComponent && mindEditability) {
      final JTextComponent textComponent = (JTextComponent) component;
      textComponent.addPropertyChangeListener("editable", new PropertyChangeListener() {
        public void propertyChange(final PropertyChangeEvent evt) {
          updateBackgroundColor(textComponent);
        }
      });
    }
    // When editability is minded, text components also take their editable state into account
    // here; other components check only isEnabled.
    component.addPropertyChangeListener("enabled", new PropertyChangeListener() {

      public void propertyChange(final PropertyChangeEvent evt) {
        updateBackgroundColor(component, mindEditability);
      }

    });
    updateBackgroundColor(component, mindEditability);
  }

  private static void updateBackgroundColor(final JComponent component, final boolean mindEditability) {
    if (component instanceof JTextComponent && mindEditability) {
      updateBackgroundColor((JTextComponent) component);
    }
    else {
      updateBackgroundColor(component);
    }
  }

  private static void decorateText(final JComponent component) {
    if (component instanceof JLabel || component instanceof JCheckBox) {
      component.setFont(component.getFont().deriveFont(Font.BOLD));
    }
  }

  private static void updateBackgroundColor(final JTextComponent textComponent) {
    textComponent.setBackground(textComponent.isEditable() && textComponent.isEnabled()
      ? COLOR_MANDATORY_BG
      : COLOR_MANDATORY_NON_EDITABLE_BG);
  }

  private static void updateBackgroundColor(final JComponent component) {
    component.setBackground(component.isEnabled()
      ? COLOR_MANDATORY_BG
      : COLOR_MANDATORY_NON_EDITABLE_BG);
  }

  public static void setCursorRecursiveDownwards(
      final Component component,
      final CursorId cursorId) {
    final Cursor cursor = CursorProvider.getInstance().getCursor(cursorId);
    setCursorRecursiveDownwards(component, cursor);
  }

  /**
   * Sets the cursor on the component and on every descendant, however deeply nested.
   */
  public static void setCursorRecursiveDownwards(final Component component, final Cursor cursor) {
    component.setCursor(cursor);
    if (component instanceof Container) {
      final Container container = (Container) component;
      final Component[] components = container.getComponents();
      for (int i = 0; i < components.length; i++) {
        setCursorRecursiveDownwards(components[i], cursor);
      }
    }
  }

  public static void toFront(Component component) {
    // A component with no window is ignored.
    final Window window = getWindowForComponent(component);
    if (window != null) {
      window.toFront();
    }

  }

}
