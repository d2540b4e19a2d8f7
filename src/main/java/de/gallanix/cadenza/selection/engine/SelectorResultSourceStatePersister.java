package de.gallanix.cadenza.selection.engine;

import de.gallanix.cadenza.core.result.editable.persistence.IResultSourceStatePersister;
import de.gallanix.lfu.sds.client.model.selector.SelectorResultSourceData;
import de.gallanix.lfu.sds.client.model.selector.SelectorResultSourceState;

/**
 * Writes the state of a selector run, the values its conditions had, into the state's source
 * data, so that a workflow saved from it repeats that run.
 */
public class SelectorResultSourceStatePersister
    implements IResultSourceStatePersister<SelectorResultSourceState> {

  @Override
  public String getPersistenceKey() {
    // The key is the source data's type constant, so this persister is paired with selector source
    // data through that type.
    return SelectorResultSourceData.TYPE;
  }

  @Override
  public void write(SelectorResultSourceState resultState) {
    // Overwrites whatever condition contents the source data held with those the state currently
    // has.
    resultState.getResultSourceData().setConditionResultContents(resultState.getConditionResultContents());
  }
}
