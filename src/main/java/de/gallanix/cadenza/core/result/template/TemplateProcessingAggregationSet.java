/*
 * Ordered list of aggregations, which ProcessingTreeBuilder filters, gives factories by index, and
 * prunes. filterProcessings passes the filter to every aggregation. removeEmpty belongs after both
 * filtering and factory assignment, since both affect isEmpty.
 */
package de.gallanix.cadenza.core.result.template;

import de.gallanix.cadenza.core.businessobject.processing.IProcessingFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TemplateProcessingAggregationSet {

  private final List<TemplateProcessingAggregation> aggregations = new ArrayList<TemplateProcessingAggregation>();

  public void add(final TemplateProcessingAggregation aggregation) {
    aggregations.add(aggregation);
  }

  public TemplateProcessingAggregation getAggregation(final int index) {
    return aggregations.get(index);
  }

  public void filterProcessings(final IProcessingFilter processingFilter) {
    for (int index = 0; index < getAggregationCount(); index++) {
      getAggregation(index).filterProcessings(processingFilter);
    }
  }

  public int getAggregationCount() {
    return aggregations.size();
  }

  public void removeEmpty() {
    final Iterator<TemplateProcessingAggregation> allAggregations = aggregations.iterator();
    while (allAggregations.hasNext()) {
      final TemplateProcessingAggregation aggregation = allAggregations.next();
      if (aggregation.isEmpty()) {
        // Removing through the iterator keeps the remaining order intact, but indices taken
        // earlier no longer match afterwards.
        allAggregations.remove();
      }
    }
  }
}
