/*
 * Tells the point signature editor whether image signatures can be offered. When they can, it
 * builds the image file chooser and provides the URL creator used for image files. WITHOUT_IMAGES
 * is the variant that offers no images.
 */
package de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature;

import de.gallanix.cadenza.api.template.IRepositoryObjectType;
import de.gallanix.cadenza.core.model.IUrlCreator;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.gisterm.pro.layer.dialog.panels.classification.pointsignature.file.IFileChooserDialogComponent;

import java.net.URL;

public interface IImagedSignatureEditConfiguration {
  /**
   * Callers must check this before calling createImageFileChooserDialogPanel, because the variant
   * without images throws from that method.
   */
  boolean isImageFileChooserAvailable();

  IFileChooserDialogComponent createImageFileChooserDialogPanel();

  IUrlCreator getUrlCreator();

  /**
   * An interface field, so implicitly public, static and final. Its chooser method throws
   * UnsupportedOperationException, and so do both methods of the URL creator it returns.
   */
  static IImagedSignatureEditConfiguration WITHOUT_IMAGES = new IImagedSignatureEditConfiguration() {

    @Override
    public boolean isImageFileChooserAvailable() {
      return false;
    }

    @Override
    public IFileChooserDialogComponent createImageFileChooserDialogPanel() {
      throw new UnsupportedOperationException("No image signature type supported."); //$NON-NLS-1$
    }

    @Override
    public IUrlCreator getUrlCreator() {
      // A new throwing creator is returned on every call. Obtaining it succeeds; only using it
      // fails.
      return new IUrlCreator() {
        @Override
        public URL getRepositoryUrl(IRepositoryItemKey itemKey) {
          throw new UnsupportedOperationException("No image signature type supported."); //$NON-NLS-1$
        }

        @Override
        public URL createUrl(IRepositoryObjectType type, IRepositoryItemKey repositoryItemKey) {
          throw new UnsupportedOperationException("No image signature type supported."); //$NON-NLS-1$
        }
      };
    }
  };

}
