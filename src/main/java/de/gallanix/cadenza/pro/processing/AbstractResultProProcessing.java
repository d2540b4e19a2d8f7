/*
 * Base for Swing-side result processings: it hands the result factory to the core base class,
 * marks every such processing as a context menu entry, and wraps the Swing icon a subclass
 * supplies into an icon description.
 */
package de.gallanix.cadenza.pro.processing;

import de.gallanix.cadenza.core.businessobject.processing.AbstractResultProcessing;
import de.gallanix.cadenza.core.businessobject.processing.icon.IIconDescription;
import de.gallanix.cadenza.core.result.ITableResultFactory;
import de.gallanix.cadenza.pro.processing.icon.SwingIconDescription;

import javax.swing.Icon;

public abstract class AbstractResultProProcessing extends AbstractResultProcessing implements IProProcessing {

  public AbstractResultProProcessing(ITableResultFactory resultFactory) {
    super(resultFactory);
  }

  @Override
  public boolean isContextMenuEntry() {
    return true;
  }

  @Override
  public final IIconDescription getIconDescription() {
    // A new description is built on each call, so getIcon is asked again every time; being final,
    // subclasses only choose the icon.
    return new SwingIconDescription(getIcon());
  }

  protected abstract Icon getIcon();
}
