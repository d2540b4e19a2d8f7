/*
 * Shows the current font in a titled panel with a sample label and a button that opens a font
 * chooser. When the chooser closes without cancel and with a different font, setFont stores it and
 * restyles the sample, then a selector change is fired. The no-argument constructor starts with a
 * null font.
 */
package de.gallanix.cadenza.diag.dialog.selector;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.fontchooser.model.FontModel;
import net.gallanix.commons.swing.fontchooser.view.FontChooserDialog;

/**
 * Font select dialog
 */
public class FontSelector extends Selector {
  private final JPanel panel;
  /**
   * Current selection; starts as the constructor argument, possibly null, and afterwards changes
   * only through setFont.
   */
  private Font font;
  private final JButton fontButton;
  private final JLabel exampleLabel;

  public FontSelector() {
    this(null);
  }

  public FontSelector(final Font font) {
    exampleLabel = new JLabel(getText("visualizer.fontExample")); //$NON-NLS-1$
    this.font = font;
    panel = new JPanel(new BorderLayout());
    panel.setBorder(new TitledBorder(getText("visualizer.font")));//$NON-NLS-1$

    exampleLabel.setFont(font);
    fontButton = new JButton(new SmartAction(getText("visualizer.changeButton")) {//$NON-NLS-1$
      @Override
      protected void execute(final Component parentComponent) {
        // The chooser opens on the selector's current font, which may differ from the one given to
        // the constructor.
        final FontModel fontModel = new FontModel(FontSelector.this.font);
        final FontChooserDialog dialog = new FontChooserDialog(parentComponent, fontModel);
        dialog.show();
        // No event on cancel or when the chosen font equals the current one; a null current font
        // counts as different, since equals(null) is false.
        if (!dialog.isCanceled() && !fontModel.getFont().equals(FontSelector.this.font)) {
          FontSelector.this.setFont(fontModel.getFont());
          FontSelector.this.fireSelectorChangedEvent();
        }
      }
    });

    final JPanel innerPanel = new JPanel(new BorderLayout());
    innerPanel.setBorder(new EmptyBorder(3, 3, 3, 3));
    innerPanel.add(new JLabel(getText("visualizer.currentFont") + ": "), BorderLayout.WEST); //$NON-NLS-1$ //$NON-NLS-2$
    innerPanel.add(exampleLabel, BorderLayout.CENTER);
    // The button sits on top, with the current-font caption to the left of the sample label below
    // it.
    innerPanel.add(fontButton, BorderLayout.NORTH);

    panel.add(innerPanel, BorderLayout.CENTER);
  }

  public JComponent getSelectionComponent() {
    return panel;
  }

  public Font getFont() {
    return font;
  }

  public void setFont(final Font font) {
    this.font = font;
    exampleLabel.setFont(font);
    // Marks the label for relayout, since a new font can change its size.
    exampleLabel.invalidate();
  }

}
