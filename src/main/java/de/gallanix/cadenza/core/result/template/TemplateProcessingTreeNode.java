/*
 * Tree node for one template aggregation, named by the template's print name, with an icon chosen
 * from the template type and the repository location of its item key. The constructor puts only
 * processings flagged as context menu entries into the node's context menu. It still takes the
 * first of all processings as the default, whether or not that one is a context menu entry. Nodes
 * order by template description for Arrays.sort in ProcessingTreeBuilder. isValidFor checks
 * whether the derived table result can be built and logs a warning when it cannot.
 */
package de.gallanix.cadenza.core.result.template;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessing;
import de.gallanix.cadenza.core.businessobject.processing.ITemplateResultProcessingFactory;
import de.gallanix.cadenza.core.businessobject.processing.icon.IIconDescription;
import de.gallanix.cadenza.core.businessobject.processing.icon.IIconDescriptionFactory;
import de.gallanix.cadenza.core.processingtree.ProcessingTreeNode;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

public class TemplateProcessingTreeNode extends ProcessingTreeNode implements
    Comparable<TemplateProcessingTreeNode> {

  private final static Logger logger = Logging.getLogger(TemplateProcessingTreeNode.class);

  private final TemplateProcessingAggregation aggregation;

  public TemplateProcessingTreeNode(
      final TemplateProcessingAggregation aggregation,
      final IIconDescriptionFactory iconDescriptionFactory) {
    // getIcon is static because it runs inside the super call, before the aggregation field is
    // assigned.
    super(aggregation.getTemplateDescription().getPrintName(), getIcon(
        aggregation.getTemplateDescription(),
        iconDescriptionFactory));
    this.aggregation = aggregation;
    final ITemplateProcessing[] processings = aggregation.getProcessings();
    for (final ITemplateProcessing element : processings) {
      if (element.isContextMenuEntry()) {
        addContextMenuProcessing(element);
      }
    }
    // E.g. processings [P1 direct, P2 menu] give context menu [P2] and default P1.
    if (processings.length > 0) {
      setDefaultProcessing(processings[0]);
    }
  }

  private static IIconDescription getIcon(
      final ITemplateDescription templateDescription,
      final IIconDescriptionFactory iconDescriptionFactory) {
    final TemplateType templateType = templateDescription.getTemplateType();
    final RepositoryLocation repositoryLocation = templateDescription.getItemKey().getRepositoryReference().getRepositoryLocation();
    return iconDescriptionFactory.createTemplateIconDescription(templateType, repositoryLocation);
  }

  public ITemplateDescription getTemplateDescription() {
    return aggregation.getTemplateDescription();
  }

  public TemplateProcessingAggregation getAggregation() {
    return aggregation;
  }

  @Override
  public int compareTo(final TemplateProcessingTreeNode other) {
    // Ordering is left entirely to ITemplateDescription, so nodes for descriptions that compare
    // equal compare as 0.
    return getTemplateDescription().compareTo(other.getTemplateDescription());
  }

  public boolean isValidFor(final ITableResultFactory resultFactory) {
    final ITemplateResultProcessingFactory processingFactory = getAggregation().getResultProcessingFactory();
    // No factory, or a factory that derives nothing, counts as valid; only an exception from
    // createTableResult makes the node invalid.
    if (processingFactory == null) {
      return true;
    }
    final ITableResultFactory templateResultFactory =
        processingFactory.createTemplateResultProcessing(resultFactory, getTemplateDescription());
    if (templateResultFactory == null) {
      return true;
    }
    try {
      templateResultFactory.createTableResult();
      return true;
    }
    catch (final Exception e) {
      // Logs at warn level, then returns false, so ProcessingTreeBuilder leaves the node out of
      // the tree.
      logger.warn(e);
      return false;
    }
  }
}
