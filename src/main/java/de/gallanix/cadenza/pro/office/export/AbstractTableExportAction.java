/*
 * Base for table export actions: subclasses supply one default name, which can serve as both the
 * action's name and its tooltip, and they get helpers for office access and an export progress
 * dialog.
 */
package de.gallanix.cadenza.pro.office.export;

import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.cadenza.pro.office.OfficeIntegration;

import java.awt.Component;

import javax.swing.Icon;

import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.progress.ProgressMonitorDialog;

public abstract class AbstractTableExportAction extends SmartAction {

  public AbstractTableExportAction(Icon icon) {
    super(icon);
  }

  protected abstract String getDefaultName();

  /**
   * Builds a fresh instance on every call, so nothing is cached or shared between exports.
   */
  protected final OfficeIntegration getOfficeIntegration() {
    return new OfficeIntegration();
  }

  public final void setDefaultName() {
    setName(getDefaultName());
  }

  public final void setDefaultTooltipText() {
    setToolTipText(getDefaultName());
  }

  /**
   * The title is read from the module resources on each call, and a new dialog is created every
   * time.
   */
  protected final ProgressMonitorDialog createProgressMonitor(Component parentComponent) {
    String title = CadenzaProResources.getInstance().getString(
        "OfficeIntegration.Progress.Export.Title");
    return new ProgressMonitorDialog(parentComponent, title);
  }

}
