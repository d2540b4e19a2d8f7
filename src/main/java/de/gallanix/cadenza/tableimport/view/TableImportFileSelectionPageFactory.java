/*
 * Creates the file selection page for a table import type by double dispatch. createPage makes a
 * visitor that holds the shared import configuration and wizard. The type's accept then calls the
 * matching visit method, which builds a fresh CSV or Excel import model and its page. The page is
 * then read back from the field that the visit method set.
 */
package de.gallanix.cadenza.tableimport.view;

import de.gallanix.cadenza.tableimport.model.CsvImportModel;
import de.gallanix.cadenza.tableimport.model.ExcelImportModel;
import de.gallanix.cadenza.tableimport.model.ITableImportTypeVisitor;
import de.gallanix.cadenza.tableimport.model.TableImportConfiguration;
import de.gallanix.cadenza.tableimport.model.TableImportType;

import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;

public class TableImportFileSelectionPageFactory implements ITableImportTypeVisitor {

  /**
   * Stays null until a visit method runs, and it is returned as is. A type whose accept calls no
   * visit method therefore yields null.
   */
  private AbstractTableImportFileSelectionPage page;
  private final TableImportConfiguration configuration;
  private final IWizardConfiguration wizardConfiguration;

  private TableImportFileSelectionPageFactory(TableImportConfiguration configuration,
      IWizardConfiguration wizardConfiguration) {
    this.configuration = configuration;
    this.wizardConfiguration = wizardConfiguration;
  }

  public void visitCsv(TableImportType type) {
    final CsvImportModel importModel = new CsvImportModel(configuration);
    page = new CsvImportPage(importModel, wizardConfiguration);
  }

  public void visitExcel(TableImportType type) {
    final ExcelImportModel importModel = new ExcelImportModel(configuration);
    page = new ExcelImportPage(importModel, wizardConfiguration);
  }

  public static AbstractTableImportFileSelectionPage createPage(TableImportType importType,
      TableImportConfiguration configuration, IWizardConfiguration wizardConfiguration) {
    final TableImportFileSelectionPageFactory visitor = new TableImportFileSelectionPageFactory(
        configuration, wizardConfiguration);
    importType.accept(visitor);
    return visitor.page;
  }
}
