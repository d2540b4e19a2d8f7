/*
 * String names of JAI operations and parameters that are passed to JAI.create. ImageTransformer
 * and Imaging implement this interface so they can use the constants without qualifying them.
 */
package de.gallanix.tools.imaging;

public interface IJaiConstants {

  /**
   * Operation taking x, y, width and height that ImageTransformer uses to cut a region out of an
   * image.
   */
  public static final String JAI_CROP = "Crop"; //$NON-NLS-1$

  public static final String JAI_JPEG = "JPEG"; //$NON-NLS-1$

  public static final String JAI_GIF = "GIF"; //$NON-NLS-1$

  public static final String JAI_TIFF = "TIFF"; //$NON-NLS-1$

  public static final String JAI_LOOKUP = "lookup"; //$NON-NLS-1$

  public static final String JAI_PNG = "PNG"; //$NON-NLS-1$

  public static final String JAI_SCALE = "scale"; //$NON-NLS-1$

  /**
   * Operation that decodes an image from a SeekableStream; every stream-based load in Imaging and
   * ImageTransformer goes through it.
   */
  public static final String JAI_STREAM = "stream"; //$NON-NLS-1$

  public static final String JAI_TRANSLATE = "Translate"; //$NON-NLS-1$

  /**
   * Operation that loads an image directly from a URL.
   */
  public static final String JAI_URL = "URL"; //$NON-NLS-1$

  public static final String JAI_FORMAT = "format"; //$NON-NLS-1$

  public static final String JAI_DATA_TYPE = "dataType"; //$NON-NLS-1$

  public static final String JAI_IMAGE_WRITE = "ImageWrite"; //$NON-NLS-1$

  public static final String JAI_RENDERED = "rendered"; //$NON-NLS-1$

  public static final String JAI_PARAMETER_OUTPUT = "Output"; //$NON-NLS-1$

  public static final String JAI_PARAMETER_FORMAT = "Format"; //$NON-NLS-1$
}
