/*
 * A table condition whose specialized description is read as a map description. Its accept
 * dispatches to the map visit method, which GeoConditionModel also reaches because it inherits
 * accept.
 */
package de.gallanix.lfu.sds.client.model.condition;

import de.gallanix.lfu.sds.client.model.selector.IConditionContainerModel;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;
import de.gallanix.lfu.sds.framework.description.specialized.IMapConditionDescription;

/** Table condition whose values can also be chosen on a map layer. */
public class MapConditionModel extends TableConditionModel {

  public MapConditionModel(IConditionDescription conDesc, IConditionContainerModel conditionContainerModel) {
    super(conDesc, conditionContainerModel);
  }

  /**
   * The cast fails with a ClassCastException if the description's specialized part is of another
   * type.
   */
  public IMapConditionDescription getMapConditionDescription() {
    return (IMapConditionDescription) conDesc.getSpecializedConditionDescription();
  }

  @Override
  public void accept(IConditionModelVisitor visitor) {
    visitor.visitMapConditionModel(this);
  }
}
