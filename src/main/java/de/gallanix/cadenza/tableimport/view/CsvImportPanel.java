/*
 * Swing panel for CSV import settings: a file chooser bound to the model's file model, a read-only
 * preview of the file's first two lines, and combos for field separator, text delimiter and
 * decimal separator. Combo choices are written into the CsvImportModel, model changes are pushed
 * back into the combos by updateView, and file changes refresh the preview. The layout is
 * collected once in the constructor in a GridDialogPanelBuilder, and getContent builds the Swing
 * panel from it.
 */
package de.gallanix.cadenza.tableimport.view;

import de.gallanix.cadenza.tableimport.model.CsvImportModel;
import de.gallanix.cadenza.tableimport.model.DecimalSeparator;
import de.gallanix.lib.gui.filechooser.FileSelectionComponent;
import de.gallanix.lib.gui.filechooser.configuration.OneFileFilterOpenConfiguration;
import de.gallanix.lib.gui.layout.IndentedHeaderPanel;
import de.gallanix.lib.tools.csv.CsvDelimiter;
import de.gallanix.lib.tools.csv.CsvSeparator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import net.gallanix.commons.core.io.IOUtilities;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.filechooser.filefilter.ExtensionFileFilter;
import net.gallanix.commons.swing.layout.grid.GridAlignment;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.GridDialogPanelBuilder;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class CsvImportPanel {

  private final JComboBox delimiterCombo;
  private final JComboBox fieldSeparatorCombo;
  private final JComboBox decimalSeparatorCombo;
  private final JTextArea previewTab;
  private final CsvImportModel model;
  private final GridDialogPanelBuilder mainPanel;

  public CsvImportPanel(CsvImportModel model) {
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
    // Bookmarks follow the model's configuration; only the CSV file filter is offered.
    final OneFileFilterOpenConfiguration fileOpenConfiguration =
        new OneFileFilterOpenConfiguration(model
            .getConfiguration()
            .isBookmarksEnabled(),
            ExtensionFileFilter.CSV_FILE_FILTER,
            "CSV-Datei importieren"); //$NON-NLS-1$

    // Bound directly to the file model, so choosing a file notifies every listener on that model,
    // including the preview listener below.
    final FileSelectionComponent fileSelectionComponent =
        FileSelectionComponent.createOpenComponent(
            fileOpenConfiguration,
            "CSV-Datei:", //$NON-NLS-1$
            model.getFileModel());
    // Two rows to match the two previewed lines; read-only because it only shows file content.
    previewTab = new JTextArea(2, 60);
    previewTab.setEditable(false);
    // Each combo offers a fixed set of values; the model receives whichever one is selected.
    delimiterCombo =
        new JComboBox<CsvDelimiter>(new CsvDelimiter[] {
            CsvDelimiter.NONE,
            CsvDelimiter.APOSTROPH,
            CsvDelimiter.QUOTE });
    fieldSeparatorCombo =
        new JComboBox<CsvSeparator>(new CsvSeparator[] {
            CsvSeparator.TAB,
            CsvSeparator.SEMICOLON,
            CsvSeparator.COMMA,
            CsvSeparator.SPACE });
    decimalSeparatorCombo =
        new JComboBox<DecimalSeparator>(new DecimalSeparator[] {
            DecimalSeparator.COMMA,
            DecimalSeparator.DOT });
    final JPanel delimiterPanel = new JPanel(new GridDialogLayout(2, false));
    delimiterPanel.add(new JLabel("Listentrennzeichen:"), GridDialogLayoutData.RIGHT); //$NON-NLS-1$
    delimiterPanel.add(fieldSeparatorCombo);
    delimiterPanel.add(new JLabel("Begrenzer:"), GridDialogLayoutData.RIGHT); //$NON-NLS-1$
    delimiterPanel.add(delimiterCombo);
    delimiterPanel.add(new JLabel("Dezimaltrennzeichen:"), GridDialogLayoutData.RIGHT); //$NON-NLS-1$
    delimiterPanel.add(decimalSeparatorCombo);
    // The horizontal scrollbar is always shown because CSV lines are often wider than the sixty
    // columns.
    final IndentedHeaderPanel headerPanel =
        new IndentedHeaderPanel("Format der CSV-Datei (Inhalt der ersten beiden Zeilen):", //$NON-NLS-1$
            new JScrollPane(previewTab, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS));

    mainPanel = new GridDialogPanelBuilder();
    mainPanel.add(fileSelectionComponent);
    mainPanel.addVerticalSpacing(LayoutUtilities.getComponentGroupsSpacing());
    // Preview and format panels go through addComponent so they span the full width.
    addComponent(headerPanel);
    mainPanel.addVerticalSpacing(LayoutUtilities.getComponentGroupsSpacing());
    addComponent(delimiterPanel);

    // Each combo writes its choice to the model; the model's change listener then runs updateView,
    // which selects the same item again.
    fieldSeparatorCombo.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        model.setSeparator((CsvSeparator) fieldSeparatorCombo.getSelectedItem());
      }
    });
    delimiterCombo.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        model.setDelimiter((CsvDelimiter) delimiterCombo.getSelectedItem());
      }
    });
    decimalSeparatorCombo.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        model
            .setDecimalSeparator((DecimalSeparator) decimalSeparatorCombo.getSelectedItem());
      }
    });
    model.getFileModel().addChangeListener(new IChangeListener() {

      @Override
      public void stateChanged() {
        updatePreview();
      }
    });

    // Initial preview and combo sync, so a file or format already set in the model is shown before
    // any change event.
    updatePreview();
    model.addChangeListener(new IChangeListener() {

      @Override
      public void stateChanged() {
        updateView();
      }
    });
    updateView();
  }

  /**
   * Builds the Swing panel from the components collected in the builder.
   */
  public JComponent getContent() {
    return mainPanel.createPanel();
  }

  /**
   * Focus goes to the text delimiter combo.
   */
  public void requestFocus() {
    delimiterCombo.requestFocus();
  }

  /**
   * With no file selected the preview is empty; otherwise the file is read again from disk on
   * every file change.
   */
  private void updatePreview() {
    String previewText;
    if (model.getFileModel().getValue() == null) {
      previewText = ""; //$NON-NLS-1$
    }
    else {
      previewText = readCsvFileFirstTwoLines();
    }
    previewTab.setText(previewText);
  }

  /**
   * Wraps a component so it spans every column the builder passes in, fills horizontally and takes
   * the extra width, while reporting a width of one column.
   */
  private void addComponent(final JComponent component) {
    mainPanel.add(new IDialogComponent() {

      @Override
      public void fillInto(JPanel panel, int columnCount) {
        final GridDialogLayoutData layoutData = new GridDialogLayoutData();
        layoutData.setHorizontalAlignment(GridAlignment.FILL);
        layoutData.setGrabExcessHorizontalSpace(true);
        layoutData.setHorizontalSpan(columnCount);
        panel.add(component, layoutData);
      }

      @Override
      public int getColumnCount() {
        return 1;
      }
    });
  }

  private void updateView() {
    delimiterCombo.setSelectedItem(model.getDelimiter());
    fieldSeparatorCombo.setSelectedItem(model.getSeparator());
    decimalSeparatorCombo.setSelectedItem(model.getDecimalSeparator());
  }

  /**
   * Reads at most two lines using FileReader's platform default charset. Read errors become
   * English message text in place of the first line instead of exceptions. For example, a file
   * holding the lines a;b and 1;2 gives "a;b\n1;2", and a one-line file gives "a;b\n".
   */
  private String readCsvFileFirstTwoLines() {
    String firstLine = null;
    String secondLine = null;
    BufferedReader in = null;
    try {
      in =
          new BufferedReader(new FileReader(model.getFileModel().getValue()
              .getAbsolutePath()));
      firstLine = in.readLine();
      secondLine = in.readLine();
    }
    catch (final FileNotFoundException ex) {
      // The file may have disappeared or become unreadable after it was selected; the message is
      // shown in the preview instead.
      firstLine =
          "Couldn't find file " + model.getFileModel().getValue().getAbsolutePath(); //$NON-NLS-1$
    }
    catch (final IOException ex) {
      firstLine =
          "Couldn't read first line of file " //$NON-NLS-1$
              + model.getFileModel().getValue().getAbsolutePath();
    }
    finally {
      // Closes the reader whether reading succeeded or failed.
      IOUtilities.close(in);
    }
    // A missing second line is shown as empty rather than as the text null.
    if (secondLine == null) {
      secondLine = ""; //$NON-NLS-1$
    }
    return firstLine + "\n" + secondLine; //$NON-NLS-1$
  }

}
