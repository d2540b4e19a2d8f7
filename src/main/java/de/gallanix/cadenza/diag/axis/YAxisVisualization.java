/*
 * Carries only the shared axis state, with the annotated flag passed through.
 */
package de.gallanix.cadenza.diag.axis;

public class YAxisVisualization extends AbstractAxisVisualization implements IYAxisVisualization {

  public YAxisVisualization(boolean isAnnotated) {
    super(isAnnotated);
  }
}
