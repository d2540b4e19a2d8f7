/*
 * Keeps a chart preview in step with a chart generation model by converting a snapshot of that
 * model in a job run by an asynchronous job processor. updatePreview clones the model and starts a
 * job only when the template differs from the one last submitted. The job moves previewStatus to
 * STARTED, then to FINISHED after storing the converted chart, or back to INITIAL when the model
 * cannot be converted. Every status change, and every skipped update, fires a ChangeEvent so
 * listeners can re-read getPreviewStatus and getChart.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.preview;

import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.operation.job.AsynchronousDroppingJobProcessor;
import de.gallanix.cadenza.core.operation.job.IJobProcessor;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.visualizer.chart.generation.converter.SimpleChartGenerationModelConverter;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.exception.IExceptionHandler;
import net.gallanix.commons.core.model.listener.IListenerClosure;
import net.gallanix.commons.core.model.listener.ListenerList;
import net.gallanix.commons.core.progress.ICancelable;
import net.gallanix.commons.core.progress.ProgressUtilities;
import net.gallanix.commons.core.util.Ensure;

public class ChartPreviewModel {

  private static final Logger logger = Logging.getLogger(ChartPreviewModel.class);

  private final ListenerList listeners = new ListenerList();

  private final AsynchronousDroppingJobProcessor processor;
  private final SimpleChartGenerationModel chartGenerationModel;

  private PreviewStatus previewStatus = PreviewStatus.INITIAL;

  private DChart chart;
  /**
   * Private clone of the template last handed to the processor, compared with equals in
   * updatePreview.
   */
  private ISimpleChartTemplate previousTemplate;

  public void addChangeListener(ChangeListener listener) {
    listeners.add(listener);
  }

  public void removeChangeListener(ChangeListener listener) {
    listeners.remove(listener);
  }

  private void fireChangeEvent() {
    final ChangeEvent event = new ChangeEvent(this);
    listeners.forAllDo(new IListenerClosure() {
      @Override
      public void execute(Object input) {
        ChangeListener listener = (ChangeListener) input;
        listener.stateChanged(event);
      }
    });
  }

  public ChartPreviewModel(SimpleChartGenerationModel chartGenerationModel) {
    Ensure.ensureArgumentNotNull(chartGenerationModel);
    this.chartGenerationModel = chartGenerationModel;
    this.processor = new AsynchronousDroppingJobProcessor(
        new IJobProcessor() {
          @Override
          public void process(ICancelable cancelable, Object input) throws InterruptedException {
            // Announced before any work is done, so listeners can show a busy state while the
            // conversion runs.
            setPreviewStatus(PreviewStatus.STARTED);
            SimpleChartGenerationModel jobChartGenerationModel = (SimpleChartGenerationModel) input;

            // Precondition and execution failures are swallowed below, so the status stays at
            // STARTED and no further event follows; other throwables go to the exception handler,
            // which logs them.
            try {
              // When the model cannot be converted, the status returns to INITIAL and chart keeps
              // its old value.
              if (!jobChartGenerationModel.canConvert()) {
                setPreviewStatus(PreviewStatus.INITIAL);
                return;
              }
              // Cancellation is checked before and after the conversion; a canceled job does not
              // replace the chart.
              ProgressUtilities.checkInterrupted(cancelable);
              SimpleChartGenerationModelConverter converter = new SimpleChartGenerationModelConverter(
                  jobChartGenerationModel);
              DChart convertedChart = converter.convert();
              ProgressUtilities.checkInterrupted(cancelable);

              // The chart is stored before FINISHED is announced, so a listener that reacts to
              // FINISHED reads the new chart.
              chart = convertedChart;
              setPreviewStatus(PreviewStatus.FINISHED);
            }
            catch (PreconditionFailedException ex) {
              // consume
            }
            catch (ExecutionFailedException ex) {
              // consume
            }
          }
        },
        new IExceptionHandler() {
          @Override
          public void handle(Throwable throwable) {
            logger.error("Error creating chart preview", throwable);
          }
        });
  }

  /**
   * The status must not be null; each call fires one ChangeEvent, even when the status is
   * unchanged.
   */
  private void setPreviewStatus(PreviewStatus status) {
    Ensure.ensureArgumentNotNull(status);
    previewStatus = status;
    fireChangeEvent();
  }

  public PreviewStatus getPreviewStatus() {
    return previewStatus;
  }

  public DChart getChart() {
    return chart;
  }

  /**
   * Works on a clone so the job converts a fixed snapshot while the live model keeps changing.
   * With an equal template no job starts and listeners only get a ChangeEvent to refresh against
   * the current status; otherwise a clone of the template is kept for the next comparison before
   * the job is submitted.
   */
  public void updatePreview() {
    SimpleChartGenerationModel modelCopy = chartGenerationModel.getClone();
    if (modelCopy.getTemplate().equals(previousTemplate)) {
      // The model was changed but does not change the preview
      fireChangeEvent();
      return;
    }
    previousTemplate = modelCopy.getTemplate().getClone();
    processor.startJob(modelCopy);
  }

}
