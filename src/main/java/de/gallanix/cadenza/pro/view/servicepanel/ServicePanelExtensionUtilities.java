/*
 * Maps a template's type to the key of its service panel metadata extension and builds that
 * extension's configuration for a template processing. The static method forms the key by
 * appending the type's user authorization type to a fixed prefix. The instance method looks the
 * key up in the injected ExtensionRegistry. It returns null when no extension is registered, and
 * otherwise delegates to the extension's createConfiguration.
 */
package de.gallanix.cadenza.pro.view.servicepanel;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.processing.ITemplateProcessing;
import de.gallanix.cadenza.core.extensions.ExtensionRegistry;
import de.gallanix.cadenza.core.extensions.IExtension;

import net.gallanix.commons.core.util.Ensure;

public class ServicePanelExtensionUtilities {

  private static final String TEMPLATE_PROCESSING_META_DATA_BASE = "disy.TemplateProcessingMetaData."; //$NON-NLS-1$

  /**
   * For a type whose getUserAuthorizationType returns "Report", the result is
   * "disy.TemplateProcessingMetaData.Report"; a null type throws when dereferenced.
   */
  public static String getTemplateProcessingMetaDataExtensionId(TemplateType templateType) {
    String userAuthorizationType = templateType.getUserAuthorizationType();
    return TEMPLATE_PROCESSING_META_DATA_BASE + userAuthorizationType;
  }

  private final ExtensionRegistry registry;

  public ServicePanelExtensionUtilities(ExtensionRegistry registry) {
    this.registry = registry;
  }

  public IServicePanelConfiguration getMetaDataConfiguration(ITemplateProcessing processing) {
    ITemplateDescription desription = processing.getTemplateDescription();
    String extensionKey = getTemplateProcessingMetaDataExtensionId(desription.getTemplateType());
    IExtension extension = registry.getExtension(extensionKey);
    // A missing extension is a normal case and yields null, so callers must check the result.
    if (extension == null) {
      return null;
    }
    // Any extension under this key that is not an IServicePanelExtension is rejected here, before
    // the cast could fail.
    Ensure.ensureTrue(extension instanceof IServicePanelExtension);
    IServicePanelExtension panelExtension = (IServicePanelExtension)extension;
    return panelExtension.createConfiguration(processing);
  }
}
