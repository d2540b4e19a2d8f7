/*
 * Opens files and URLs by handing each one to a new UrlOpener, which picks the launch mechanism
 * for the running operating system.
 */
package de.gallanix.cadenza.pro.fileopen;

import de.gallanix.lib.io.IOpenStrategy;

import java.io.File;
import java.io.IOException;
import java.net.URL;

public class OpenStrategy implements IOpenStrategy {

  @Override
  public void open(File file) throws IOException {
    new UrlOpener(file).open();
  }

  @Override
  public void open(URL url) throws IOException {
    new UrlOpener(url).open();
  }

}
