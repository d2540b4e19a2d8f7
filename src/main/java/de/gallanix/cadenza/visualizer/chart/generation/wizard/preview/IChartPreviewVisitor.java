/*
 * Callback with one method per preview status, picked by PreviewStatus.accept.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.preview;

public interface IChartPreviewVisitor {

  public void visitInitial(PreviewStatus status);

  public void visitStarted(PreviewStatus status);

  public void visitFinished(PreviewStatus status);

}
