package de.gallanix.lfu.sds.client.model.selector.context;

import de.gallanix.cadenza.core.extensions.IExtension;
import de.gallanix.cadenza.core.extensions.IExtensionProvider;
import de.gallanix.gis.gisterm.file.extension.IGisFileTypeProvider;

import net.gallanix.commons.core.util.Ensure;

/** GIS context taken from the model's extensions. */
public class GisConditionContext implements IGisConditionContext {

  /** Extension through which a GIS module offers to open GIS files. */
  public interface IGisFileTypeProviderExtension extends IExtension, IGisFileTypeProvider {
  }

  private final IExtensionProvider<IExtension> extensionProvider;

  /**
   * The provider is required; extensions are looked up through it later.
   */
  public GisConditionContext(IExtensionProvider<IExtension> extensionProvider) {
    Ensure.ensureArgumentNotNull(extensionProvider);
    this.extensionProvider = extensionProvider;
  }

  public IGisFileTypeProvider getGisFileTypeProvider() {
    // Looked up on every call, so an extension added after construction is found; null without
    // one.
    return extensionProvider.getExtension(IGisFileTypeProviderExtension.class);
  }
}
