/*
 * Fills a ProResultTree for one table result. updateTree builds a core processing tree using the
 * pro filter and the platform's icon factory, then maps it under the tree's root node. Each
 * additional-node extension then adds its own nodes, and finally the model is reloaded so views
 * pick up the changes.
 */
package de.gallanix.cadenza.pro.processing;

import de.gallanix.cadenza.core.businessobject.processing.icon.IIconDescriptionFactory;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.processingtree.ProcessingTree;
import de.gallanix.cadenza.core.result.IResultManagement;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.StaticResultTableResultFactory;
import de.gallanix.cadenza.core.result.persistence.SourceResultResultFactory;
import de.gallanix.cadenza.core.result.template.ProcessingTreeBuilder;
import de.gallanix.cadenza.pro.view.processing.ResultNodeBuilderConfiguration;

public class ResultTreeBuilder {

  private final IResultManagement resultManagement;
  private final ProResultTree resultTree;
  private final ICadenzaModel cadenzaModel;
  private final ResultNodeBuilderConfiguration configuration;

  public ResultTreeBuilder(
      ProResultTree resultTree,
      ICadenzaModel cadenzaModel,
      ResultNodeBuilderConfiguration configuration) {
    this.resultTree = resultTree;
    this.cadenzaModel = cadenzaModel;
    this.configuration = configuration;
    this.resultManagement = cadenzaModel.getResultManagement();
  }

  public void updateTree(ITableResult tableResult) {
    IIconDescriptionFactory iconDescriptionFactory =
        cadenzaModel.getPlatform().getIconDescriptionFactory();
    ProcessingTreeBuilder processingTreeBuilder =
        new ProcessingTreeBuilder(resultManagement, new ProProcessingFilter(), iconDescriptionFactory);
    // The factory is built once around the given result and shared by the processing tree and all
    // extensions.
    ITableResultFactory newResultFactory =
        new SourceResultResultFactory(new StaticResultTableResultFactory(tableResult));
    ProcessingTree processingTree =
        processingTreeBuilder.createProcessingTree(tableResult, newResultFactory);
    // Nodes are appended under whatever the root already holds, and mapNodes takes the root's
    // first child as the root processing node, so this expects an empty root.
    resultTree.mapNodes(processingTree, resultTree.getRootNode());
    addNonProcessingNodes(tableResult, newResultFactory);
    // The reload comes last, so one refresh covers both the mapped nodes and the nodes the
    // extensions add.
    resultTree.reload();
  }

  private void addNonProcessingNodes(ITableResult result, ITableResultFactory newResultFactory) {
    IAdditionalResultNodeBuilderExtension[] builders = cadenzaModel
        .getExtensionProvider()
        .getExtensions(
            IAdditionalResultNodeBuilderExtension.class);

    for (IAdditionalResultNodeBuilderExtension builder : builders) {
      builder.addAdditionalResultNode(resultManagement, result, newResultFactory, resultTree, configuration);
    }
  }
}
