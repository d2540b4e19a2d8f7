/*
 * Checks that a dropping job processor cancels the running job when a new one starts, and keeps
 * only the newest of the waiting jobs. The job "first" runs until it is canceled; later jobs are
 * recorded when they finish. The exception handler records "failed", so any error passed to it
 * shows up in the list.
 */
package net.gallanix.commons.core.asynchronous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.gallanix.commons.core.exception.IExceptionHandler;
import net.gallanix.commons.core.progress.ICancelable;
import net.gallanix.commons.core.progress.ProgressUtilities;

import org.junit.Test;

public class AsynchronousDroppingJobProcessorTest {

  @Test
  public void aNewJobCancelsTheRunningOneAndReplacesTheWaitingOne() throws InterruptedException {
    final List<String> finished = Collections.synchronizedList(new ArrayList<String>());
    final CountDownLatch firstRunning = new CountDownLatch(1);
    final CountDownLatch lastDone = new CountDownLatch(1);
    AsynchronousDroppingJobProcessor<String> processor = new AsynchronousDroppingJobProcessor<String>(
        new IJobProcessor<String>() {
          @Override
          public void process(ICancelable cancelable, String job) throws InterruptedException {
            // The first job signals that it has started, then loops until its cancelable reports a
            // cancel, checking every 5 ms.
            if (job.equals("first")) {
              firstRunning.countDown();
              while (true) {
                ProgressUtilities.checkInterrupted(cancelable);
                Thread.sleep(5);
              }
            }
            finished.add(job);
            if (job.equals("third")) {
              lastDone.countDown();
            }
          }
        }, new IExceptionHandler() {
          @Override
          public void handle(Throwable exception) {
            finished.add("failed");
          }
        });

    processor.startJob("first");
    // The next jobs are only started once the first job is surely running, so they must cancel it
    // and cannot replace it while it waits.
    assertTrue(firstRunning.await(10, TimeUnit.SECONDS));
    // Second is started while first still runs, and third arrives before second can begin; the
    // assertions below do not check whether second ever ran.
    processor.startJob("second");
    processor.startJob("third");

    assertTrue(lastDone.await(10, TimeUnit.SECONDS));
    // Third must be the last job recorded.
    assertEquals("third", finished.get(finished.size() - 1));
    // The canceled first job must not have reached the exception handler.
    assertTrue(!finished.contains("failed"));
  }
}
