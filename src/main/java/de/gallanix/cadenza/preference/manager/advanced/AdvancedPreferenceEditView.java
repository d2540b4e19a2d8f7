/*
 * Presents the user folder setting as a directory chooser and keeps it in sync with the edit model
 * in both directions through a FileModel. A change in the edit model pushes a File into the file
 * model. A change in the file model writes a path back, and both "nothing chosen" and the home
 * directory are stored as null. The edit model's setter ignores equal values, which stops the two
 * listeners from calling each other.
 */
package de.gallanix.cadenza.preference.manager.advanced;

import de.gallanix.cadenza.preference.manager.framework.CadenzaPreferenceSortKey;
import de.gallanix.cadenza.preference.manager.framework.ICadenzaPreferenceEditorView;
import de.gallanix.cadenza.preference.manager.module.DirectoryFileFilter;
import de.gallanix.lib.gui.filechooser.FileSelectionComponent;
import de.gallanix.lib.gui.filechooser.configuration.AbstractFileChooserOpenConfiguration;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import net.gallanix.commons.core.io.FileModel;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.dialog.input.ISmartDialogPanelsBuilder;
import net.gallanix.commons.swing.filechooser.configuration.IFileChooserOpenConfiguration;

public class AdvancedPreferenceEditView implements ICadenzaPreferenceEditorView {

  private final AdvancedPreferenceEditModel editModel;

  private final FileModel fileModel;
  private final String homeDirectory;

  private final FileSelectionComponent fileSelectionComponent;

  public AdvancedPreferenceEditView(final AdvancedPreferenceEditModel editModel) {
    this.editModel = editModel;
    // This absolute home path serves both as the default shown to the user and as the value that
    // maps back to null.
    homeDirectory = new File(System.getProperty("user.home")).getAbsolutePath();

    fileModel = new FileModel();
    // The file model is seeded before any listener is attached, so this first setValue does not
    // write back to the edit model.
    updateFileModel();
    editModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        updateFileModel();
      }
    });
    fileModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        final File file = fileModel.getValue();
        // For example, choosing the home directory itself stores null, so the preference stays
        // unset instead of fixing the current home path.
        editModel.setUserFolderName(file == null || file.getAbsolutePath().equals(homeDirectory)
            ? null
                : file.getAbsolutePath());
      }
    });
    // Limits the chooser to directories through the selection mode, and also through the default
    // filter, which is the only filter offered.
    final IFileChooserOpenConfiguration configuration = new AbstractFileChooserOpenConfiguration(false, true) {

      @Override
      public FileFilter getDefaultFileFilter() {
        return new DirectoryFileFilter();
      }

      @Override
      public FileFilter[] getChoosableFileFilters() {
        // Offer only the directory filter
        return new FileFilter[] { new DirectoryFileFilter() };
      }

      @Override
      public int getFileSelectionMode() {
        return JFileChooser.DIRECTORIES_ONLY;
      }
    };
    fileSelectionComponent = FileSelectionComponent.createOpenComponent(
        configuration,
        "Benutzerverzeichnis:",
        fileModel);
  }

  private void updateFileModel() {
    final String userFolderName = editModel.getUserFolderName();
    // A null name shows the home directory, the mirror image of the write-back rule in the file
    // model listener.
    fileModel.setValue(userFolderName == null ? new File(homeDirectory) : new File(userFolderName));
  }

  @Override
  public void createComponents(final ISmartDialogPanelsBuilder builder) {
    builder.add(fileSelectionComponent);
  }

  @Override
  public String getPrintName() {
    return "Erweitert";
  }

  @Override
  public CadenzaPreferenceSortKey getSortKey() {
    // The manager page orders its pages by this key first and then by print name.
    return CadenzaPreferenceSortKey.LAST;
  }
}
