/*
 * Checked exception that stores its own nested cause, returns it from getCause, and prints that
 * cause's stack trace after its own.
 */
package de.gallanix.lib.tools.exception;

import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.io.PrintWriter;

public class DisyCheckedException extends Exception {

  private Throwable nestedException;

  public DisyCheckedException() {
    this(null, null);
  }

  public DisyCheckedException(String message) {
    this(message, null);
  }

  public DisyCheckedException(Throwable nestedException) {
    // The message is taken from the cause, so a null cause throws NullPointerException here.
    this(nestedException.getMessage(), nestedException);
  }

  public DisyCheckedException(String message, Throwable nestedException) {
    super(message);
    this.nestedException = nestedException;
  }

  public void printStackTrace() {
    printStackTrace(System.err);
  }

  public void printStackTrace(PrintStream ps) {
    printStackTrace(new PrintWriter(new OutputStreamWriter(ps)));
  }

  public void printStackTrace(PrintWriter pw) {
    // Holding the writer's lock keeps both traces together for other writers that lock the same
    // writer.
    synchronized (pw) {
      super.printStackTrace(pw);
      if (nestedException != null) {
        pw.println("nested Exception:");
        nestedException.printStackTrace(pw);
      }
      // The flush is needed because the PrintStream overload wraps the stream in a buffering
      // writer that is never flushed elsewhere.
      pw.flush();
    }
  }

  public Throwable getCause() {
    return nestedException;
  }
}
