/*
 * Pro-side module for scripts; it depends on the core pro module and on ScriptingModule. At
 * initialization it registers a navigator node factory and an icon, both under the key "Script".
 * It also adds the script template type to user management's object types. It then listens for new
 * models so it can register a script processing factory in each model's processing registry. The
 * processing factory needs a model, so it can only be added once a model has been created.
 */
package de.gallanix.cadenza.scripting.pro.module;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.processing.IProcessingFactoryRegistry;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.model.ICadenzaModelCreationListener;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.pro.AbstractProModule;
import de.gallanix.cadenza.pro.IProInitializationContext;
import de.gallanix.cadenza.pro.IProPlatform;
import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.cadenza.pro.navigator.INavigatorNodeFactoryRegistry;
import de.gallanix.cadenza.pro.view.template.TemplateTypeIconResources;
import de.gallanix.cadenza.scripting.module.ScriptingModule;

public class ScriptingProModule extends AbstractProModule {

  @Override
  public void initialize(IProInitializationContext context) {
    IProPlatform proPlatform = context.getProPlatform();
    addNodeFactories(proPlatform.getNavigatorNodeFactoryRegistry());
    context.getPlatform().getObjectTypeRegistry().registerIcon(
        "Script",
        TemplateTypeIconResources.SCRIPT_ICON);
    proPlatform.getUserManagementData().addObjectType(
        TemplateType.SCRIPT.getUserAuthorizationType());
    // Registering on model creation gives each model reported to this listener its own
    // ScriptProTemplateProcessingFactory, bound to that model.
    proPlatform.addCadenzaModelCreationListener(new ICadenzaModelCreationListener() {

      @Override
      public void cadenzaModelCreated(ICadenzaModel cadenzaModel) {
        addProcessings(cadenzaModel, cadenzaModel.getResultManagement()
            .getProcessingFactoryRegistry());
      }

      @Override
      public void addAdditionalCadenzaModelData(ICadenzaModel cadenzaModel) {
      }
    });
  }

  private void addNodeFactories(INavigatorNodeFactoryRegistry nodeFactoryRegistry) {
    nodeFactoryRegistry.addItemNodeFactory(
        "Script",
        new ScriptNodeFactory());
  }

  @Override
  public String[] getRequiredDependencies() {
    return new String[] { CadenzaProModule.class.getName(), ScriptingModule.class.getName() };
  }

  private void addProcessings(
      ICadenzaModel cadenzaModel,
      IProcessingFactoryRegistry processingFactoryRegistry) {
    processingFactoryRegistry.addTemplateProcessingFactory(
        TemplateType.SCRIPT,
        new ScriptProTemplateProcessingFactory(cadenzaModel));
  }
  
  @Override
  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }
}
