/*
 * Builds the processing tree shown for a table result: a root node for the result table, with
 * child nodes for additional results, for non-report templates and for the result's own
 * processings. addProcessingNodes does the main work and calls itself. It clears the node's
 * default, adds additional result nodes if the filter allows them, and adds template nodes. It
 * then gathers the result's processings plus any extra ones, filters them and passes them to
 * ResultTableProcessingNodeBuilder. Template nodes with a derived table result factory recurse
 * with that derived result, and each additional result recurses with an
 * AdditionalResultResultFactory, so the tree's depth follows how derived results nest. Root
 * processings from resultManagement are passed only at the top level; every recursive call passes
 * an empty array.
 */
package de.gallanix.cadenza.core.result.template;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.processing.IProcessing;
import de.gallanix.cadenza.core.businessobject.processing.IProcessingFilter;
import de.gallanix.cadenza.core.businessobject.processing.ITemplateResultProcessingFactory;
import de.gallanix.cadenza.core.businessobject.processing.icon.IIconDescription;
import de.gallanix.cadenza.core.businessobject.processing.icon.IIconDescriptionFactory;
import de.gallanix.cadenza.core.processingtree.IProcessingTreeNode;
import de.gallanix.cadenza.core.processingtree.ProcessingTree;
import de.gallanix.cadenza.core.processingtree.ProcessingTreeNode;
import de.gallanix.cadenza.core.repository.RepositoryLocation;
import de.gallanix.cadenza.core.repository.template.ITemplateTypeFilter;
import de.gallanix.cadenza.core.repository.template.InverseTemplateTypeFilter;
import de.gallanix.cadenza.core.result.AdditionalResultResultFactory;
import de.gallanix.cadenza.core.result.IResultManagement;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.gallanix.commons.core.util.ArrayUtilities;

public class ProcessingTreeBuilder {

  private static final Logger logger = Logging.getLogger(ProcessingTreeBuilder.class);

  private final IResultManagement resultManagement;
  /**
   * Decides which processings appear, both here in filterProcessings and inside each template
   * aggregation, and whether additional results get nodes at all.
   */
  private final IProcessingFilter processingFilter;
  private final IIconDescriptionFactory iconDescriptionFactory;

  public static final String CHAINING_NODE_NAME = "weiterf\u00fchrende Selektion mit"; //$NON-NLS-1$
  public static final String REPORT_NODE_NAME = "Reports"; //$NON-NLS-1$
  public static final String RESULT_TABLE_NODE_NAME = "Ergebnistabelle"; //$NON-NLS-1$

  public ProcessingTreeBuilder(
      final IResultManagement resultManagement,
      final IProcessingFilter filter,
      final IIconDescriptionFactory iconDescriptionFactory) {
    this.resultManagement = resultManagement;
    this.processingFilter = filter;
    this.iconDescriptionFactory = iconDescriptionFactory;
  }

  /**
   * Root processings are fetched only here and reach the root node only; they are appended after
   * the result's ordinary processings before filtering.
   */
  public ProcessingTree createProcessingTree(
      final ITableResult result,
      final ITableResultFactory resultFactory) {
    final ProcessingTree processingTree = new ProcessingTree();
    // The root node must be set first, because the next steps read it back through
    // getRootProcessingNode.
    processingTree.setRootProcessingNode(createResultNode());
    final IProcessing[] rootProcessings = resultManagement.createRootProcessings(result, resultFactory);
    addProcessingNodes(processingTree.getRootProcessingNode(), result, resultFactory, rootProcessings);
    return processingTree;
  }

  private IProcessingTreeNode createResultNode() {
    return new ProcessingTreeNode(RESULT_TABLE_NODE_NAME, createResultIcon());
  }

  private IIconDescription createResultIcon() {
    // The root always gets the table analyzer template icon from the central repository location,
    // whatever the actual result is.
    return iconDescriptionFactory.createTemplateIconDescription(
        TemplateType.TABLE_ANALYZER,
        RepositoryLocation.CENTRAL);
  }

  private void addProcessingNodes(
      final IProcessingTreeNode parentNode,
      final ITableResult result,
      final ITableResultFactory resultFactory,
      final IProcessing[] additionalProcessings) {
    // Cleared first; if any processings survive filtering, the default moves to the result table
    // child that ResultTableProcessingNodeBuilder inserts, otherwise this node stays without one.
    parentNode.setDefaultProcessing(null);
    // Order of the steps sets the children's order: additional result nodes, then template nodes;
    // addResultProcessings later inserts the result table node at index 0 and direct processings
    // at 1..n, ahead of these.
    if (processingFilter.isEnabledAdditionalResult()) {
      addAdditionalResultNodes(parentNode, result, resultFactory);
    }
    // Inverting the report filter keeps report designer and programmed result report templates out
    // of the template nodes.
    final ITemplateTypeFilter filter = new InverseTemplateTypeFilter(new ReportTemplateTypeFilter());
    addTemplateProcessingNodes(parentNode, resultFactory, filter);
    IProcessing[] processings = resultManagement.createProcessings(result, resultFactory);
    // Extra processings go after the result's own, e.g. own [A, B] and root [R] give [A, B, R]
    // before filtering.
    processings = ArrayUtilities.concat(processings, additionalProcessings);
    processings = filterProcessings(processings);
    // With nothing left, no result table child is inserted and the parent keeps its own icon and
    // context menu processings.
    if (processings.length == 0) {
      return;
    }
    final ResultTableProcessingNodeBuilder resultNodeBuilder = new ResultTableProcessingNodeBuilder(
        iconDescriptionFactory);
    for (final IProcessing element : processings) {
      resultNodeBuilder.addResultTableProcessing(element);
    }
    resultNodeBuilder.addResultProcessings(parentNode);
  }

