/*
 * Logs heap usage after requesting a garbage collection, along with the change since the previous
 * reading. The constructor takes the first reading, labelled "initial".
 */
package de.gallanix.lib.tools.memory;

import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.text.NumberFormat;

public class MemoryOutput {
  private static final Logger logger = Logging
      .getLogger(MemoryOutput.class);
  private Runtime runtime = Runtime.getRuntime();
  /**
   * Holds the previous reading in bytes and stays 0 until the first reading.
   */
  private long usedMemory;
  public MemoryOutput() {
    logMemory("initial");
  }

  public void logMemory(String message) {
    logger.info("Speicherverbrauch " + message);
    runtime.gc();
    long newUsedMemory = runtime.totalMemory() - runtime.freeMemory();

    logger.info("Belegter Speicher: " + getMemoryString(newUsedMemory));
    // The difference is skipped while no previous reading exists.
    if (usedMemory > 0) {
      logger
          .info("Differenz:         "
              + getMemoryString(newUsedMemory - usedMemory));
    }
    usedMemory = newUsedMemory;
  }

  private String getMemoryString(long memory) {
    double doubleMem = memory;
    // For example, 2097152 bytes gives 2048 kb and 2 mb; the digit grouping follows the default
    // locale.
    return padString(doubleMem / 1024, 12) + " kb, "
        + padString(doubleMem / 1024 / 1024, 8) + " mb";
  }

  private String padString(double value, int size) {
    String stringValue = NumberFormat.getInstance().format(value);
    StringBuffer sb = new StringBuffer();
    // Pads on the left to the given width; longer values are kept whole and are not cut.
    for (int i = stringValue.length(); i < size; i++) {
      sb.append(' ');
    }
    sb.append(stringValue);
    return sb.toString();
  }

}
