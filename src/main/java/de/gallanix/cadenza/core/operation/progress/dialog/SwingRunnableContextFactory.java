/*
 * Creates a new Swing progress-monitor dialog for each request to serve as the runnable context,
 * with the component given at construction as its parent.
 */
package de.gallanix.cadenza.core.operation.progress.dialog;

import de.gallanix.cadenza.core.operation.progress.IRunnableContextFactory;

import java.awt.Component;

import net.gallanix.commons.core.progress.IRunnableContext;
import net.gallanix.commons.swing.dialog.progress.ProgressMonitorDialog;

public class SwingRunnableContextFactory implements IRunnableContextFactory {

  /**
   * Parent handed to every dialog this factory creates.
   */
  private final Component parentComponent;

  public SwingRunnableContextFactory(Component parentComponent) {
    this.parentComponent = parentComponent;
  }

  @Override
  public IRunnableContext createRunnableContext(String title) {
    // A fresh dialog per call, so contexts are never shared between runs.
    return new ProgressMonitorDialog(parentComponent, title);
  }
}
