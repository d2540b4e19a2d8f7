/*
 * An output target that hands out a stream given by the caller, instead of opening a file.
 * Browsing does nothing because no file exists to show, and each call to createOutputStream
 * returns that same stream.
 */
package de.gallanix.lib.gui.filechooser;

import java.io.OutputStream;

public class StreamBrowsingOutputFormat implements IBrowsingOutputFormat {

  private final OutputStream stream;

  public StreamBrowsingOutputFormat(OutputStream stream) {
    this.stream = stream;
  }

  @Override
  public void startBrowsing() {
    // do nothing here
  }

  @Override
  public OutputStream createOutputStream() {
    return stream;
  }
}
