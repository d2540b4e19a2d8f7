/*
 * Holds an image URL, the image loaded from it and a load state, and loads the image in the
 * background when the URL changes. setUrl stores the new URL under the model's mutex and hands the
 * model itself to the job processor. The worker reads the URL back, moves the state through
 * LOADING to LOADED, CANCELED or FAILED, and stores the decoded image. Listeners are told of state
 * changes on the event dispatch thread and read getBufferedImage once the state is LOADED.
 */
package de.gallanix.lib.gui.image;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.tools.EventDispatchingThreadUtilities;
import de.gallanix.tools.imaging.IImageRepresentation;
import de.gallanix.tools.imaging.Imaging;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import net.gallanix.commons.core.asynchronous.AsynchronousDroppingJobProcessor;
import net.gallanix.commons.core.asynchronous.IJobProcessor;
import net.gallanix.commons.core.exception.IExceptionHandler;
import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.progress.ICancelable;
import net.gallanix.commons.core.progress.ProgressUtilities;
import net.gallanix.commons.core.util.ObjectUtilities;

/* TODO: Nicht threadsicher! Das Bild wird ohne Synchronisation gesetzt. */

public class ImageViewerModel extends AbstractChangeableModel {

  private static final Logger logger = Logging.getLogger(ImageViewerModel.class);

  /**
   * Runs load jobs off the calling thread; the job passed to it is always this model.
   */
  private final AsynchronousDroppingJobProcessor<ImageViewerModel> processor;

  private BufferedImage bufferedImage;
  private String url;
  private ImageModelStateType state = ImageModelStateType.EMPTY;

  public ImageViewerModel() {
    processor = new AsynchronousDroppingJobProcessor<ImageViewerModel>(
        new IJobProcessor<ImageViewerModel>() {

          @Override
          public void process(ICancelable cancelable, ImageViewerModel job)
              throws InterruptedException {
            String url = job.getUrl();
            // A null or empty URL clears the image and reports EMPTY without loading anything.
            if (url == null || url.length() == 0) {
              setBufferedImage(null);
              job.setState(ImageModelStateType.EMPTY);
              logger.info("Keine url Bild gesetzt.");
              return;
            }

            try {
              // A malformed URL throws MalformedURLException, which is an IOException, so it ends
              // in FAILED before LOADING is set.
              URL imageUrl = new URL(url);
              job.setState(ImageModelStateType.LOADING);
              logger.info("Laden des Bildes " + imageUrl + " begonnen.");
              // Cancellation is checked before and after the load, so a canceled job neither
              // starts decoding nor reports LOADED.
              ProgressUtilities.checkInterrupted(cancelable);
              final IImageRepresentation imageRepresentation = Imaging.getDefault().loadImage(
                  imageUrl);
              job.setBufferedImage(imageRepresentation.getAsBufferedImage());
              ProgressUtilities.checkInterrupted(cancelable);
              job.setState(ImageModelStateType.LOADED);
              logger.info("Laden des Bildes " + imageUrl + " abgeschlossen.");
            }
            catch (InterruptedException e) {
              // Rethrown after marking CANCELED so the processor still sees the job as
              // interrupted.
              job.setState(ImageModelStateType.CANCELED);
              logger.info("Laden des Bildes " + url + " wurde abgebrochen.");
              throw e;
            }
            catch (IOException e) {
              job.setFailed("Fehler beim laden des Bildes " + ImageViewerModel.this.url, e);
            }
          }
        }, new IExceptionHandler() {
          @Override
          public void handle(Throwable exception) {
            // Anything else that escapes a job, such as a runtime exception from decoding, ends in
            // FAILED.
            setFailed("Unerwarteter Fehler beim Laden eines Bildes", exception);
          }
        });
  }

  public void setBufferedImage(BufferedImage bufferedImage) {
    this.bufferedImage = bufferedImage;
  }

  public String getUrl() {
    return url;
  }

  public void setState(ImageModelStateType state) {
    synchronized (getMutex()) {
      // Listeners are notified only on a real change of state, on the event dispatch thread, since
      // the loader thread sets it too.
      if (!ObjectUtilities.equals(this.state, state)) {
        this.state = state;
        EventDispatchingThreadUtilities.invokeLaterIfNecessary(this::fireChangeEvent);
      }
    }
  }

  public void setUrl(String url) {
    synchronized (getMutex()) {
      if (!ObjectUtilities.equals(this.url, url)) {
        this.url = url;
        // Setting the same URL again starts no second load; a different one, including null,
        // starts a new job.
        processor.startJob(this);
      }
    }
  }

  /**
   * Logs the cause and switches to FAILED, which notifies listeners only if the state was not
   * already FAILED.
   */
  public void setFailed(String detailMessage, Throwable throwable) {
    logger.error("Laden des Bildes fehlgeschlagen (" + detailMessage + ")", throwable);
    throwable.printStackTrace();
    setState(ImageModelStateType.FAILED);
  }

  public ImageModelStateType getState() {
    return state;
  }

  public BufferedImage getBufferedImage() {
    return bufferedImage;
  }

}
