/*
 * Groups template processings by template description in a HashMap, then wraps each group in a
 * TemplateProcessingAggregation inside a TemplateProcessingAggregationSet. A description must be
 * registered with addTemplateDescription before addProcessings accepts processings for it.
 * Registering it again replaces its list with an empty one. Because of the HashMap, aggregation
 * order follows the descriptions' hashes, not insertion order; ProcessingTreeBuilder sorts the
 * resulting nodes anyway.
 */
package de.gallanix.cadenza.core.result.template;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessing;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public class TemplateProcessingAggregationBuilder {

  private final Map<ITemplateDescription, List<ITemplateProcessing>> processingsByDescription =
      new HashMap<ITemplateDescription, List<ITemplateProcessing>>();

  public TemplateProcessingAggregationBuilder() {
    super();
  }

  public TemplateProcessingAggregationSet getAggregations() {
    final TemplateProcessingAggregationSet aggregations = new TemplateProcessingAggregationSet();
    // Descriptions that were registered but never given processings still produce aggregations,
    // with empty arrays.
    for (final ITemplateDescription description : processingsByDescription.keySet()) {
      final List<ITemplateProcessing> processingList = getProcessingList(description);
      final ITemplateProcessing[] processings = processingList.toArray(new ITemplateProcessing[processingList.size()]);
      aggregations.add(new TemplateProcessingAggregation(description, processings));
    }
    return aggregations;
  }

  public void addTemplateDescription(final ITemplateDescription templateDescription) {
    processingsByDescription.put(templateDescription, new ArrayList<ITemplateProcessing>());
  }

  private List<ITemplateProcessing> getProcessingList(final ITemplateDescription description) {
    return processingsByDescription.get(description);
  }

  public void addProcessings(
      final ITemplateDescription templateDescription,
      final ITemplateProcessing[] newProcessings) {
    // An unregistered description fails here through Ensure instead of getting a new list.
    Ensure.ensureTrue(
        "Template Processing not found.", //$NON-NLS-1$
        processingsByDescription.containsKey(templateDescription));
    final List<ITemplateProcessing> processingList = getProcessingList(templateDescription);
    // Appends, so repeated calls for one description add up in call order, duplicates included.
    processingList.addAll(Arrays.asList(newProcessings));
  }
}