  /**
   * Keeps input order and returns a new array, empty when the filter rejects everything.
   */
  private IProcessing[] filterProcessings(final IProcessing[] processings) {
    final List<IProcessing> enabled = new ArrayList<IProcessing>();
    for (final IProcessing element : processings) {
      if (processingFilter.isEnabled(element)) {
        enabled.add(element);
      }
    }
    return enabled.toArray(new IProcessing[enabled.size()]);
  }

  /**
   * The factory for each template type is set before removeEmpty runs, because an aggregation with
   * no enabled processings survives only if it has a factory. Nodes are sorted by template
   * description, and any that fail isValidFor are left out.
   */
  public void addTemplateProcessingNodes(
      final IProcessingTreeNode parentNode,
      final ITableResultFactory resultFactory,
      final ITemplateTypeFilter filter) {
    final TemplateProcessingAggregationSet aggregations = resultManagement.createTemplateProcessings(resultFactory,
        filter);
    // Filtering must come before removeEmpty so templates whose processings are all disabled can
    // be dropped.
    aggregations.filterProcessings(processingFilter);

    for (int index = 0; index < aggregations.getAggregationCount(); index++) {
      final ITemplateDescription templateDescription = aggregations.getAggregation(index).getTemplateDescription();
      final TemplateType templateType = templateDescription.getTemplateType();
      // A null factory from the registry leaves the aggregation removable when its processings are
      // empty, and makes isValidFor return true.
      final ITemplateResultProcessingFactory processingFactory = resultManagement.getProcessingFactoryRegistry().getTemplateResultProcessingFactory(
          templateType);
      aggregations.getAggregation(index).setResultProcessingFactory(processingFactory);
    }

    aggregations.removeEmpty();
    final TemplateProcessingTreeNode[] nodes = createTemplateTreeNodes(aggregations);
    Arrays.sort(nodes);
    for (final TemplateProcessingTreeNode element : nodes) {
      // isValidFor may already build the derived table result once; the recursion below builds it
      // again through a fresh derived factory.
      if (element.isValidFor(resultFactory)) {
        parentNode.addNode(element);
        final ITemplateResultProcessingFactory processingFactory = element.getAggregation().getResultProcessingFactory();
        if (processingFactory != null) {
          // A non-null derived factory makes this template node the parent of the derived result's
          // own nodes.
          final ITableResultFactory templateResultFactory = processingFactory.createTemplateResultProcessing(
              resultFactory,
              element.getTemplateDescription());
          if (templateResultFactory != null) {
            try {
              final String logMessage = "Adding processing Nodes for ITableResultFactory: " //$NON-NLS-1$
                  + templateResultFactory.getClass().getName();
              logger.debug(logMessage + " ..."); //$NON-NLS-1$
              addProcessingNodes(
                  element,
                  templateResultFactory.createTableResult(),
                  templateResultFactory,
                  new IProcessing[0]);
              logger.debug(logMessage + " finished"); //$NON-NLS-1$
            }
            catch (final Exception e) {
              logger.error(e);
            }

          }
        }
      }
    }
  }

  /**
   * Each additional result becomes a child named by its print name. Its subtree is filled
   * recursively through an AdditionalResultResultFactory built from the parent result, the
   * parent's factory and index i. The child is attached to the parent only after its subtree is
   * complete.
   */
  private void addAdditionalResultNodes(
      final IProcessingTreeNode parent,
      final ITableResult result,
      final ITableResultFactory resultFactory) {
    for (int i = 0; i < result.getAdditionalResultCount(); i++) {
      final ITableResult additionalResult = result.getAdditionalResult(i);
      final String printName = additionalResult.getMetaData().getPrintName();
      final IIconDescription iconDescription = iconDescriptionFactory.createAdditionalResultIconDescription();
      final IProcessingTreeNode resultNode = new ProcessingTreeNode(printName, iconDescription);
      addProcessingNodes(
          resultNode,
          additionalResult,
          new AdditionalResultResultFactory(result, resultFactory, i),
          new IProcessing[0]);
      parent.addNode(resultNode);
    }
  }

  private TemplateProcessingTreeNode[] createTemplateTreeNodes(final TemplateProcessingAggregationSet aggregations) {
    // The array is sized by the current aggregation count, so removeEmpty has to run first to keep
    // empty aggregations out of the tree.
    final TemplateProcessingTreeNode[] nodes = new TemplateProcessingTreeNode[aggregations.getAggregationCount()];
    for (int index = 0; index < nodes.length; index++) {
      nodes[index] = new TemplateProcessingTreeNode(aggregations.getAggregation(index), iconDescriptionFactory);
    }
    return nodes;
  }
}
