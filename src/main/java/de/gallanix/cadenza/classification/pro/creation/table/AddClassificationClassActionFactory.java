/*
 * Builds the table's add button. Pressing it asks the creation model to create a new
 * classification class, and the button is enabled only while the model reports that it is
 * classified.
 */
package de.gallanix.cadenza.classification.pro.creation.table;

import de.gallanix.cadenza.classification.pro.Messages;
import de.gallanix.cadenza.classification.pro.creation.IClassificationCreationModel;

import java.awt.Component;

import javax.swing.Action;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.action.ActionConfiguration;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.smarttable.SmartTable;
import net.gallanix.commons.swing.smarttable.actions.AddRowTableAction;
import net.gallanix.commons.swing.smarttable.actions.IAdditionPerformer;
import net.gallanix.commons.swing.smarttable.actions.ITableActionFactory;

public final class AddClassificationClassActionFactory implements ITableActionFactory {

  private final IClassificationCreationModel model;

  public AddClassificationClassActionFactory(IClassificationCreationModel model) {
    this.model = model;
  }

  @Override
  public Action createAction(SmartTable table) {
    SmartAction smartAction = new AddRowTableAction(new ActionConfiguration(
        Messages.AddClassificationClassActionFactory_ButtonName), table,
        new IAdditionPerformer() {

          @Override
          public boolean performAdd(Component parent) {
            model.addNewClassificationClass();
            // The new class is created by the model, not inserted into the table here. True
            // reports the addition as done.
            return true;
          }
        });
    // Keeps the enabled state in step with later model changes. A listener is added for each
    // action created, and this code never removes it.
    model.addChangeListener(new IChangeListener() {

      @Override
      public void stateChanged() {
        smartAction.setEnabled(model.isClassified());
      }
    });
    // Sets the starting state, because the listener reacts only to later changes.
    smartAction.setEnabled(model.isClassified());
    return smartAction;
  }

}
