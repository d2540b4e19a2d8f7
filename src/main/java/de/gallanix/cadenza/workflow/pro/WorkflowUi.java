/*
 * Supplies the workflow icon, loaded as an image from the shared resource singleton.
 */
package de.gallanix.cadenza.workflow.pro;

import javax.swing.Icon;

public class WorkflowUi {

  public static Icon getWorkflowIcon() {
    return WorkflowProResources.getInstance().getImageIcon("save_as_workflow.gif");
  }
}
