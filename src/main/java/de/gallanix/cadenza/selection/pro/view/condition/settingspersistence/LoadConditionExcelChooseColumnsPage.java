/*
 * Wizard page that lets the user assign an Excel column to each key attribute in a two-column
 * table. The first column is shown as plain text. The second is a combo box whose choices come,
 * row by row, from the model's supported columns, so each attribute offers only the columns whose
 * values fit its type. The page always shows its default message, is always applicable and always
 * allows finishing.
 */
package de.gallanix.cadenza.selection.pro.view.condition.settingspersistence;

import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.lib.resources.IResources;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;
import net.gallanix.commons.swing.smarttable.ITableColumnViewSettings;
import net.gallanix.commons.swing.smarttable.SmartTable;
import net.gallanix.commons.swing.smarttable.columnsettings.ComboBoxTableColumnSettings;
import net.gallanix.commons.swing.smarttable.columnsettings.IComboBoxValuesProvider;
import net.gallanix.commons.swing.smarttable.columnsettings.StringTableColumnSettings;

public class LoadConditionExcelChooseColumnsPage
    extends
    AbstractLoadConditionWizardPage {

  private static final IResources resources = SelectionProResources.getInstance();

  /**
   * These texts are resolved once, when the class is loaded.
   */
  private static final String DESCRIPTION = resources.getString("LoadConditionExcel.ChooseColumnsPage.description");
  private static final String TITLE = resources.getString("LoadConditionExcel.ChooseColumnsPage.title");
  private static final IBasicMessage DEFAULT_MESSAGE = new BasicMessage(resources.getString("LoadConditionExcel.ChooseColumnsPage.defaultMessage"));

  private SmartTable table;

  protected LoadConditionExcelChooseColumnsPage(LoadConditionExcelModel model,
      IWizardConfiguration wizard) {
    super(DESCRIPTION, TITLE, DEFAULT_MESSAGE, model, wizard);
  }

  @Override
  protected IBasicMessage createCurrentMessage() {
    return DEFAULT_MESSAGE;
  }

  @Override
  protected JComponent createContent() {
    final LoadConditionExcelModel model = getModel();
    IComboBoxValuesProvider valuesProvider = new IComboBoxValuesProvider() {

      public Object[] getValues(int row) {
        // The row index passed in equals the key attribute mapping index used by
        // ChooseExcelColumnsTableModel.
        return model.getSupportedColumns(row);
      }
      
    };
    // This order must match the table model's columns: index 0 is the attribute name and index 1
    // is the column chooser.
    ITableColumnViewSettings[] columnSettings = new ITableColumnViewSettings[] {
        new StringTableColumnSettings(),
        new ComboBoxTableColumnSettings(valuesProvider)
    };
    ChooseExcelColumnsTableModel tableModel = new ChooseExcelColumnsTableModel(model);
    table = new SmartTable(tableModel, columnSettings);
    return new JScrollPane(table.getContent());
  }

  @Override
  public boolean isApplicable() {
    return true;
  }

  @Override
  public boolean canFinish() {
    return true;
  }

  @Override
  public void performHelp() {
  }

  @Override
  public boolean isHelpAvailable() {
    return false;
  }

  /**
   * The table is created in createContent, so this call fails with a NullPointerException if it
   * runs before the content is built.
   */
  public void requestFocus() {
    table.requestFocus();
  }
}
