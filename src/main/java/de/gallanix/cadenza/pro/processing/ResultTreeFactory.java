/*
 * Rebuilds a ProResultTree for one table result. A processing tree is derived from the result and
 * its nodes are mapped under the tree's root. Then each IAdditionalResultNodeBuilderData
 * registered in the session adds its own nodes, and finally the tree is reloaded. The result
 * manager, icon factory and extension list all come from the session passed to the constructor.
 */
package de.gallanix.cadenza.pro.processing;

import de.gallanix.cadenza.core.businessobject.processing.icon.IIconDescriptionFactory;
import de.gallanix.cadenza.core.model.ISession;
import de.gallanix.cadenza.core.processingtree.ProcessingTree;
import de.gallanix.cadenza.core.result.IResultManagement;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.core.result.StaticResultTableResultFactory;
import de.gallanix.cadenza.core.result.persistence.SourceResultResultFactory;
import de.gallanix.cadenza.core.result.template.ProcessingTreeBuilder;
import de.gallanix.cadenza.pro.view.processing.ResultNodeBuilderConfiguration;

public class ResultTreeFactory {

  private final ProResultTree resultTree;
  private final ISession cadenzaModel;
  private final IResultManagement resultManager;
  private final ResultNodeBuilderConfiguration configuration;

  public ResultTreeFactory(
      ProResultTree resultTree,
      ISession cadenzaModel,
      ResultNodeBuilderConfiguration configuration) {
    this.resultTree = resultTree;
    this.cadenzaModel = cadenzaModel;
    this.configuration = configuration;
    // Fetched once here and reused by every updateTree call, including the calls made to each
    // extension.
    this.resultManager = cadenzaModel.getResultManagement();
  }

  public void updateTree(ITableResult tableResult) {
    IIconDescriptionFactory iconDescriptionFactory = cadenzaModel.getPlatform()
        .getIconDescriptionFactory();

    ProcessingTreeBuilder builder = new ProcessingTreeBuilder(
        resultManager,
        new ProProcessingFilter(),
        iconDescriptionFactory);
    // The same factory instance is passed both to the tree builder and to every extension.
    ITableResultFactory resultFactory = new SourceResultResultFactory(
        new StaticResultTableResultFactory(tableResult));
    ProcessingTree processingTree = builder.createProcessingTree(tableResult, resultFactory);
    resultTree.mapNodes(processingTree, resultTree.getRootNode());

    // Extensions run after mapping, so their nodes join an already populated tree. The reload
    // comes last so that the view reflects both sets of nodes.
    addNonProcessingNodes(tableResult, resultFactory);
    resultTree.reload();
  }

  private void addNonProcessingNodes(ITableResult result, ITableResultFactory resultFactory) {
    IAdditionalResultNodeBuilderData[] builders = cadenzaModel.getAdditionalDataContainer()
        .getAllData(IAdditionalResultNodeBuilderData.class);
    for (IAdditionalResultNodeBuilderData element : builders) {
      element.addAdditionalResultNode(resultManager, result, resultFactory, resultTree, configuration);
    }
  }
}
