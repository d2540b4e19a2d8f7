/*
 * Shows the font families installed in the local graphics environment in a combo box and keeps its
 * selection and a FontModel's family name in step in both directions. When the dialog properties
 * ask for it, each list entry is drawn in its own family. The combo's selection is first set from
 * the model. After that, user choices flow into the model and model changes flow back into the
 * combo.
 */
package net.gallanix.commons.swing.fontchooser.view.combos;

import java.awt.Component;
import java.awt.Font;
import java.awt.GraphicsEnvironment;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.fontchooser.model.FontModel;
import net.gallanix.commons.swing.fontchooser.view.IFontDialogProperties;

/** Combo of the installed font families, bound two-way to the family of a font model. */
public class FontFamilyCombo {

  /**
   * Filled once, when the object is built; families installed later do not appear.
   */
  private final JComboBox<String> comboBox = new JComboBox<String>(GraphicsEnvironment
      .getLocalGraphicsEnvironment()
      .getAvailableFontFamilyNames());

  public FontFamilyCombo(final FontModel model, IFontDialogProperties properties) {
    Ensure.ensureArgumentNotNull(model);
    Ensure.ensureArgumentNotNull(properties);
    if (properties.isDisplaySelectedFontInControlsEnabled()) {
      comboBox.setRenderer(new DefaultListCellRenderer() {
        @Override
        public Component getListCellRendererComponent(
            JList<?> list,
            Object value,
            int index,
            boolean isSelected,
            boolean cellHasFocus) {
          Component component = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
          if (value != null) {
            // Uses the list's font size so a preview entry keeps the height of plain entries; with
            // a 12-point list font, for example, the entry "Serif" is drawn in plain Serif at 12.
            component.setFont(new Font((String) value, Font.PLAIN, list.getFont().getSize()));
          }
          return component;
        }
      });
    }
    // Done before the action listener is added, so this initial selection does not write back into
    // the model.
    comboBox.setSelectedItem(model.getFontFamilyName());
    comboBox.addActionListener(e -> {
      // The guard keeps a null selection from ever reaching the model.
      if (comboBox.getSelectedItem() != null) {
        model.setFontFamilyName((String) comboBox.getSelectedItem());
      }
    });
    model.addChangeListener(() -> comboBox.setSelectedItem(model.getFontFamilyName()));
  }

  public JComponent getContent() {
    return comboBox;
  }
}
