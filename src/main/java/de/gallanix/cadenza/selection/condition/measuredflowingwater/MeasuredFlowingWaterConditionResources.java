/*
 * Holds one eagerly created resources object for the measured flowing water condition. It serves
 * icons from its package's icon folder and, unlike ScriptingProResources, gives no language file
 * prefix.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater;

import de.gallanix.lib.image.ImageProvider;
import de.gallanix.lib.resources.AbstractDisyResources;

import net.gallanix.commons.swing.image.IImageProvider;

public class MeasuredFlowingWaterConditionResources extends AbstractDisyResources {

  private static final MeasuredFlowingWaterConditionResources instance = new MeasuredFlowingWaterConditionResources();

  public static MeasuredFlowingWaterConditionResources getInstance() {
    return instance;
  }

  private MeasuredFlowingWaterConditionResources() {
    // Use getInstance().
  }
  
  @Override
  protected String getLanguageFilePrefix() {
    return null;
  }

  @Override
  protected IImageProvider createImageProvider() {
    return new ImageProvider("de/gallanix/cadenza/selection/condition/measuredflowingwater/icons", true);
  }
}
