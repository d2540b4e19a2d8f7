// Stand-in for mm's computing TIFF plug-in (uk.co.mmscomputing.imageio.tiff.TIFFImageWriterSpi): a TIFF writer built on the JDK's, converting to CMYK on request.
package uk.co.mmscomputing.imageio.tiff;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.io.IOException;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;

/**
 * Unlike an ImageIO writer SPI this class extends nothing, so ImageIO never finds it; the writer
 * comes only from createWriterInstance.
 */
public class TIFFImageWriterSpi {

  public ImageWriter createWriterInstance() {
    return new CmykTiffWriter(ImageIO.getImageWritersByFormatName("tiff").next());
  }

  /** Plain naive CMYK: c = 1 - r, ..., with the common grey part taken out as k. */
  private static final class CmykColorSpace extends ColorSpace {

    private static final ColorSpace SRGB = ColorSpace.getInstance(ColorSpace.CS_sRGB);

    CmykColorSpace() {
      super(ColorSpace.TYPE_CMYK, 4);
    }

    @Override
    public float[] toRGB(float[] cmyk) {
      float k = 1 - cmyk[3];
      return new float[] { (1 - cmyk[0]) * k, (1 - cmyk[1]) * k, (1 - cmyk[2]) * k };
    }

    @Override
    public float[] fromRGB(float[] rgb) {
      float k = 1 - Math.max(rgb[0], Math.max(rgb[1], rgb[2]));
      float d = k >= 1 ? 1 : 1 - k;
      return new float[] { (1 - rgb[0] - k) / d, (1 - rgb[1] - k) / d, (1 - rgb[2] - k) / d, k };
    }

    @Override
    public float[] toCIEXYZ(float[] cmyk) {
      return SRGB.toCIEXYZ(toRGB(cmyk));
    }

    @Override
    public float[] fromCIEXYZ(float[] xyz) {
      return fromRGB(SRGB.fromCIEXYZ(xyz));
    }
  }

  private static final class CmykTiffWriter extends ImageWriter {

    private final ImageWriter tiff;

    CmykTiffWriter(ImageWriter tiff) {
      // No originating provider is set, so getOriginatingProvider gives null, whereas writers made
      // through an SPI report that SPI.
      super(null);
      this.tiff = tiff;
    }

    @Override
    public void setOutput(Object output) {
      super.setOutput(output);
      tiff.setOutput(output);
    }

    @Override
    public IIOMetadata getDefaultStreamMetadata(ImageWriteParam param) {
      return tiff.getDefaultStreamMetadata(param);
    }

    @Override
    public IIOMetadata getDefaultImageMetadata(ImageTypeSpecifier type, ImageWriteParam param) {
      return tiff.getDefaultImageMetadata(type, param);
    }

    @Override
    public IIOMetadata convertStreamMetadata(IIOMetadata data, ImageWriteParam param) {
      return tiff.convertStreamMetadata(data, param);
    }

    @Override
    public IIOMetadata convertImageMetadata(IIOMetadata data, ImageTypeSpecifier type, ImageWriteParam param) {
      return tiff.convertImageMetadata(data, type, param);
    }

    @Override
    public void write(IIOMetadata streamMetadata, IIOImage image, ImageWriteParam param) throws IOException {
      if (param instanceof TIFFImageWriteParam
          && "CMYK".equalsIgnoreCase(((TIFFImageWriteParam)param).getPhotometricInterpretation())) {
        image = new IIOImage(toCmyk(image.getRenderedImage()), null, null);
      }
      tiff.write(streamMetadata, image, null);
    }

    private static BufferedImage toCmyk(RenderedImage source) {
      BufferedImage src = source instanceof BufferedImage ? (BufferedImage)source : null;
      if (src == null) {
        src = new BufferedImage(source.getWidth(), source.getHeight(), BufferedImage.TYPE_INT_RGB);
        src.createGraphics().drawRenderedImage(source, null);
      }
      ColorSpace cmyk = new CmykColorSpace();
      ComponentColorModel model = new ComponentColorModel(cmyk, false, false, ComponentColorModel.OPAQUE,
          DataBuffer.TYPE_BYTE);
      WritableRaster raster = model.createCompatibleWritableRaster(src.getWidth(), src.getHeight());
      float[] rgb = new float[3];
      for (int y = 0; y < src.getHeight(); y++) {
        for (int x = 0; x < src.getWidth(); x++) {
          int p = src.getRGB(x, y);
          rgb[0] = ((p >> 16) & 0xFF) / 255f;
          rgb[1] = ((p >> 8) & 0xFF) / 255f;
          rgb[2] = (p & 0xFF) / 255f;
          float[] c = cmyk.fromRGB(rgb);
          for (int b = 0; b < 4; b++) {
            raster.setSample(x, y, b, Math.round(c[b] * 255));
          }
        }
      }
      return new BufferedImage(model, raster, false, null);
    }
  }
}
