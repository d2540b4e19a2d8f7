package de.gallanix.lfu.sds.client.model.selector;

import de.gallanix.cadenza.core.repository.RepositoryReference;
import de.gallanix.cadenza.core.result.editable.IEditableResultSourceData;
import de.gallanix.lfu.sds.framework.result.IConditionResultContent;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

/**
 * Where a selector result came from, enough to run the selector again: the selector's internal
 * name and the values chosen for its conditions.
 */
public class SelectorResultSourceData implements IEditableResultSourceData {

  /**
   * Also the type of SelectorResultSourceState.
   */
  public static final String TYPE = "Selector";

  private final String selectorName;
  private final RepositoryReference repositoryReference;
  private final String[] pathInNavigator;
  private IConditionResultContent[] conditionResultContents;

  public SelectorResultSourceData(String selectorName, RepositoryReference repositoryReference,
      String[] pathInNavigator, IConditionResultContent[] conditionResultContents) {
    Ensure.ensureArgumentNotNull(selectorName);
    Ensure.ensureArgumentNotNull(repositoryReference);
    Ensure.ensureArgumentNotNull(pathInNavigator);
    this.selectorName = selectorName;
    this.repositoryReference = repositoryReference;
    // Arrays are cloned on the way in and out, so callers cannot change the stored arrays; the
    // elements themselves are shared.
    this.pathInNavigator = pathInNavigator.clone();
    setConditionResultContents(conditionResultContents);
  }

  @Override
  public String getType() {
    return TYPE;
  }

  public String getSelectorName() {
    return selectorName;
  }

  @Override
  public RepositoryReference getRepositoryReference() {
    return repositoryReference;
  }

  @Override
  public String[] getPathInNavigator() {
    return pathInNavigator.clone();
  }

  /** The chosen values of the conditions that have any. */
  public IConditionResultContent[] getConditionResultContents() {
    return conditionResultContents.clone();
  }

  public void setConditionResultContents(IConditionResultContent[] conditionResultContents) {
    Ensure.ensureArgumentNotNull(conditionResultContents);
    // Null is rejected; an empty array stands for a run without chosen values.
    this.conditionResultContents = conditionResultContents.clone();
  }

  /** The chosen values of one condition, by the condition's internal name. */
  public static class ConditionResultContent implements IConditionResultContent {

    private final String name;
    private final TableModel resultTable;

    public ConditionResultContent(String name, TableModel resultTable) {
      Ensure.ensureArgumentNotNull(name);
      Ensure.ensureArgumentNotNull(resultTable);
      this.name = name;
      // The table is kept as given, not copied.
      this.resultTable = resultTable;
    }

    @Override
    public String getName() {
      return name;
    }

    @Override
    public TableModel getResultTable() {
      return resultTable;
    }

    /** The conditions link their lines by "=" only, so the operator result is the result. */
    @Override
    public TableModel getOperatorResultTable() {
      return resultTable;
    }
  }
}
