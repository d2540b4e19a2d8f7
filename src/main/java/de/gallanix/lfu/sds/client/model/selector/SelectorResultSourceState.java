package de.gallanix.lfu.sds.client.model.selector;

import de.gallanix.cadenza.core.result.editable.IResultSourceState;
import de.gallanix.lfu.sds.framework.result.IConditionResultContent;

import net.gallanix.commons.core.util.Ensure;

/**
 * The state of a selector run: the values its conditions had when it ran. Its persister writes
 * them into the source data, which then repeats that run.
 */
public class SelectorResultSourceState implements IResultSourceState {

  /**
   * The source data is kept by reference; only the contents array is cloned.
   */
  private final SelectorResultSourceData resultSourceData;
  private final IConditionResultContent[] conditionResultContents;

  public SelectorResultSourceState(SelectorResultSourceData resultSourceData,
      IConditionResultContent[] conditionResultContents) {
    Ensure.ensureArgumentNotNull(resultSourceData);
    Ensure.ensureArgumentNotNull(conditionResultContents);
    this.resultSourceData = resultSourceData;
    this.conditionResultContents = conditionResultContents.clone();
  }

  @Override
  public String getType() {
    // Same type string as the source data it belongs to.
    return SelectorResultSourceData.TYPE;
  }

  @Override
  public SelectorResultSourceData getResultSourceData() {
    return resultSourceData;
  }

  public IConditionResultContent[] getConditionResultContents() {
    // A clone, so callers cannot change the stored array.
    return conditionResultContents.clone();
  }
}
