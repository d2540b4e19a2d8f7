/*
 * Loads Swing icons from the "Icons" directory below a repository URL; that directory URL is
 * resolved once, and each icon file name is resolved against it.
 */
package de.gallanix.cadenza.core.repository.image;

import de.gallanix.lib.image.ImageLoader;
import de.gallanix.lib.io.FileUtilities;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class RepositoryIconLoader {

  private final URL iconBaseUrl;

  public RepositoryIconLoader(URL repositoryUrl) {
    iconBaseUrl = FileUtilities.createUrl(repositoryUrl, "Icons");
  }

  /**
   * Errors from opening the URL come out as IOException; the stream's bytes are decoded into the
   * returned ImageIcon.
   */
  public Icon loadIcon(String iconFileName) throws IOException {
    final URL iconUrl = FileUtilities.createUrl(iconBaseUrl, iconFileName);
    final InputStream stream = iconUrl.openStream();
    return new ImageIcon(ImageLoader.readImage(stream));
  }
}
