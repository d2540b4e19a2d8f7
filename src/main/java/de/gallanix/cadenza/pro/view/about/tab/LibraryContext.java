/*
 * Wraps one library URI and its manifest's main attributes for display, deriving a file name and
 * trimmed attribute values.
 */
package de.gallanix.cadenza.pro.view.about.tab;

import java.io.File;
import java.net.URI;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import net.gallanix.commons.core.io.UriUtilities;

public final class LibraryContext {

  private final URI libraryUri;
  private Attributes attributes;

  public LibraryContext(URI libraryUri, Manifest manifest) {
    this.libraryUri = libraryUri;
    // Without a manifest the attributes stay null, and every lookup then returns null.
    if (manifest == null) {
      this.attributes = null;
    }
    else {
      this.attributes = manifest.getMainAttributes();
    }
  }

  public String getAttributeValue(String key) {
    if (attributes == null) {
      return null;
    }

    String value = (attributes.getValue(key));
    // Values are trimmed, so whitespace around a manifest value doesn't show in the table.
    return value == null ? null : value.trim();
  }

  public String getName() {
    if (UriUtilities.isFile(libraryUri)) {
      return new File(libraryUri).getName();
    }
    else {
      // Opaque URIs have no path, so the scheme-specific part is used instead; e.g.
      // jar:file:/x/lib.jar gives file:/x/lib.jar and the name lib.jar.
      String path = libraryUri.isOpaque() ? libraryUri.getSchemeSpecificPart() : libraryUri.getPath();
      return new File(path).getName();
    }
  }
}
