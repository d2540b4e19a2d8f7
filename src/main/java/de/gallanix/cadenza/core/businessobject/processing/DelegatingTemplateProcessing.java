/*
 * Forwards the getters it overrides to one wrapped processing that is fixed at construction. A
 * decorated processing therefore shows the same name, icon, menu flag, base object, template and
 * processing type as the one it wraps.
 */
package de.gallanix.cadenza.core.businessobject.processing;

import de.gallanix.cadenza.core.businessobject.ITemplateDescription;
import de.gallanix.cadenza.core.businessobject.processing.icon.IIconDescription;
import net.gallanix.commons.core.util.Ensure;

/**
 * Decorator base: hands every member on to the wrapped template processing, so subclasses only
 * change what they add (e.g. checks before the execution).
 */
public abstract class DelegatingTemplateProcessing implements ITemplateProcessing {

  private final ITemplateProcessing processing;

  /**
   * The wrapped processing is checked against null here, so the forwarding methods can call it
   * without checks of their own.
   */
  public DelegatingTemplateProcessing(ITemplateProcessing processing) {
    Ensure.ensureArgumentNotNull(processing);
    this.processing = processing;
  }

  @Override
  public String getPrintName() {
    return processing.getPrintName();
  }

  @Override
  public IIconDescription getIconDescription() {
    return processing.getIconDescription();
  }

  @Override
  public boolean isContextMenuEntry() {
    return processing.isContextMenuEntry();
  }

  @Override
  public IProcessingBaseObject getBaseObject() {
    return processing.getBaseObject();
  }

  @Override
  public ITemplateDescription getTemplateDescription() {
    return processing.getTemplateDescription();
  }

  @Override
  public TemplateProcessingType getProcessingType() {
    return processing.getProcessingType();
  }

  @Override
  public ITableResultCache getResultCache() {
    // Returning the wrapped processing's cache means the wrapper and the wrapped processing share
    // one cache object, so a result it holds is seen by both.
    return processing.getResultCache();
  }
}
