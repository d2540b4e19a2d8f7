/*
 * Resource singleton for the workflow pro module. Language files use the "WorkflowPro" prefix, and
 * images load from the module's package path.
 */
package de.gallanix.cadenza.workflow.pro;

import de.gallanix.lib.image.ImageProvider;
import de.gallanix.lib.resources.AbstractDisyResources;

import javax.swing.Icon;

import net.gallanix.commons.swing.image.IImageProvider;

public class WorkflowProResources extends AbstractDisyResources {

  /**
   * Must stay above WORKFLOW_ICON. Static fields initialize in textual order, and if the order
   * were swapped, getInstance() would still return null when the icon loads.
   */
  private static final WorkflowProResources INSTANCE = new WorkflowProResources();

  public static Icon WORKFLOW_ICON = getInstance().getImageIcon("workflow.gif"); 

  private WorkflowProResources() {
    super();
  }

  public static WorkflowProResources getInstance() {
    return INSTANCE;
  }

  @Override
  protected String getLanguageFilePrefix() {
    return "WorkflowPro";
  }

  @Override
  protected IImageProvider createImageProvider() {
    return new ImageProvider("de/gallanix/cadenza/workflow/pro", true);
  }
}
