/*
 * Runs a shell command that writes a megabyte of zero bytes to stderr before printing done.
 * Execute must return only the stdout line and must not hang while stderr fills, which the timeout
 * turns into a failure.
 */
package de.gallanix.lib.tools;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class ExecutorTest {

  @Test(timeout = 20000)
  public void commandWritingMuchToStderrReturnsItsStdout() throws Exception {
    Executor executor = new Executor("sh", new String[] { "-c", "head -c 1000000 /dev/zero >&2; echo done" });

    assertArrayEquals(new String[] { "done" }, executor.execute());
  }
}
