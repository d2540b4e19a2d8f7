/*
 * Closed set of three preview states, each a constant of an anonymous subclass; the private
 * constructor allows no others. Each constant's accept calls the matching visitor method with
 * itself, and the name is used only by toString.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.preview;

public abstract class PreviewStatus {

  public static final PreviewStatus INITIAL = new PreviewStatus("initial") {

    @Override
    public void accept(IChartPreviewVisitor visitor) {
      visitor.visitInitial(this);
    }

  };

  public static final PreviewStatus STARTED = new PreviewStatus("started") {

    @Override
    public void accept(IChartPreviewVisitor visitor) {
      visitor.visitStarted(this);
    }

  };

  public static final PreviewStatus FINISHED = new PreviewStatus("finished") {

    @Override
    public void accept(IChartPreviewVisitor visitor) {
      visitor.visitFinished(this);
    }

  };

  private final String name;

  private PreviewStatus(String name) {
    this.name = name;
  }

  public abstract void accept(IChartPreviewVisitor visitor);

  @Override
  public String toString() {
    return "PreviewStatus{" + name + "}"; //$NON-NLS-1$ //$NON-NLS-2$
  }

}
