/*
 * Holds the icons used for template types and for executing a CSV template, loaded from the
 * module's image resources.
 */
package de.gallanix.cadenza.pro.view.template;

import de.gallanix.cadenza.pro.module.CadenzaProResources;

import javax.swing.Icon;

import net.gallanix.commons.swing.resources.IIconResources;

public class TemplateTypeIconResources implements IIconResources {

  /**
   * Each constant is loaded once, when the class is initialised, through getIcon.
   */
  public final static Icon REPORT_ICON = getIcon("template/report.gif"); //$NON-NLS-1$

  public final static Icon MAP_ICON = getIcon("template/map.gif"); //$NON-NLS-1$

  public final static Icon TABLE_ICON = getIcon("template/table.gif"); //$NON-NLS-1$

  public final static Icon CHART_ICON = getIcon("template/chart.gif"); //$NON-NLS-1$

  /**
   * Uses the same image file as CHART_ICON, so complex charts and charts show the same picture.
   */
  public final static Icon COMPLEX_CHART_ICON = getIcon("template/chart.gif"); //$NON-NLS-1$

  public final static Icon EXECUTE_CSV_TEMPLATE_ICON = getIcon("template/execute_csv.gif"); //$NON-NLS-1$

  public final static Icon SCRIPT_ICON = getIcon("template/script.gif"); //$NON-NLS-1$

  /**
   * Resolves a path relative to the module's resources and returns the image icon for it.
   */
  private static Icon getIcon(String iconName) {
    return CadenzaProResources.getInstance().getImageIcon(iconName);
  }
}
