/*
 * Builds the table's remove button. Removing a row takes the classification class from column 0 of
 * that row and asks the creation model to drop it.
 */
package de.gallanix.cadenza.classification.pro.creation.table;

import de.gallanix.cadenza.classification.classes.IClassificationClass;
import de.gallanix.cadenza.classification.pro.Messages;
import de.gallanix.cadenza.classification.pro.creation.IClassificationCreationModel;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.action.ActionConfiguration;
import net.gallanix.commons.swing.smarttable.SmartTable;
import net.gallanix.commons.swing.smarttable.actions.ITableActionFactory;
import net.gallanix.commons.swing.smarttable.actions.ITableRowRemovePerformer;
import net.gallanix.commons.swing.smarttable.actions.RemoveRowTableAction;

public final class DeleteClassificationClassActionFactory implements ITableActionFactory {

  private final IClassificationCreationModel model;

  public DeleteClassificationClassActionFactory(IClassificationCreationModel model) {
    // A null model is rejected here, at construction, instead of failing at the first removal.
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
  }

  @Override
  public Action createAction(final SmartTable table) {
    final ITableRowRemovePerformer removePerformer = new ITableRowRemovePerformer() {

      @Override
      public boolean performRemove(Component parentComponent, int rowIndex) {
        final TableModel tableModel = table.getModel();
        // The cast relies on column 0 holding the row's IClassificationClass, as the first column
        // of ClassificationDescriptionTable does.
        final IClassificationClass clazz = (IClassificationClass) tableModel.getValueAt(rowIndex, 0);
        model.removeClassificationClass(clazz);
        // The class is removed through the model. The performer then reports false to the row
        // action, unlike the add performer, which reports true.
        return false;
      }
    };

    return new RemoveRowTableAction(new ActionConfiguration(
        Messages.DeleteClassificationClassActionFactory_ActionName), table, removePerformer);
  }

}
