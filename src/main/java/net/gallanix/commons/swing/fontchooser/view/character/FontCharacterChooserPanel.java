/*
 * Lists the characters the model's font can show in a wrapping grid and keeps the model's
 * character in step with the list selection. The list is built once in the constructor by scanning
 * code points upward from space, so later font changes do not alter it. A double click on a
 * selected cell, or Enter while the list has focus, notifies the panel's own action listeners.
 */
package net.gallanix.commons.swing.fontchooser.view.character;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import net.gallanix.commons.core.util.Ensure;

/**
 * Grid of the characters the model's font can show; selecting one sets it in the model, a double
 * click (or Enter) also notifies the action listeners.
 */
public class FontCharacterChooserPanel {

  /**
   * The upper end of the scan, which is the largest value a char can hold.
   */
  private static final int MAX_CHARACTER = 0xFFFF;
  /**
   * Caps the list at 2048 entries, so a font with more displayable characters shows only the first
   * 2048 by code.
   */
  private static final int MAX_CHARACTERS = 2048;

  private final JList<Character> list;
  private final JScrollPane content;
  private final List<ActionListener> actionListeners = new ArrayList<ActionListener>();

  public FontCharacterChooserPanel(final FontCharacterChooserModel model) {
    Ensure.ensureArgumentNotNull(model);
    // A 20-point copy of the model's font, used both to test glyphs and to draw the cells.
    Font font = model.getFontModel().getFont().deriveFont(20f);
    DefaultListModel<Character> characters = new DefaultListModel<Character>();
    // Starts at 32 to skip the lower control range and stops at 0xFFFF or at the cap, whichever
    // comes first.
    for (int code = 32; code <= MAX_CHARACTER && characters.size() < MAX_CHARACTERS; ++code) {
      // isISOControl also removes 0x7F to 0x9F, which lie above the starting point.
      if (font.canDisplay(code) && !Character.isISOControl(code)) {
        characters.addElement(Character.valueOf((char) code));
      }
    }
    list = new JList<Character>(characters);
    list.setFont(font);
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    list.setLayoutOrientation(JList.HORIZONTAL_WRAP);
    // With HORIZONTAL_WRAP, -1 fits as many 32-pixel cells into a row as the width allows.
    list.setVisibleRowCount(-1);
    list.setFixedCellWidth(32);
    list.setFixedCellHeight(32);
    // A character that is not in the list leaves nothing selected.
    list.setSelectedValue(Character.valueOf(model.getCharacter()), true);
    list.addListSelectionListener(e -> {
      // Skips the null value that appears when the selection is cleared.
      if (list.getSelectedValue() != null) {
        model.setCharacter(list.getSelectedValue().charValue());
      }
    });
    list.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        // A double click only counts when a cell is selected.
        if (e.getClickCount() == 2 && list.getSelectedValue() != null) {
          fireActionPerformed();
        }
      }
    });
    // Fires only while the list itself has focus.
    list.registerKeyboardAction(e -> fireActionPerformed(),
        javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ENTER, 0),
        JComponent.WHEN_FOCUSED);
    content = new JScrollPane(list);
    content.setPreferredSize(new java.awt.Dimension(460, 300));
  }

  private void fireActionPerformed() {
    ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "characterChosen"); //$NON-NLS-1$
    // Notification runs over a copy, so listeners may add listeners while being called.
    for (ActionListener listener : new ArrayList<ActionListener>(actionListeners)) {
      listener.actionPerformed(event);
    }
  }

  public void addActionListener(ActionListener listener) {
    actionListeners.add(listener);
  }

  public JComponent getContent() {
    return content;
  }

  public void requestFocus() {
    list.requestFocusInWindow();
  }
}
