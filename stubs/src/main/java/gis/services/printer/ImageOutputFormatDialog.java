// Stand-in for the map engine (GISterm): asks for image format and resolution.
package gis.services.printer;

import de.gallanix.lib.image.ImageFileFormat;
import de.gallanix.lib.image.ImageOutputFormatOptions;
import de.gallanix.lib.image.ImageResolution;

import gis.gisterm.GisTerm;

import java.awt.Component;
import java.awt.GridLayout;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class ImageOutputFormatDialog {

  private final Component parent;
  private final JComboBox<ImageFileFormat> formats;
  private final JComboBox<ImageResolution> resolutions = new JComboBox<ImageResolution>(ImageResolution.getAll());
  private ImageOutputFormatOptions outputFormat;

  private ImageOutputFormatDialog(Component parent, ImageFileFormat[] fileFormats) {
    this.parent = parent;
    this.formats = new JComboBox<ImageFileFormat>(fileFormats);
  }

  public static ImageOutputFormatDialog createFor(GisTerm gisTerm, ImageFileFormat[] fileFormats) {
    return new ImageOutputFormatDialog(gisTerm == null ? null : gisTerm.getSelectedGisView(), fileFormats);
  }

  public void show() {
    JPanel panel = new JPanel(new GridLayout(2, 2, 4, 4));
    panel.add(new JLabel("Format:"));
    panel.add(formats);
    panel.add(new JLabel("Auflösung:"));
    panel.add(resolutions);
    int answer = JOptionPane.showConfirmDialog(parent, panel, "Bildformat", JOptionPane.OK_CANCEL_OPTION);
    outputFormat = answer == JOptionPane.OK_OPTION
        ? new ImageOutputFormatOptions((ImageResolution) resolutions.getSelectedItem(),
            (ImageFileFormat) formats.getSelectedItem())
        : null;
  }

  /** null when the dialog was cancelled. */
  public ImageOutputFormatOptions getOutputFormat() {
    return outputFormat;
  }
}
