/*
 * Builds the shortcuts panel beside a file chooser: a toolbar with add, delete, alias field and
 * set buttons above a list backed by the preference manager's ShortcutsList. Selecting a shortcut
 * fills the alias field and points the chooser at its file or directory, while the set button or
 * Enter writes the alias back by replacing that list entry. A ModificationListener tracks list
 * changes, and when the chooser leaves its ancestor hierarchy the list is saved to preferences
 * only if it changed. setGUI must run before addListeners, which uses list and aliasField.
 */
package de.gallanix.lib.gui.filechooser.shortcuts;

import de.gallanix.lib.gui.filechooser.preferences.IShortcutsPreferenceManager;
import de.gallanix.lib.gui.resources.LibGuiResources;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.filechooser.chooser.IFileChooser;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;
import net.gallanix.commons.swing.toolbar.ToolBarBuilder;

public class ShortcutsAccessory {
  private final IFileChooser chooser;
  private JList list;
  private JTextField aliasField;
  private final ShortcutsList shortcutsList;
  private final ModificationListener modificationListener;
  private final IShortcutsPreferenceManager shortcutsPreference;
  private JComponent content;

  public ShortcutsAccessory(IFileChooser chooser, IShortcutsPreferenceManager shortcutsPreference) {
    Ensure.ensureArgumentNotNull(chooser);
    Ensure.ensureArgumentNotNull(shortcutsPreference);
    this.chooser = chooser;
    this.shortcutsPreference = shortcutsPreference;
    this.shortcutsList = shortcutsPreference.getShortcutsList();
    setGUI();
    addListeners();
    // Created after addListeners; the ancestor listener reads this field only when an event fires,
    // which is after construction completes.
    this.modificationListener = new ModificationListener();
    shortcutsList.addChangeListener(modificationListener);
  }

  private static final String getMessage(String key) {
    return LibGuiResources.getInstance().getString(key);
  }

  /**
   * Sets the Swing components with the appropriate listeners.
   */
  private void setGUI() {
    // create list and its listener.
    list = new JList(new ShortcutsListListModel(shortcutsList)) {
      @Override
      public String getToolTipText(MouseEvent me) {
        if (shortcutsList.getSize() == 0) {
          return null;
        }
        Point p = me.getPoint();
        // Points below the last cell get no tooltip, since locationToIndex would otherwise snap
        // them to the last row.
        Rectangle r = list.getCellBounds(shortcutsList.getSize() - 1, shortcutsList.getSize() - 1);
        int lastRectBaseline = r.y + r.height;
        if (lastRectBaseline < p.y) {
          return null;
        }
        int index = list.locationToIndex(p);
        if (index == -1) {
          return null;
        }
        // create the tool tip
        Shortcut shortcut = shortcutsList.getShortcut(index);
        String path = shortcut.getFile().getAbsolutePath();
        // With an alias the path is always returned; without one, it is returned only when its
        // pixel width in the list font exceeds the visible width, e.g. 420 px against 300 px gives
        // a tooltip, 250 px gives none.
        if (shortcut.hasAlias()) {
          return path;
        }
        else {
          FontMetrics fm = list.getFontMetrics(list.getFont());
          int textWidth = fm.stringWidth(path);
          if (textWidth <= list.getVisibleRect().width) {
            return null;
          }
          return path;
        }
      }
    };
    list.setCellRenderer(new ShortcutListCellRenderer(chooser));
    // create the toolbar buttons
    SmartAction addAction = new SmartAction(
        LibGuiResources.getInstance().getImageIcon("ShortcutsAccessory/New.gif")) { //$NON-NLS-1$
      @Override
      protected void execute(Component parentComponent) {
        // Uses the selected file, or the current directory when no file is selected, as an
        // absolute path; selecting the returned index then fires the selection listener, which
        // fills the alias field.
        File file = chooser.getSelectedFile();
        File path;
        if (file != null) {
          path = file.getAbsoluteFile();
        }
        else {
          File dir = chooser.getCurrentDirectory();
          path = dir.getAbsoluteFile();
        }
        final int index = shortcutsList.add(new Shortcut(path));
        list.setSelectedIndex(index);
      }
    };
    addAction.setToolTipText(getMessage("ShortcutDialog.AddTooltip")); //$NON-NLS-1$
    SmartAction deleteAction = new DeleteShortcutAction(list, shortcutsList);
    SmartAction setAction = new SetAliasAction(list, this);
    setAction.setToolTipText(getMessage("ShortcutDialog.SetTooltip")); //$NON-NLS-1$
    // create the textfeld
    aliasField = new JTextField(10);
    // Capping the maximum size at the preferred ten-column size keeps the toolbar from stretching
    // the field.
    aliasField.setMaximumSize(aliasField.getPreferredSize());
    // build the panel
    ToolBarBuilder builder = new ToolBarBuilder();
    builder.add(new JLabel(getMessage("ShortcutDialog.Titel"))); //$NON-NLS-1$
    builder.addSeparator(new Dimension(LayoutUtilities.getDpiAdjusted(6), 0));
    builder.add(addAction);
    builder.add(deleteAction);
    builder.addSeparator();
    builder.add(new JLabel(getMessage("ShortcutDialog.aliasTextLabel.text"))); //$NON-NLS-1$
    builder.add(aliasField);
    builder.add(setAction);
    final JPanel panel = new JPanel(new GridDialogLayout(1,
        false,
        LayoutUtilities.getComponentSpacing(),
        LayoutUtilities.getDpiAdjusted(2)));
    panel.add(builder.getToolBar(), GridDialogLayoutData.FILL_HORIZONTAL);
    panel.add(new JScrollPane(list), GridDialogLayoutData.FILL_BOTH);
    panel.setBorder(new EmptyBorder(0, LayoutUtilities.getDpiAdjusted(6), 0, 0));
    content = panel;
  }

