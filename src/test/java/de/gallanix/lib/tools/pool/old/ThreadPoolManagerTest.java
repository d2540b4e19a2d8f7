/*
 * Checks that a pooled thread whose task threw an exception is still able to run a later task.
 */
package de.gallanix.lib.tools.pool.old;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ThreadPoolManagerTest {

  @Test
  public void aThreadWhoseTaskFailedRunsTheNextTask() throws Exception {
    ThreadPoolManager pool = new ThreadPoolManager("test", 0, 1);
    // This task fails at once with an unchecked exception inside the pooled thread.
    pool.getPooledThread().loadRunnableAndGo(() -> {
      throw new IllegalStateException("Spalten nicht lesbar");
    });
    CountDownLatch ran = new CountDownLatch(1);
    // the only thread of the pool, once the failed task has returned it
    pool.getPooledThread().loadRunnableAndGo(ran::countDown);
    // The second task counts the latch down, so an await that succeeds within ten seconds shows
    // that the thread went on working after the failure.
    assertTrue(ran.await(10, TimeUnit.SECONDS));
  }
}
