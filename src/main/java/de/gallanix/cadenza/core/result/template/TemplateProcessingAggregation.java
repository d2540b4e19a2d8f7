/*
 * Pairs one template description with the template processings offered for it and, optionally, a
 * factory that can derive a new table result from that template. filterProcessings replaces the
 * array with its enabled subset; isEmpty then tells whether anything is left to show. The static
 * isValidFor runs the same check as TemplateProcessingTreeNode.isValidFor, but without logging.
 */
package de.gallanix.cadenza.core.result.template;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.processing.IProcessingFilter;
import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessing;
import de.gallanix.cadenza.core.businessobject.processing.ITemplateResultProcessingFactory;
import de.gallanix.cadenza.core.result.ITableResultFactory;

import java.util.ArrayList;
import java.util.List;

public class TemplateProcessingAggregation {

  private final ITemplateDescription description;
  /**
   * Not final, because filterProcessings swaps in a new, filtered array.
   */
  private ITemplateProcessing[] processings;
  /**
   * Null until setResultProcessingFactory; a non-null value keeps the aggregation out of isEmpty
   * even when it has no processings left.
   */
  private ITemplateResultProcessingFactory processingFactory;

  public TemplateProcessingAggregation(
      final ITemplateDescription description,
      final ITemplateProcessing[] processings) {
    this.processings = processings;
    this.description = description;
  }

  public void filterProcessings(final IProcessingFilter processingFilter) {
    final List<ITemplateProcessing> enabled = new ArrayList<ITemplateProcessing>();
    for (final ITemplateProcessing element : processings) {
      if (processingFilter.isEnabled(element)) {
        enabled.add(element);
      }
    }
    processings = enabled.toArray(new ITemplateProcessing[enabled.size()]);
  }

  public ITemplateDescription getTemplateDescription() {
    return description;
  }

  public void setResultProcessingFactory(final ITemplateResultProcessingFactory processingFactory) {
    this.processingFactory = processingFactory;
  }

  public boolean isEmpty() {
    // E.g. zero processings with a null factory is empty, but zero processings with a factory is
    // not.
    return processings.length == 0 && processingFactory == null;
  }

  public ITemplateProcessing[] getProcessings() {
    return processings;
  }

  public ITemplateResultProcessingFactory getResultProcessingFactory() {
    return processingFactory;
  }

  /**
   * False only when the template's derived table result cannot be created from the result factory.
   */
  public static boolean isValidFor(
      final ITableResultFactory resultFactory,
      final ITemplateResultProcessingFactory processingFactory,
      final ITemplateDescription description) {
    // No factory, or a factory that derives nothing, leaves nothing to check, so both count as
    // valid.
    if (processingFactory == null) {
      return true;
    }
    final ITableResultFactory templateResultFactory =
        processingFactory.createTemplateResultProcessing(resultFactory, description);
    if (templateResultFactory == null) {
      return true;
    }
    try {
      // The created result is thrown away; whether building it throws is the whole check.
      templateResultFactory.createTableResult();
      return true;
    }
    catch (final Exception e) {
      return false;
    }
  }
}
