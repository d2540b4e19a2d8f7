/*
 * Checks WorkQueue's order, threading and error handling, and that it refuses work after
 * stopAcceptingWork. Each logger method adds the message to one shared list, so the test can count
 * what the queue logs.
 */
package net.gallanix.commons.core.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.gallanix.commons.core.logging.ILogger;

import org.junit.Test;

public class WorkQueueTest {

  /**
   * Synchronized, because the queue's thread adds to it while the test thread reads it.
   */
  private final List<String> logged = Collections.synchronizedList(new ArrayList<String>());

  private final ILogger logger = new ILogger() {
    public void debug(String message) {
      logged.add(message);
    }

    public void debug(String message, Throwable throwable) {
      logged.add(message);
    }

    public void info(String message) {
      logged.add(message);
    }

    public void error(String message) {
      logged.add(message);
    }

    public void error(String message, Throwable throwable) {
      logged.add(message);
    }
  };

  @Test
  public void runsJobsInOrderOnItsOwnThreadAndGoesOnAfterAFailingJob() throws InterruptedException {
    final List<String> done = Collections.synchronizedList(new ArrayList<String>());
    final List<Thread> threads = Collections.synchronizedList(new ArrayList<Thread>());
    final CountDownLatch finished = new CountDownLatch(1);
    // With these constructor arguments the queue does not run anything until start is called, as
    // the check below requires.
    WorkQueue queue = new WorkQueue(logger, "test", 1, true, Thread.NORM_PRIORITY, true);
    for (int i = 0; i < 5; i++) {
      final String name = "job" + i;
      // Each job records its thread and name; job2 then throws, to see whether the jobs after it
      // still run.
      queue.execute(new Runnable() {
        public void run() {
          threads.add(Thread.currentThread());
          done.add(name);
          if (name.equals("job2")) {
            throw new IllegalStateException("fails");
          }
        }
      });
    }
    // This last job only counts down the latch, so waiting on it means the five jobs before it
    // have been processed.
    queue.execute(new Runnable() {
      public void run() {
        finished.countDown();
      }
    });
    // started later: nothing has run yet
    assertTrue(done.isEmpty());
    queue.start();

    assertTrue(finished.await(10, TimeUnit.SECONDS));
    // All five jobs ran in the order they were added, including the ones after the failing job2.
    assertEquals(List.of("job0", "job1", "job2", "job3", "job4"), done);
    // None of the jobs ran on the test thread.
    assertFalse(threads.contains(Thread.currentThread()));
    // Exactly one message was logged, for the single failing job.
    assertEquals(1, logged.size());
  }

  @Test(expected = IllegalStateException.class)
  public void refusesWorkAfterStopAcceptingWork() {
    // This queue is built with the shorter constructor and never started; execute must throw once
    // it stops accepting work.
    WorkQueue queue = new WorkQueue(logger, "test", 1, true);
    queue.stopAcceptingWork();
    queue.execute(new Runnable() {
      public void run() {
        // never runs
      }
    });
  }
}
