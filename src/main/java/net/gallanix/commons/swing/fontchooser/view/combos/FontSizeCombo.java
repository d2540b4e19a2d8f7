/*
 * Offers common font sizes in an editable combo box and binds its value to a FontModel's size in
 * both directions. Typed text is parsed. A positive whole number goes to the model; anything else
 * makes the combo show the model's size again.
 */
package net.gallanix.commons.swing.fontchooser.view.combos;

import javax.swing.JComboBox;
import javax.swing.JComponent;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.fontchooser.model.FontModel;
import net.gallanix.commons.swing.fontchooser.view.IFontDialogProperties;

/** Editable combo of font sizes, bound two-way to the size of a font model. */
public class FontSizeCombo {

  /**
   * Preset choices only; since the combo is editable, any other positive size can be typed.
   */
  private static final Integer[] SIZES = { 6, 7, 8, 9, 10, 11, 12, 14, 16, 18, 20, 22, 24, 28, 32, 36, 48, 72 };

  private final JComboBox<Integer> comboBox = new JComboBox<Integer>(SIZES);

  public FontSizeCombo(final FontModel model, IFontDialogProperties properties) {
    Ensure.ensureArgumentNotNull(model);
    Ensure.ensureArgumentNotNull(properties);
    comboBox.setEditable(true);
    comboBox.setSelectedItem(model.getFontSize());
    comboBox.addActionListener(e -> {
      Object item = comboBox.getSelectedItem();
      try {
        // Items picked from the list are Integers, while typed text arrives as a string. So " 14 "
        // becomes 14, and "abc" throws and falls back.
        int size = item instanceof Integer ? (Integer) item : Integer.parseInt(String.valueOf(item).trim());
        // Zero and negative sizes fall back to the model's size as well.
        if (size > 0) {
          model.setFontSize(size);
          return;
        }
      }
      catch (NumberFormatException ex) {
        // invalid input: fall through and show the model's size again
      }
      comboBox.setSelectedItem(model.getFontSize());
    });
    model.addChangeListener(() -> comboBox.setSelectedItem(model.getFontSize()));
  }

  public JComponent getContent() {
    return comboBox;
  }
}
