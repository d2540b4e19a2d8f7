package net.gallanix.commons.core.io;

/** Told how many bytes were read (this time and in total). */
public interface IBytesReadHandler {

  /**
   * ProgressInputStream calls it only for counts above zero; the total is the running sum.
   */
  void handleBytesRead(long byteCount, long totalByteCount);
}
