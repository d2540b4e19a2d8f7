/*
 * Fold-out dialog page that lists table rows with invalid values and offers clipboard, CSV and
 * Excel export of them. createContent builds an AttributeTableView over the model beneath a
 * toolbar of export actions. Each export reads the same table model passed to the constructor, not
 * the sorted view. File exports ask for a target through a save file chooser filtered to one
 * extension.
 */
package de.gallanix.cadenza.pro.view.template;

import de.gallanix.cadenza.pro.office.export.IExportTableProvider;
import de.gallanix.cadenza.pro.office.export.ITableExportFileChooser;
import de.gallanix.cadenza.pro.office.export.TableCSVExportAction;
import de.gallanix.cadenza.pro.office.export.TableClipboardExportAction;
import de.gallanix.cadenza.pro.office.export.TableExcelExportAction;
import de.gallanix.cadenza.pro.office.export.TableExportFile;
import de.gallanix.cadenza.pro.view.table.AttributeTableView;
import de.gallanix.lib.gui.filechooser.configuration.OneFileFilterSaveConfiguration;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableModel;

import net.gallanix.commons.swing.dialog.foldout.AbstractFoldOutPage;
import net.gallanix.commons.swing.filechooser.SmartFileChooser;
import net.gallanix.commons.swing.filechooser.filefilter.ExtensionFileFilter;
import net.gallanix.commons.swing.filechooser.result.IFileChooserSaveResult;
import net.gallanix.commons.swing.toolbar.ToolBarBuilder;

public class InvalidTableModelDialogPage extends AbstractFoldOutPage {

  private final String nullValueDisplayText;
  private final TableModel tableModel;
  /**
   * Set only in createContent, so that method must run before requestFocus, which dereferences
   * this field.
   */
  private AttributeTableView attributeTableView;

  public InvalidTableModelDialogPage(final TableModel tableModel, String nullValueDisplayText) {
    this.tableModel = tableModel;
    this.nullValueDisplayText = nullValueDisplayText;
  }

  protected JComponent createContent() {
    attributeTableView = new AttributeTableView(tableModel, nullValueDisplayText);
    // The preferred size of 540 by 200 pixels gives the table room to show several rows and
    // columns inside the fold-out area.
    attributeTableView.setPreferredSize(new Dimension(540, 200));

    JPanel tablePanel = new JPanel(new BorderLayout(2, 2));
    tablePanel.setBorder(new EmptyBorder(2, 4, 2, 4));
    tablePanel.add(attributeTableView, BorderLayout.CENTER);
    tablePanel.add(new JLabel("Folgende Zeilen der Attributtabelle enthalten fehlerhafte Werte:"), BorderLayout.NORTH);

    JPanel panel = new JPanel(new BorderLayout(2, 2));
    panel.add(createToolbar(), BorderLayout.NORTH);
    panel.add(tablePanel, BorderLayout.CENTER);
    return panel;
  }

  private Component createToolbar() {
    ToolBarBuilder toolbarBuilder = new ToolBarBuilder(false);
    // The clipboard export reads the model through this provider, so it copies the rows of the
    // original model.
    TableClipboardExportAction clipboardAction = new TableClipboardExportAction(new IExportTableProvider() {
      public TableModel getTableModel() {
        return tableModel;
      }
    });
    clipboardAction.setDefaultTooltipText();
    toolbarBuilder.add(clipboardAction);

    // CSV and Excel exports differ only in the file filter handed to the file chooser.
    TableCSVExportAction csvAction = new TableCSVExportAction(createExportFileChooser(ExtensionFileFilter.CSV_FILE_FILTER));
    csvAction.setDefaultTooltipText();
    toolbarBuilder.add(csvAction);

    TableExcelExportAction excelAction = new TableExcelExportAction(createExportFileChooser(ExtensionFileFilter.EXCEL_FILE_FILTER));
    excelAction.setDefaultTooltipText();
    toolbarBuilder.add(excelAction);
    return toolbarBuilder.getToolBar();
  }

  private ITableExportFileChooser createExportFileChooser(final ExtensionFileFilter extensionFileFilter) {
    return new ITableExportFileChooser() {

      // The title and the suggested name ungueltigeWerte.<ext> both use the filter's default
      // extension, e.g. ungueltigeWerte.csv for the CSV filter. Returns null when the user
      // cancels. Otherwise the chosen file is paired with the page's table model.
      public TableExportFile createExportFile(Component parentComponent) {
        String fileChooserTitle = "Ungültige Werte als " + extensionFileFilter.getDefaultExtension() + "-Datei exportieren";
        final OneFileFilterSaveConfiguration configuration = new OneFileFilterSaveConfiguration(true,
                                                                                          true,
                                                                                          fileChooserTitle,
                                                                                          extensionFileFilter);
        IFileChooserSaveResult saveResult = SmartFileChooser.getInstance().performSaveFileChooser(
            parentComponent, configuration, null,"ungueltigeWerte." + extensionFileFilter.getDefaultExtension());
        if (saveResult.isCanceled()) {
          return null;
        }
        return new TableExportFile(saveResult.getSelectedFile(),
                                   InvalidTableModelDialogPage.this.tableModel);
      }
    };
  }

  /**
   * The page holds no resources of its own to release.
   */
  public void dispose() {
    // nothing to do
  }

  public void requestFocus() {
    attributeTableView.requestFocus();
  }

}
