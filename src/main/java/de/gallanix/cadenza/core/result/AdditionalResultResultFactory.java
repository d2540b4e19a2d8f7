/*
 * Factory that yields one additional result of a parent result, chosen by index. It rebinds to a
 * new source by rebuilding the wrapped factory and wrapping that factory's fresh result with the
 * same index.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;

public class AdditionalResultResultFactory implements ITableResultFactory {

  /**
   * Parent result; its additional result at index is what createTableResult returns.
   */
  private final ITableResult result;
  private final int index;
  private final ITableResultFactory resultFactory;

  public AdditionalResultResultFactory(ITableResult result, ITableResultFactory resultFactory, int index) {
    this.result = result;
    this.resultFactory = resultFactory;
    this.index = index;
  }

  @Override
  public ITableResult createTableResult() {
    // index must lie from 0 to the parent's getAdditionalResultCount minus one; for example, index
    // 1 picks the second additional result.
    return result.getAdditionalResult(index);
  }

  @Override
  public ICadenzaObjectType getCadenzaObjectType() {
    return result.getAdditionalResult(index).getCadenzaObjectType();
  }

  @Override
  public String getPersistenceKey() {
    return AdditionalResultResultFactoryPersister.PERSISTENCE_KEY;
  }

  public int getIndex() {
    return index;
  }

  @Override
  public ITableResultFactory createResultFactoryForSource(ITableResultFactory sourceResultFactory)
      throws ExecutionFailedException, PreconditionFailedException {
    // The wrapped factory is rebound first and its result is built at once, so a build failure is
    // thrown here rather than later.
    ITableResultFactory resultFactoryForSource = resultFactory.createResultFactoryForSource(sourceResultFactory);
    return new AdditionalResultResultFactory(resultFactoryForSource.createTableResult(), resultFactoryForSource, index);
  }

}
