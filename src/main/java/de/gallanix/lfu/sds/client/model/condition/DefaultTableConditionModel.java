package de.gallanix.lfu.sds.client.model.condition;

import de.gallanix.lfu.sds.client.model.selector.IConditionContainerModel;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;

/** Plain table condition: values from the database, chosen rows form the result. */
public class DefaultTableConditionModel extends TableConditionModel {

  public DefaultTableConditionModel(IConditionDescription conDesc, IConditionContainerModel conditionContainerModel) {
    super(conDesc, conditionContainerModel);
  }

  @Override
  public void accept(IConditionModelVisitor visitor) {
    // The visitor method for plain table conditions is chosen here, by the model's runtime class.
    visitor.visitDefaultTableConditionModel(this);
  }
}
