package de.gallanix.lib.tools.os;

import de.gallanix.lib.io.IOUtilities;

import java.io.IOException;

/**
 * Windows specific helpers.
 */
public class WindowsUtilities {

  private WindowsUtilities() {
  }

  public static boolean isWindows() {
    // The empty default makes a missing property count as not Windows.
    return System.getProperty("os.name", "").toLowerCase().startsWith("windows"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
  }

  /** Runs the command in the command interpreter (cmd /c) without waiting for it. */
  public static Process executeMsdosCommand(String command) throws IOException {
    final Process process = Runtime.getRuntime().exec(new String[] { "cmd", "/c", command }); //$NON-NLS-1$ //$NON-NLS-2$
    // Closing stdin tells the child no input comes; the consumer threads drain stdout and stderr
    // so a full pipe cannot stall the command.
    process.getOutputStream().close();
    IOUtilities.createInputStreamConsumerThread(process.getInputStream());
    IOUtilities.createInputStreamConsumerThread(process.getErrorStream());
    return process;
  }
}
