/*
 * Supplies the repository file chooser with the Cadenza model, a raw navigator tree and the
 * navigator module's node info factory registry. The model and tree are fixed at construction and
 * must not be null. The registry is not stored; it is looked up from the platform's navigator
 * module on every call.
 */
package de.gallanix.cadenza.selection.pro.conditionsettings;

import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.navigator.module.NavigatorModule;
import de.gallanix.cadenza.navigator.module.NavigatorNodeInfoFactoryRegistry;
import de.gallanix.cadenza.pro.repository.filechooser.IRepositoryFileChooserContext;

import net.gallanix.commons.core.util.Ensure;

/**
 * File chooser context over the condition settings tree, for the load wizard and the save dialog.
 */
public class ConditionSettingsFileChooserContext implements IRepositoryFileChooserContext {

  private final ICadenzaModel cadenzaModel;
  /**
   * The tree the chooser browses; it is passed in, not derived from the model.
   */
  private final IRawNavigatorTree rawNavigatorTree;

  public ConditionSettingsFileChooserContext(ICadenzaModel cadenzaModel, IRawNavigatorTree rawNavigatorTree) {
    Ensure.ensureArgumentNotNull(cadenzaModel);
    Ensure.ensureArgumentNotNull(rawNavigatorTree);
    this.cadenzaModel = cadenzaModel;
    this.rawNavigatorTree = rawNavigatorTree;
  }

  @Override
  public ICadenzaModel getCadenzaModel() {
    return cadenzaModel;
  }

  @Override
  public IRawNavigatorTree getRawNavigatorTree() {
    return rawNavigatorTree;
  }

  @Override
  public NavigatorNodeInfoFactoryRegistry getNodeInfoFactoryRegistry() {
    return cadenzaModel.getPlatform().getModule(NavigatorModule.class).getModuleObject()
        .getNodeInfoFactoryRegistry();
  }

}
