/*
 * Stands in for the result operations without implementing any of them: grouping, sorting, CSV
 * export and the minimum and maximum lookups each throw UnsupportedOperationException as soon as
 * they are called. It therefore suits only callers that never reach these operations.
 */
package de.gallanix.cadenza.engine.api.dummy;

import de.gallanix.cadenza.api.IResult;
import de.gallanix.cadenza.api.result.IAttribute;
import de.gallanix.cadenza.api.result.IBasicResult;
import de.gallanix.cadenza.api.result.IGroupedResult;
import de.gallanix.cadenza.api.result.IResultApi;

import java.io.Writer;

public class DummyResultApi implements IResultApi {

  @Override
  public IGroupedResult group(IResult result, String[] groupAttributeNames) {
    throw new UnsupportedOperationException();
  }

  @Override
  public IBasicResult sort(IBasicResult result, String[] attributeNames) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void writeCsv(IBasicResult result, String[] attributeNames, Writer writer) {
    throw new UnsupportedOperationException();
  }

  /**
   * The minimum and maximum lookups fail the same way even for an attribute with no rows, since
   * the attribute is never read.
   */
  @Override
  public <T extends Comparable<T>> T getMaximumAttributeValue(IAttribute<T> attribute) {
    throw new UnsupportedOperationException();
  }

  @Override
  public <T extends Comparable<T>> T getMinimumAttributeValue(IAttribute<T> attribute) {
    throw new UnsupportedOperationException();
  }

}
