// Stand-in for the map engine (GISterm): file choosers of the map client.
package gis.gisterm.xawt;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

public class GUITools {

  private static final FileNameExtensionFilter DML_FILTER = new FileNameExtensionFilter("Diagramme (*.dml)", "dml");

  /** null when cancelled. */
  public static File getDmlInputFile(Component parent) {
    JFileChooser chooser = new JFileChooser();
    chooser.setFileFilter(DML_FILTER);
    return chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION ? chooser.getSelectedFile() : null;
  }

  public static File getDMLOutputFile(Component parent, String defaultName) {
    String path = chooseOutput(parent, defaultName, DML_FILTER, "dml");
    return path == null ? null : new File(path);
  }

  public static String getImageOutputFilename(Component parent, String defaultName, String extension) {
    return chooseOutput(parent, defaultName, new FileNameExtensionFilter("*." + extension, extension), extension);
  }

  private static String chooseOutput(Component parent, String defaultName, FileNameExtensionFilter filter, String extension) {
    JFileChooser chooser = new JFileChooser();
    chooser.setFileFilter(filter);
    if (!"*".equals(defaultName)) {
      chooser.setSelectedFile(new File(defaultName + "." + extension));
    }
    if (chooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION) {
      return null;
    }
    String path = chooser.getSelectedFile().getAbsolutePath();
    return path.toLowerCase().endsWith("." + extension) ? path : path + "." + extension;
  }
}
