/*
 * Checks that ImageViewerModel notifies its change listeners on the Swing event dispatch thread
 * after it loads an image from a URL, using a 4 by 4 PNG written to a temporary file.
 */
package de.gallanix.lib.gui.image;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ImageViewerModelTest {

  @Test
  public void tellsItsListenersOnTheEventDispatchThread() throws Exception {
    final File file = File.createTempFile("bild", ".png");
    file.deleteOnExit();
    ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", file);
    final ImageViewerModel model = new ImageViewerModel();
    // The listener records whether it ran on the event dispatch thread, and the blocking queue
    // passes that result to the test thread.
    final BlockingQueue<Boolean> onEventThread = new LinkedBlockingQueue<Boolean>();
    model.addChangeListener(() -> onEventThread.add(SwingUtilities.isEventDispatchThread()));
    model.setUrl(file.toURI().toURL().toString());
    // poll waits up to 10 seconds. A null, meaning no notification came, or FALSE fails the
    // assertion; only the first notification is checked.
    assertEquals(Boolean.TRUE, onEventThread.poll(10, TimeUnit.SECONDS));
  }
}
