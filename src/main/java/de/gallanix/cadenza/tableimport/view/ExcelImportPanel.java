/*
 * Builds the Swing content for choosing an Excel file to open. The constructor ties a file
 * selection component to the model's file model and places it in a grid panel builder; getContent
 * then produces the panel, and requestFocus passes focus on to the selector.
 */
package de.gallanix.cadenza.tableimport.view;

import de.gallanix.cadenza.tableimport.model.ExcelImportModel;
import de.gallanix.lib.gui.filechooser.FileSelectionComponent;
import de.gallanix.lib.gui.filechooser.configuration.OneFileFilterOpenConfiguration;

import javax.swing.JComponent;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.filechooser.filefilter.ExtensionFileFilter;
import net.gallanix.commons.swing.layout.grid.GridDialogPanelBuilder;

public class ExcelImportPanel {

  private final GridDialogPanelBuilder mainPanel;
  private final FileSelectionComponent fileSelectionComponent;

  public ExcelImportPanel(ExcelImportModel model) {
    Ensure.ensureArgumentNotNull(model);
    // The bookmark setting is taken from the model's configuration, and the filter limits the open
    // dialog to Excel files.
    final OneFileFilterOpenConfiguration fileOpenConfiguration = new OneFileFilterOpenConfiguration(
        model.getConfiguration().isBookmarksEnabled(), ExtensionFileFilter.EXCEL_FILE_FILTER,
        "Excel-Datei importieren");
    fileSelectionComponent = FileSelectionComponent.createOpenComponent(fileOpenConfiguration,
        "Excel-Datei:", model.getFileModel());
    mainPanel = new GridDialogPanelBuilder();
    mainPanel.add(fileSelectionComponent);
  }

  public JComponent getContent() {
    return mainPanel.createPanel();
  }

  public void requestFocus() {
    fileSelectionComponent.requestFocus();
  }
}
