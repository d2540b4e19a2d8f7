/*
 * Builds a panel that lists the libraries of a class loader. Each library URI is paired with its
 * manifest in a LibraryContext, the list feeds a table model, and the sortable table is shown in a
 * scroll pane.
 */
package de.gallanix.cadenza.pro.view.about.tab;

import java.net.URI;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import net.gallanix.commons.core.io.ClassLoaderUtilities;

public class LibrariesComponent extends JPanel {

  public LibrariesComponent(URLClassLoader classLoader) {
    List<LibraryContext> contexts = getLibraryContexts(classLoader);
    LibraryContextTableModel tableModel = new LibraryContextTableModel(contexts);
    JTable table = new LibraryContextTable(tableModel);
    add(new JScrollPane(table));
  }

  /**
   * One context per library URI, in the order returned; LibraryContext also accepts a null
   * manifest.
   */
  private List<LibraryContext> getLibraryContexts(ClassLoader classLoader) {
    URI[] libraries = ClassLoaderUtilities.getLibraries(classLoader);
    List<LibraryContext> libraryContexts = new ArrayList<LibraryContext>();
    for (URI libraryUri : libraries) {
      libraryContexts
          .add(new LibraryContext(libraryUri, ClassLoaderUtilities.getManifest(libraryUri)));
    }
    return libraryContexts;
  }
}
