/*
 * Shows a thumbnail of the file selected in a file chooser. It listens to the chooser's property
 * changes, rebuilds the thumbnail when the selected file changes, clears it when the selection is
 * cleared, and repaints; paintComponent centers the stored icon.
 */
package de.gallanix.tools.configure;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;

/**
 * Vorschau des im Dateidialog gewählten Bildes, auf 90 Pixel Breite verkleinert.
 */
public class ImagePreview extends JComponent implements PropertyChangeListener {

  private static final int PREVIEW_WIDTH = 90;
  private ImageIcon thumbnail;

  public ImagePreview(JFileChooser chooser) {
    setPreferredSize(new Dimension(PREVIEW_WIDTH + 10, 50));
    chooser.addPropertyChangeListener(this);
  }

  @Override
  public void propertyChange(PropertyChangeEvent event) {
    if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(event.getPropertyName())) {
      final File file = (File) event.getNewValue();
      thumbnail = file == null ? null : createThumbnail(file);
      repaint();
    }
  }

  private static ImageIcon createThumbnail(File file) {
    final ImageIcon icon = new ImageIcon(file.getPath());
    if (icon.getIconWidth() > PREVIEW_WIDTH) {
      // Width 90 with height -1 keeps the aspect ratio, so a 360 by 240 image becomes 90 by 60;
      // narrower images keep their own size.
      return new ImageIcon(icon.getImage().getScaledInstance(PREVIEW_WIDTH, -1, Image.SCALE_DEFAULT));
    }
    return icon;
  }

  @Override
  protected void paintComponent(Graphics g) {
    if (thumbnail != null) {
      // Clamped at 0 so an icon larger than the component starts at the left or top edge instead
      // of at a negative offset.
      final int x = Math.max(0, getWidth() / 2 - thumbnail.getIconWidth() / 2);
      final int y = Math.max(0, getHeight() / 2 - thumbnail.getIconHeight() / 2);
      thumbnail.paintIcon(this, g, x, y);
    }
  }
}
