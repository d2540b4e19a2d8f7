package de.gallanix.cadenza.selection.engine;

import de.gallanix.cadenza.api.selection.ISelectionApi;
import de.gallanix.cadenza.core.result.editable.IEditableResultSource;
import de.gallanix.cadenza.selection.api.ISelectorExtended;
import de.gallanix.lfu.sds.client.model.selector.SelectorResultSourceData;

import net.gallanix.commons.core.util.Ensure;

/**
 * A selector loaded from stored source data, its conditions set to the stored values, with the
 * selection API that runs it.
 */
public class SelectorEditableResultSource implements IEditableResultSource {

  private final ISelectionApi selectionApi;
  private final ISelectorExtended selector;

  /**
   * Both are required. The executor later runs the selector through this same selection API.
   */
  public SelectorEditableResultSource(ISelectionApi selectionApi, ISelectorExtended selector) {
    Ensure.ensureArgumentNotNull(selectionApi);
    Ensure.ensureArgumentNotNull(selector);
    this.selectionApi = selectionApi;
    this.selector = selector;
  }

  /**
   * Same type as SelectorEditableResultSourceFactory.getType and the persistence key of
   * SelectorResultSourceDataPersister.
   */
  @Override
  public String getType() {
    return SelectorResultSourceData.TYPE;
  }

  public ISelectionApi getSelectionApi() {
    return selectionApi;
  }

  public ISelectorExtended getSelector() {
    return selector;
  }
}
