/*
 * Builds the editing panel for a FontModel: family and size combos, a style combo with German
 * labels, and a preview, with a row of controls above the preview. Every control writes to the
 * same model, and the style combo and the preview also listen to it, so a change from any control
 * reaches the others through the model's events.
 */
package net.gallanix.commons.swing.fontchooser.view;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import net.gallanix.commons.core.text.font.FontStyle;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.fontchooser.model.FontModel;
import net.gallanix.commons.swing.fontchooser.view.combos.FontFamilyCombo;
import net.gallanix.commons.swing.fontchooser.view.combos.FontSizeCombo;

/** Family, style and size of a font model, with a preview. */
public class FontChooserPanel {

  private final JPanel content = new JPanel(new BorderLayout(0, 5));

  public FontChooserPanel(final FontModel model) {
    Ensure.ensureArgumentNotNull(model);
    // This lambda makes isDisplaySelectedFontInControlsEnabled always return true for both combos.
    IFontDialogProperties properties = () -> true;
    final JComboBox<FontStyle> styleCombo = new JComboBox<FontStyle>(FontStyle.values());
    styleCombo.setRenderer(new DefaultListCellRenderer() {
      @Override
      public Component getListCellRendererComponent(
          JList<?> list,
          Object value,
          int index,
          boolean isSelected,
          boolean cellHasFocus) {
        // Shows each style by its German name in place of the enum's own text.
        return super.getListCellRendererComponent(list, getStyleName((FontStyle) value), index, isSelected,
            cellHasFocus);
      }
    });
    styleCombo.setSelectedItem(model.getFontStyle());
    styleCombo.addActionListener(e -> {
      // A null selection is skipped.
      if (styleCombo.getSelectedItem() != null) {
        model.setFontStyle((FontStyle) styleCombo.getSelectedItem());
      }
    });
    final JLabel preview = new JLabel("AaBbYyZz 123", SwingConstants.CENTER); //$NON-NLS-1$
    // A fixed preferred size of 250 by 60 pixels, set before any font is applied.
    preview.setPreferredSize(new Dimension(250, 60));
    preview.setBorder(BorderFactory.createEtchedBorder());
    preview.setFont(model.getFont());
    // Selecting in the combo here fires its action listener, which sets the same style again, and
    // FontModel drops that equal value, so no loop results.
    model.addChangeListener(() -> {
      styleCombo.setSelectedItem(model.getFontStyle());
      preview.setFont(model.getFont());
    });
    JPanel controls = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
    controls.add(new JLabel("Schriftart:")); //$NON-NLS-1$
    controls.add(new FontFamilyCombo(model, properties).getContent());
    controls.add(new JLabel("Stil:")); //$NON-NLS-1$
    controls.add(styleCombo);
    controls.add(new JLabel("Größe:")); //$NON-NLS-1$
    controls.add(new FontSizeCombo(model, properties).getContent());
    content.add(controls, BorderLayout.NORTH);
    content.add(preview, BorderLayout.CENTER);
  }

  /**
   * Package-private so FontChooserButton shows the same names. Null gives an empty string, and
   * PLAIN or any other constant gives "Normal".
   */
  static String getStyleName(FontStyle style) {
    if (style == null) {
      return ""; //$NON-NLS-1$
    }
    switch (style) {
      case BOLD:
        return "Fett"; //$NON-NLS-1$
      case ITALIC:
        return "Kursiv"; //$NON-NLS-1$
      case BOLD_ITALIC:
        return "Fett kursiv"; //$NON-NLS-1$
      default:
        return "Normal"; //$NON-NLS-1$
    }
  }

  public JComponent getContent() {
    return content;
  }
}
