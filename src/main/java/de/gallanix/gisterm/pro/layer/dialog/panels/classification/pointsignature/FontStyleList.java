/*
 * Shows every FontStyle in a scrollable list and keeps the list selection and a FontModel's style
 * in step. Each entry is rendered as a localized name, chosen by a visitor over the style.
 * Selecting an entry sets that style on the model, and any change to the model re-selects the
 * matching entry.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature;

import de.gallanix.lib.gui.resources.LibGuiResources;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.text.font.FontStyle;
import net.gallanix.commons.core.text.font.IFontStyleVisitor;
import net.gallanix.commons.swing.fontchooser.model.FontModel;

public class FontStyleList {
  private final JComponent content;

  public FontStyleList(final FontModel fontModel) {
    final JList list = new JList(FontStyle.values());
    // One visible row per style, so the list shows every style without scrolling.
    list.setVisibleRowCount(FontStyle.values().length);
    list.setCellRenderer(new DefaultListCellRenderer() {
      @Override
      public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // A one-element array lets the anonymous visitor hand its result back, since it can only
        // capture effectively final locals.
        final String[] name = new String[1];
        FontStyle style = (FontStyle) value;
        style.accept(new IFontStyleVisitor() {
          @Override
          public void visitPlainFontStyle(FontStyle fontStyle) {
            name[0] = LibGuiResources.getInstance().getString("FontChooser.Regular"); //$NON-NLS-1$
          }

          @Override
          public void visitBoldFontStyle(FontStyle fontStyle) {
            name[0] = LibGuiResources.getInstance().getString("FontChooser.Bold"); //$NON-NLS-1$
          }

          @Override
          public void visitItalicFontStyle(FontStyle fontStyle) {
            name[0] = LibGuiResources.getInstance().getString("FontChooser.Italic"); //$NON-NLS-1$
          }

          @Override
          public void visitBoldItalicFontStyle(FontStyle fontStyle) {
            name[0] = LibGuiResources.getInstance().getString("FontChooser.BoldItalic"); //$NON-NLS-1$
          }

        });
        // Passes the localized name in place of the enum value, so the default renderer shows that
        // text.
        return super.getListCellRendererComponent(list, name[0], index, isSelected, cellHasFocus);
      }

    });
    list.addListSelectionListener(new ListSelectionListener() {
      @Override
      public void valueChanged(ListSelectionEvent e) {
        FontStyle fontStyle = (FontStyle) list.getSelectedValue();
        // The selected value is null when the selection is cleared. Returning early leaves the
        // model's style as it was.
        if (fontStyle == null) {
          return;
        }
        fontModel.setFontStyle(fontStyle);
      }
    });
    fontModel.addChangeListener(new IChangeListener() {

      @Override
      public void stateChanged() {
        // The second argument scrolls the list so the selected entry is visible.
        list.setSelectedValue(fontModel.getFontStyle(), true);
      }
    });

    JScrollPane scrollPane = new JScrollPane(list);
    this.content = scrollPane;
  }

  public JComponent getContent() {
    return content;
  }

}
