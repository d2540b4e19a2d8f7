package net.gallanix.commons.swing.dialog.progress;

import static org.junit.Assert.assertFalse;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InvocationEvent;
import java.awt.event.WindowEvent;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

/** The dialog of a task that ends at once, run outside the event thread, is gone when the run returns. */
public class ProgressMonitorDialogTest {

  @Test
  public void dialogOfShortTaskCloses() throws Exception {
    // The test opens a real window, so it is skipped where there is no display.
    Assume.assumeFalse(GraphicsEnvironment.isHeadless());
    final Thread caller = Thread.currentThread();
    final CountDownLatch disposeQueued = new CountDownLatch(1);
    final CountDownLatch showHandled = new CountDownLatch(1);
    // the order of a task ending at once: the worker queues the dispose before the caller queues the
    // show, and the worker thread has not yet ended when the event thread handles the show
    EventQueue queue = new EventQueue() {
      private AWTEvent show;

      @Override
      public void postEvent(AWTEvent event) {
        // The caller's show is held back until the worker has queued its dispose, and is then
        // remembered so that its handling can be seen.
        if (Thread.currentThread() == caller && event instanceof InvocationEvent) {
          await(disposeQueued);
          show = event;
        }
        super.postEvent(event);
        // After each post the worker thread waits until the show has been handled, so it is still
        // alive at that point.
        if (Thread.currentThread().getName().equals("Progress: Kurz")) {
          disposeQueued.countDown();
          await(showHandled);
        }
      }

      @Override
      protected void dispatchEvent(AWTEvent event) {
        // If the show blocks while it is being dispatched, the window-opened event releases the
        // worker instead.
        if (event.getID() == WindowEvent.WINDOW_OPENED) {
          showHandled.countDown();
        }
        super.dispatchEvent(event);
        if (event == show) {
          showHandled.countDown();
        }
      }
    };
    Toolkit.getDefaultToolkit().getSystemEventQueue().push(queue);

    new ProgressMonitorDialog(null, "Kurz").run(monitor -> {
    });

    final boolean[] open = new boolean[1];
    // The check runs on the event thread after the queued events. A leftover dialog is disposed so
    // it does not outlive the test.
    SwingUtilities.invokeAndWait(() -> {
      for (Window window : Window.getWindows()) {
        if (window instanceof JDialog && "Kurz".equals(((JDialog) window).getTitle()) && window.isShowing()) {
          open[0] = true;
          window.dispose();
        }
      }
    });
    assertFalse("progress dialog still open", open[0]);
  }

  /**
   * The ten-second limit keeps a latch that is never counted down from hanging the test. An
   * interrupt is passed on by setting the flag again.
   */
  private static void await(CountDownLatch latch) {
    try {
      latch.await(10, TimeUnit.SECONDS);
    }
    catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