  public JComponent getContent() {
    return content;
  }

  /**
   * Adds listeners to the chooser and the list.
   */
  private void addListeners() {
    chooser.addAncestorListener(new AncestorListener() {
      public void ancestorRemoved(AncestorEvent event) {
        // Saves only when the list changed, clearing the flag first so a later removal without new
        // edits does not write again.
        if (modificationListener.isModified()) {
          modificationListener.setModified(false);
          saveShortcuts();
        }
      }

      public void ancestorAdded(AncestorEvent event) {
        // do nothing
      }

      public void ancestorMoved(AncestorEvent event) {
        // do nothing
      }
    });
    list.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent event) {
        int selectedIndex = list.getSelectedIndex();
        if (selectedIndex == -1) {
          aliasField.setText(""); //$NON-NLS-1$
          return;
        }
        Shortcut shortcut = shortcutsList.getShortcut(selectedIndex);
        String alias = shortcut.getAlias();
        File file = shortcut.getFile();
        String aliasText = alias;
        // A non-black color is shown as color string, '#', alias, the same form setAlias parses
        // back; black shortcuts show only the alias.
        if (!shortcut.getColor().equals(Color.BLACK)) {
          aliasText = shortcut.getColorString() + '#' + alias;
        }
        aliasField.setText(aliasText);
        // A regular file is selected directly; anything else is treated as a directory, which the
        // chooser enters while clearing its file selection.
        if (file.isFile()) {
          chooser.setSelectedFile(file);
        }
        else {
          chooser.setCurrentDirectory(file);
          chooser.setSelectedFile(null);
        }
      }
    });
    aliasField.addKeyListener(new KeyAdapter() {
      @Override
      public void keyPressed(KeyEvent ke) {
        if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
          setAlias();
        }
      }
    });
  }

  /**
   * Saves the shortcuts.
   */
  private void saveShortcuts() {
    shortcutsPreference.setShortcutsList(shortcutsList);
  }

  /**
   * Sets the alias for the currently selected shortcut.
   */
  public void setAlias() {
    // Without a selection nothing changes and focus goes back to the list.
    int index = list.getSelectedIndex();
    if (index == -1) {
      list.requestFocus();
      return;
    }
    final Shortcut shortcut = shortcutsList.getShortcut(index);
    final String text = aliasField.getText().trim();
    // Blank text replaces the shortcut with one built from its file alone, dropping alias and
    // color.
    if (text.length() == 0) {
      shortcutsList.replace(index, new Shortcut(shortcut.getFile()));
      return;
    }
    Color color = Color.BLACK;
    String alias = text;
    // Text before the first '#' is parsed as the color and everything after it is the alias, e.g.
    // 'a#b#c' gives color from 'a' and alias 'b#c'; without '#' the whole text is the alias in
    // black.
    final int hashIndex = text.indexOf('#');
    if (hashIndex != -1) {
      alias = text.substring(hashIndex + 1);
      color = ShortcutConverter.parseColor(text.substring(0, hashIndex));
    }
    shortcutsList.replace(index, new Shortcut(alias, shortcut.getFile(), color));
  }
}
