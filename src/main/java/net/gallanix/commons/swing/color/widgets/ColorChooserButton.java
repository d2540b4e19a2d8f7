/*
 * Wraps a JButton whose icon paints the model's current colour as a swatch at paint time. A click
 * opens a JColorChooser seeded with that colour. Only a confirmed choice is written to the model,
 * and the registered action listeners are then told, in that order. Any model change, whatever its
 * source, repaints the button, which keeps the swatch in line with the model.
 */
package net.gallanix.commons.swing.color.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JColorChooser;

import net.gallanix.commons.core.util.Ensure;

/**
 * Button showing the colour of a {@link ColorModel}; a click opens a colour chooser, and a chosen
 * colour is written into the model and reported to the action listeners.
 */
public class ColorChooserButton {

  private static final int ICON_WIDTH = 24;
  private static final int ICON_HEIGHT = 12;

  private final ColorModel model;
  private final DefaultColorChooserConfiguration configuration;
  private final JButton button = new JButton();
  private final List<ActionListener> actionListeners = new ArrayList<ActionListener>();

  public ColorChooserButton(ColorModel model) {
    this(model, new DefaultColorChooserConfiguration());
  }

  public ColorChooserButton(ColorModel model, DefaultColorChooserConfiguration configuration) {
    Ensure.ensureArgumentNotNull(model);
    Ensure.ensureArgumentNotNull(configuration);
    this.model = model;
    this.configuration = configuration;
    button.setIcon(new Icon() {
      @Override
      public void paintIcon(Component c, Graphics g, int x, int y) {
        // A null colour leaves the swatch unfilled, so only the frame is drawn. On a disabled
        // button the fill uses the background, hiding the colour.
        Color color = ColorChooserButton.this.model.getColor();
        if (color != null) {
          g.setColor(c.isEnabled() ? color : c.getBackground());
          g.fillRect(x, y, ICON_WIDTH, ICON_HEIGHT);
        }
        g.setColor(c.isEnabled() ? Color.BLACK : Color.GRAY);
        // Size minus one because drawRect covers one pixel more than its arguments; this keeps the
        // frame inside the 24 by 12 icon.
        g.drawRect(x, y, ICON_WIDTH - 1, ICON_HEIGHT - 1);
      }

      @Override
      public int getIconWidth() {
        return ICON_WIDTH;
      }

      @Override
      public int getIconHeight() {
        return ICON_HEIGHT;
      }
    });
    button.addActionListener(e -> chooseColor());
    // Without this repaint, the swatch would keep the old colour until the button happened to be
    // redrawn.
    model.addChangeListener(() -> button.repaint());
  }

  private void chooseColor() {
    Color color = JColorChooser.showDialog(button, configuration.getTitle(), model.getColor(),
        configuration.isTransparencySelectionEnabled());
    // A null result means the dialog was cancelled, and neither the model nor the listeners are
    // touched.
    if (color == null) {
      return;
    }
    model.setColor(color);
    ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "colorChosen"); //$NON-NLS-1$
    // Iterates over a copy so a listener can register further listeners during notification. The
    // event source is this wrapper, not the inner button.
    for (ActionListener listener : new ArrayList<ActionListener>(actionListeners)) {
      listener.actionPerformed(event);
    }
  }

  public ColorModel getModel() {
    return model;
  }

  public AbstractButton getContent() {
    return button;
  }

  public void setEnabled(boolean enabled) {
    button.setEnabled(enabled);
  }

  public void addActionListener(ActionListener listener) {
    actionListeners.add(listener);
  }
}
