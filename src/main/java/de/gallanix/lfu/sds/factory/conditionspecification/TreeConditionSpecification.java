package de.gallanix.lfu.sds.factory.conditionspecification;

import de.gallanix.lfu.sds.client.model.condition.TreeConditionModel;
import de.gallanix.lfu.sds.factory.ConditionSpecification;
import de.gallanix.lfu.sds.framework.description.RepositoryUtilities;
import de.gallanix.lib.common.model.table.ProjectionTableModel;

import java.util.Collections;

import javax.swing.table.TableModel;

/** Specification of a tree condition: its values are the chosen nodes of the tree. */
public abstract class TreeConditionSpecification extends ConditionSpecification {

  protected TreeConditionSpecification(TreeConditionModel conditionModel) {
    super(conditionModel);
  }

  public TreeConditionModel getTreeConditionModel() {
    // The cast holds because the constructor accepts only a TreeConditionModel.
    return (TreeConditionModel) getModel();
  }

  /** The keys of the chosen nodes: the first key column (a second one is the parent's key). */
  @Override
  public TableModel getValueTable() {
    // Only the first key column is kept. For example, a result of (node key, parent key) becomes
    // one column of node keys.
    return new ProjectionTableModel(getModel().getConditionResultModel().getResult(),
        Collections.singletonList(RepositoryUtilities.getKeyAttributeNames(getDescription()).get(0)), null, true);
  }
}
