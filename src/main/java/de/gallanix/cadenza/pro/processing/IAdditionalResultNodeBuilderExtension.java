/*
 * Extension point through which other modules add nodes to the result tree beyond the processing
 * nodes. ResultTreeBuilder calls each registered extension after mapping the processing tree,
 * passing the result, the new result factory, the tree and the configuration.
 */
package de.gallanix.cadenza.pro.processing;

import de.gallanix.cadenza.core.extensions.ICadenzaModelExtension;
import de.gallanix.cadenza.core.result.IResultManagement;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.pro.view.processing.ResultNodeBuilderConfiguration;

public interface IAdditionalResultNodeBuilderExtension extends ICadenzaModelExtension {

  String ID = IAdditionalResultNodeBuilderExtension.class.getName();

  void addAdditionalResultNode(
      IResultManagement resultManagement,
      ITableResult result,
      ITableResultFactory newResultFactory,
      ProResultTree resultTree,
      ResultNodeBuilderConfiguration configuration);
}
