/*
 * Supplies node info made from an HTML text that subclasses provide through getText and getTitle.
 * createDetailDescription wraps that text as a text/html detail with the subclass title and no
 * URL, while createUrl writes the same text to a temporary .html file and returns that file's URL.
 * Both methods call getText anew each time.
 */
package de.gallanix.lfu.navigator.node.info;

import de.gallanix.cadenza.pro.navigator.node.DetailDescription;
import de.gallanix.cadenza.pro.navigator.node.info.INodeInfoData;
import de.gallanix.lib.io.FileUtilities;
import de.gallanix.lib.io.IOUtilities;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;

public abstract class AbstractTextNodeInfoData implements INodeInfoData {

  @Override
  public final DetailDescription createDetailDescription() throws IOException {
    final DetailDescription detailDescription = new DetailDescription(getText(), null, "text/html");
    detailDescription.setTitle(getTitle());

    return detailDescription;
  }

  protected abstract String getTitle();

  protected abstract String getText() throws IOException;

  @Override
  public URL createUrl() throws IOException {
    final File tmpFile = FileUtilities.createTemporaryFile("cadenza", ".html");

    OutputStream stream = null;

    try {
      stream = new FileOutputStream(tmpFile);
      // getBytes() without a charset encodes with the platform default, so the bytes in the file
      // follow the JVM's default encoding.
      IOUtilities.copyStream(new ByteArrayInputStream(getText().getBytes()), stream);

      return FileUtilities.toUrl(tmpFile);
    } finally {
      // Runs after the URL is built, and also when creating the stream or copying fails.
      IOUtilities.close(stream);
    }
  }

}
