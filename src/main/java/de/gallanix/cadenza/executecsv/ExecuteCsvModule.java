/*
 * Reads the module's generated configuration and registers one CSV execution extension per
 * configured template with the platform's extension registry. For each template it loads the icon
 * from the repository, builds the extension from print name, command template and visible-columns
 * flag, and adds every listed object type id before registering it. After the loop it adds the
 * EXECUTE_CSV template type's authorization type to the user management data once, even when no
 * templates are configured.
 */
package de.gallanix.cadenza.executecsv;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.core.businessobject.CadenzaObjectTypeId;
import de.gallanix.cadenza.core.module.AbstractCoreModule;
import de.gallanix.cadenza.core.module.ConfigurationFileDescription;
import de.gallanix.cadenza.core.module.IConfigurationFileDescription;
import de.gallanix.cadenza.core.module.IInitializationContext;
import de.gallanix.cadenza.core.module.IModuleDescription;
import de.gallanix.cadenza.core.module.IModuleObject;
import de.gallanix.cadenza.core.module.UndocumentedModuleDescription;
import de.gallanix.cadenza.core.repository.image.RepositoryIconLoader;
import de.gallanix.cadenza.executecsv.config.generated.ExecuteCsvConfigurationType.ExecuteCsvTemplateType.IExecuteCsvCadenzaObjectTypeList;
import de.gallanix.cadenza.executecsv.config.generated.ExecuteCsvConfigurationType.ExecuteCsvTemplateType.SupportedObjectTypesType.IExecuteCsvCadenzaObjectType;
import de.gallanix.cadenza.executecsv.config.generated.ExecuteCsvConfigurationType.IExecuteCsvTemplate;
import de.gallanix.cadenza.executecsv.config.generated.IExecuteCsvConfiguration;
import de.gallanix.lfu.sds.client.services.tablemanagement.IExecuteCsvExtension;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.io.IOException;
import java.net.URL;
import java.util.List;

import javax.swing.Icon;

public class ExecuteCsvModule extends AbstractCoreModule<IExecuteCsvConfiguration, IModuleObject> {

  private static final Logger logger = Logging.getLogger(ExecuteCsvModule.class);

  /**
   * Thin accessors over the generated configuration lists.
   */
  private static List<IExecuteCsvCadenzaObjectType> getCadenzaObjectTypeList(IExecuteCsvCadenzaObjectTypeList csvObjectTypeList) {
    return csvObjectTypeList.getCadenzaObjectTypeList();
  }

  private static List<IExecuteCsvTemplate> getTemplates(IExecuteCsvConfiguration configuration) {
    return configuration.getTemplates();
  }

  @Override
  public IConfigurationFileDescription getConfigurationFileDescription() {
    // Names the package of the generated configuration binding classes.
    return new ConfigurationFileDescription("de.gallanix.cadenza.executecsv.config.generated", true);
  }

  @Override
  public IModuleDescription getModuleDescription() {
    return new UndocumentedModuleDescription();
  }

  @Override
  public void initialize(IInitializationContext<IExecuteCsvConfiguration> context) {
    IExecuteCsvConfiguration configuration = context.getConfiguration();
    ICadenzaPlatform platform = context.getPlatform();
    for (IExecuteCsvTemplate template : getTemplates(configuration)) {
      // The repository URL does not depend on the template but is read again on each iteration.
      URL repositoryUrl = platform.getProperties().getRepositoryProperties().getAbsoluteUrl();
      Icon icon = null;
      // A failed icon load is only logged; the extension is still created and registered with a
      // null icon.
      try {
        icon = new RepositoryIconLoader(repositoryUrl).loadIcon(template.getIconFileName());
      }
      catch (IOException e) {
        logger.error(e);
      }
      ExecuteCsvExtension executeCsvExtension = new ExecuteCsvExtension(
          template.getPrintName(),
          icon,
          template.getCommandTemplate(),
          template.isVisibleColumnsOnly());
      IExecuteCsvCadenzaObjectTypeList supportedObjectTypes = template.getSupportedObjectTypes();
      List<IExecuteCsvCadenzaObjectType> cadenzaObjectTypeList = getCadenzaObjectTypeList(supportedObjectTypes);
      for (IExecuteCsvCadenzaObjectType businessObjectType : cadenzaObjectTypeList) {
        // Each configured entry's type and value together form the id that isApplicableFor later
        // matches.
        CadenzaObjectTypeId typeId = new CadenzaObjectTypeId(businessObjectType.getType(), businessObjectType.getValue());
        executeCsvExtension.addObjectType(typeId);
      }
      // Registration happens only after all type ids have been added to the extension.
      platform.getExtensionRegistry().addExtension(IExecuteCsvExtension.class, executeCsvExtension);
    }

    platform.getUserManagementData().addObjectType(TemplateType.EXECUTE_CSV.getUserAuthorizationType());
  }
}
