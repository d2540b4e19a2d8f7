/*
 * Recognizes Windows drive-letter paths such as C:\dir and UNC paths that start with two
 * backslashes, and builds a file URL by putting "file:" in front of the raw path.
 */
package de.gallanix.lib.tools.url;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Pattern;

public class WindowsFileStringToHyperlinkUrlConverter extends
    AbstractPatternStringToHyperlinkUrlConverter {

  public WindowsFileStringToHyperlinkUrlConverter() {
    // drive letter paths or UNC paths
    super(Pattern.compile("[a-zA-Z]:\\\\.*|\\\\\\\\.*"));
  }

  @Override
  public URL getTargetUrl(String string) throws MalformedURLException {
    // The path is neither escaped nor converted; for example, "C:\tmp\a.txt" becomes
    // "file:C:\tmp\a.txt" with its backslashes kept.
    return new URL("file:" + string);
  }

}
