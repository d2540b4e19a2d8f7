/*
 * Adapts a color chooser button to the selector interface. The shared ColorModel holds the color:
 * the button edits it, and setColor and getColor read and write it directly. Each button action
 * fires a selector change event.
 */
package de.gallanix.cadenza.diag.dialog.selector;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

import net.gallanix.commons.swing.color.widgets.ColorChooserButton;
import net.gallanix.commons.swing.color.widgets.ColorModel;
import net.gallanix.commons.swing.color.widgets.DefaultColorChooserConfiguration;

public class ColorSelector extends Selector {

  private final ColorModel colorModel;
  private final ColorChooserButton button;

  public ColorSelector() {
    // Passing null leaves the ColorModel's own initial color in place.
    this(null);
  }

  private ColorSelector(Color color) {
    this.colorModel = new ColorModel();
    if (color != null) {
      this.colorModel.setColor(color);
    }
    this.button = new ColorChooserButton(colorModel, new DefaultColorChooserConfiguration(true));
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        fireSelectorChangedEvent();
      }
    } );
  }

  public JComponent getColorButton() {
    return button.getContent();
  }
  
  /**
   * Changes the model directly. Nothing here fires a selector change event for it.
   */
  public void setColor(Color color) {
    this.colorModel.setColor(color);
  }

  public Color getColor() {
    return this.colorModel.getColor();
  }
}
