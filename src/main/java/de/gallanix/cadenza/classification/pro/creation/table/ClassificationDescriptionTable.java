/*
 * Table with one row per classification class: two fixed leading columns followed by any columns
 * the caller supplies. The first column shows the default label and is edited by a label cell
 * editor fed with the value and attribute-name providers. The second shows the custom or default
 * name and is edited by ClassificationNameEditor, which stores only names that differ from the
 * default.
 */
package de.gallanix.cadenza.classification.pro.creation.table;

import de.gallanix.cadenza.classification.IClassificationAttributeNameProvider;
import de.gallanix.cadenza.classification.builder.IUniqueAttributesValueProvider;
import de.gallanix.cadenza.classification.classes.IClassificationClass;
import de.gallanix.cadenza.classification.pro.Messages;
import de.gallanix.cadenza.classification.pro.view.IdentityClassificationClassConverter;
import de.gallanix.cadenza.classification.pro.view.LabelClassificationTableCellEditor;

import net.gallanix.commons.core.util.ArrayUtilities;
import net.gallanix.commons.swing.smarttable.ITableColumnViewSettings;
import net.gallanix.commons.swing.smarttable.column.ITableColumn;
import net.gallanix.commons.swing.smarttable.column.RowObjectTable;
import net.gallanix.commons.swing.smarttable.column.SmartTableColumn;
import net.gallanix.commons.swing.smarttable.columnsettings.ObjectUiTableColumnSettings;

public class ClassificationDescriptionTable extends RowObjectTable<IClassificationClass> {

  /**
   * Unchecked because Java cannot create a generic array. A raw ITableColumn array is returned as
   * the typed one.
   */
  @SuppressWarnings("unchecked")
  private static ITableColumn<IClassificationClass>[] getStaticColumns(
      IUniqueAttributesValueProvider uniqueAttributesValueProvider,
      IClassificationAttributeNameProvider classificationAttributeNameProvider) {
    // The value column must stay first. DeleteClassificationClassActionFactory reads a row's class
    // from model column 0 and casts it to IClassificationClass.
    return new ITableColumn[] {
      new SmartTableColumn(
          Messages.ClassificationDescriptionTable_ValueLimitHeader,
          (ITableColumnViewSettings) new ObjectUiTableColumnSettings(
              new ClassificationClassValueUi(),
              new LabelClassificationTableCellEditor(
                  uniqueAttributesValueProvider,
                  classificationAttributeNameProvider,
                  new IdentityClassificationClassConverter()))),
      new SmartTableColumn(
          Messages.ClassificationDescriptionTable_DescriptionHeader,
          (ITableColumnViewSettings) new ObjectUiTableColumnSettings(
              new ClassificationClassPrintNameUi(),
              new ClassificationNameEditor())) };
  }

  public ClassificationDescriptionTable(
      IClassificationClass[] classes,
      IUniqueAttributesValueProvider uniqueAttributesValueProvider,
      IClassificationAttributeNameProvider classificationAttributeNameProvider,
      ITableColumn<IClassificationClass>... additionalColumns) {
    // Caller columns are appended after the two fixed ones. When none are passed, the table has
    // exactly two columns.
    super(classes, ArrayUtilities.concat(
        getStaticColumns(uniqueAttributesValueProvider, classificationAttributeNameProvider),
        additionalColumns));

  }

}
