// Stand-in for the map engine (GISterm): lets the user choose a GIS file and hands its theme to an open context.
package gis.services.mml.actions;

import de.gallanix.gis.gisterm.file.extension.IGisFileTypeProvider;
import de.gallanix.gis.gisterm.file.open.context.IGisFileOpenContext;

import gis.services.MessageUtilities;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public abstract class AbstractOpenGisFileAction extends AbstractAction {

  private final FileFilter fileFilter;
  private final IGisFileTypeProvider fileTypeProvider;

  protected AbstractOpenGisFileAction(FileFilter fileFilter, IGisFileTypeProvider fileTypeProvider) {
    super("Datei laden...");
    this.fileFilter = fileFilter;
    this.fileTypeProvider = fileTypeProvider;
  }

  protected abstract IGisFileOpenContext createOpenContext();

  public void actionPerformed(ActionEvent event) {
    IGisFileOpenContext context = createOpenContext();
    Component parent = context.getParentComponent() != null
        ? context.getParentComponent()
        : event.getSource() instanceof Component ? (Component) event.getSource() : null;
    JFileChooser chooser = new JFileChooser();
    chooser.setFileFilter(fileFilter);
    if (chooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION) {
      return;
    }
    File file = chooser.getSelectedFile();
    try {
      context.processTheme(fileTypeProvider.openFile(file));
    }
    catch (IOException e) {
      MessageUtilities.indicateStandardErrorMessage(parent, "Die Datei " + file + " konnte nicht gelesen werden.", e);
    }
  }
}
