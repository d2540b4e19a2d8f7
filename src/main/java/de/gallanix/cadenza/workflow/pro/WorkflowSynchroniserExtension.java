/*
 * Registers workflows with the user-management synchronizer: the default extension gets a
 * configuration giving the workflow display names and the authorization type it uses.
 */
package de.gallanix.cadenza.workflow.pro;

import de.gallanix.cadenza.pro.usermanagement.synchronize.DefaultSynchronizerExtension;
import de.gallanix.cadenza.pro.usermanagement.synchronize.ISynchronizerConfiguration;

public class WorkflowSynchroniserExtension extends DefaultSynchronizerExtension {

  public WorkflowSynchroniserExtension() {
    super(new ISynchronizerConfiguration() {

      @Override
      public String getPluralName() {
        return "Workflows";
      }

      @Override
      public String getSingularName() {
        return "Workflow";
      }

      @Override
      public String getAuthorizationType() {
        return "Workflow";
      }
    });
  }

  @Override
  public String getPrintName() {
    // The extension's own print name is kept apart from the configuration's plural name, even
    // though the text is the same.
    return "Workflows";
  }
}
