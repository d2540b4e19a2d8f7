/*
 * Defines session-stored extensions that add extra nodes to a result tree. ResultTreeFactory looks
 * up every registered instance and calls each one after the processing nodes are mapped and before
 * the tree reloads.
 */
package de.gallanix.cadenza.pro.processing;

import de.gallanix.cadenza.core.model.IAdditionalSessionData;
import de.gallanix.cadenza.core.result.IResultManagement;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.pro.view.processing.ResultNodeBuilderConfiguration;

public interface IAdditionalResultNodeBuilderData extends IAdditionalSessionData {

  void addAdditionalResultNode(
      IResultManagement resultManager,
      ITableResult tableResult,
      ITableResultFactory tableResultFactory,
      ProResultTree resultTree,
      ResultNodeBuilderConfiguration configuration);

}
