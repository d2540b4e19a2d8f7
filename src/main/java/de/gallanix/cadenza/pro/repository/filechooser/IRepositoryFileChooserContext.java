/*
 * Supplies what the repository chooser needs from its host: the model, the raw navigator tree to
 * show and the node info factory registry.
 */
package de.gallanix.cadenza.pro.repository.filechooser;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.navigator.module.NavigatorNodeInfoFactoryRegistry;

public interface IRepositoryFileChooserContext {

  public ICadenzaModel getCadenzaModel();

  public IRawNavigatorTree getRawNavigatorTree();

  public NavigatorNodeInfoFactoryRegistry getNodeInfoFactoryRegistry();

}
