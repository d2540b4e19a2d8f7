package de.gallanix.lfu.sds.client.model.condition;

import de.gallanix.lfu.sds.client.model.selector.IConditionContainerModel;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;

import javax.swing.table.TableModel;

/** Table condition whose values are listed in the repository instead of read from the database. */
public class ChoiceConditionModel extends TableConditionModel {

  public ChoiceConditionModel(IConditionDescription conDesc, IConditionContainerModel conditionContainerModel) {
    super(conDesc, conditionContainerModel);
  }

  @Override
  protected TableModel loadTableModel() {
    // Each call returns whatever the condition description holds; nothing is cached here.
    return conDesc.getChoiceTableModel();
  }

  @Override
  public void accept(IConditionModelVisitor visitor) {
    // The visitor receives the concrete type without an instanceof check.
    visitor.visitChoiceConditionModel(this);
  }
}
