package de.gallanix.cadenza.core.businessobject.processing;

import de.gallanix.cadenza.core.businessobject.processing.icon.IIconDescription;

/**
 * A step that can be run on a table result (export, chart, delete, ...), shown in the result tree.
 */
public interface IProcessing {

  /**
   * Shown for the processing; a decorator built on DelegatingTemplateProcessing shows the wrapped
   * processing's name.
   */
  public String getPrintName();

  public IIconDescription getIconDescription();

  /**
   * Returns <code>true</code> if the processing is offered in the context menu of its node.
   */
  public boolean isContextMenuEntry();

  /**
   * Returns the object the processing works on, or <code>null</code> if it has none.
   */
  public IProcessingBaseObject getBaseObject();
}
