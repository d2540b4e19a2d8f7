/*
 * Read-only dialog page that lists the key combinations from the sheet that matched no condition
 * row. They are shown as a table whose columns are typed and formatted like the key attributes.
 * The page always shows the same warning message. Its content comes from the model's preview data,
 * which is computed on first access if it does not exist yet.
 */
package de.gallanix.cadenza.selection.pro.view.condition.settingspersistence;

import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.cadenza.pro.view.table.SmartTableUtilities;
import de.gallanix.cadenza.selection.pro.SelectionProResources;
import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.resources.IResources;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.smarttable.SmartTable;
import net.gallanix.commons.swing.smarttable.celleditors.NullValueStrategy;

public class LoadConditionExcelInvalidValuesPage extends AbstractDialogPage {

  private static final IResources resources = SelectionProResources.getInstance();
  private static final IBasicMessage DEFAULT_MESSAGE = new BasicMessage(
      resources.getString("LoadConditionExcel.InvalidValuesPage.defaultMessage"), //$NON-NLS-1$
      MessageType.WARNING);
  private static final String TITLE = resources.getString("LoadConditionExcel.InvalidValuesPage.title"); //$NON-NLS-1$
  private final LoadConditionExcelModel model;

  public LoadConditionExcelInvalidValuesPage(LoadConditionExcelModel model) {
    super(DEFAULT_MESSAGE);
    this.model = model;
  }

  @Override
  public String getTitle() {
    return TITLE;
  }

  @Override
  public IBasicMessage createCurrentMessage() {
    return DEFAULT_MESSAGE;
  }

  @Override
  public JComponent createContent() {
    // The invalid-values table has one column per key attribute, in mapping order. The type and
    // format arrays built below therefore line up with its columns by index.
    TableModel tableModel = model.getPreviewData().getInvalidValuesTableModel();
    LoadConditionExcelKeyAttributeList keyAttributes = model.getKeyAttributes();
    AttributeType[] types = new AttributeType[keyAttributes.getKeyAttributeCount()];
    String[] formats = new String[keyAttributes.getKeyAttributeCount()];
    // Example: for a date key attribute followed by a text one, index 0 of both arrays holds the
    // date attribute's type and format, and index 1 holds the text attribute's.
    for (int i = 0; i < keyAttributes.getKeyAttributeCount(); i++) {
      IAttributeWithMapping keyAttribute = keyAttributes.getMapping(i).getKeyAttribute();
      types[i] = keyAttribute.getAttribute().getType();
      formats[i] = keyAttribute.getAttribute().getFormat();
    }
    SmartTable table = SmartTableUtilities.createSmartTable(tableModel, types, formats,
        NullValueStrategy.EMPTY);
    return new JScrollPane(table.getContent());
  }
}
