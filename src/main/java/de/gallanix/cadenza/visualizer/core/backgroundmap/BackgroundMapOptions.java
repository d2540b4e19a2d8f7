/*
 * Holds the choice of background map as a single file path, where null means the current map is
 * used. The two query methods are exact complements derived from that field.
 */
package de.gallanix.cadenza.visualizer.core.backgroundmap;

import de.gallanix.cadenza.core.file.IPrintNamedFilePath;

import java.io.Serializable;

import net.gallanix.commons.core.util.ObjectUtilities;

public class BackgroundMapOptions implements Serializable {

  private IPrintNamedFilePath mmlFilePath;

  public void setMmlFilePath(final IPrintNamedFilePath mmlFile) {
    this.mmlFilePath = mmlFile;
  }

  public IPrintNamedFilePath getMmlFilePath() {
    return mmlFilePath;
  }

  public boolean isCurrentMapAsBackground() {
    return mmlFilePath == null;
  }

  public boolean isMmlNameSpecified() {
    return mmlFilePath != null;
  }

  @Override
  public boolean equals(final Object obj) {
    if (!(obj instanceof BackgroundMapOptions)) {
      return false;
    }
    BackgroundMapOptions other = (BackgroundMapOptions) obj;
    // Equality depends on the path alone, compared through ObjectUtilities.equals, so two
    // instances with no path count as equal.
    return ObjectUtilities.equals(mmlFilePath, other.mmlFilePath);
  }

}
