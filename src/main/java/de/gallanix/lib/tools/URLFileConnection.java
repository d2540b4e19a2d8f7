/*
 * Opens file: URLs as local file streams, turning the URL's file part into a path name once in the
 * constructor. connect does nothing, so each stream call opens the stored path directly.
 */
package de.gallanix.lib.tools;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Implements file: URL protocol.
 */

//=====================================================================
public class URLFileConnection extends URLConnection {

  private String fileName;

  //===================================================================
  public URLFileConnection(URL fileURL) throws ProtocolException {
    super(fileURL);
    String protocol;
    protocol=fileURL.getProtocol();
    // Any other protocol, such as http, is refused here, before a file name is derived.
    if (protocol.compareTo("file") != 0) {
      throw new ProtocolException("protocol "+protocol+" not supported");
    }
    // drops the leading '/' of the URL's file part only when a drive letter follows it
    fileName=fileURL.getFile();
    // For example "/C:/data/x.txt" becomes "C:/data/x.txt", while "/home/x.txt" keeps its slash.
    // Percent escapes in the URL are not decoded.
    if (fileName.matches("/[A-Za-z]:.*")) {
      fileName=fileName.substring(1);
    }
  } /*- URLFileConnection(URL) --------------------------------------*/

  //===================================================================
  public void connect() {
  } /*- connect -------------------------------------------------------*/

  //===================================================================
  public InputStream getInputStream() throws IOException {
    return new FileInputStream(fileName);
  } /*- getInputStream ------------------------------------------------*/

  //===================================================================
  public OutputStream getOutputStream() throws IOException {
    // A new FileOutputStream replaces any existing content of the file.
    return new FileOutputStream(fileName);
  } /*- getOutputStream -----------------------------------------------*/

} /*- URLFileConnection -----------------------------------------------*/
