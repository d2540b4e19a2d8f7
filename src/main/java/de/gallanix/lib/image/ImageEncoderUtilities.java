/*
 * Turns a BufferedImage into a GIF on a stream by chaining three JAI operations. The first is a
 * median-cut quantization to nColors colours. The second is a format step that rebuilds the
 * palette as an 8-bit, 256-entry IndexColorModel. The third is an ImageWrite with format GIF. Each
 * step takes the previous RenderedOp as its source.
 */
package de.gallanix.lib.image;

import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.IndexColorModel;
import java.awt.image.PixelInterleavedSampleModel;
import java.awt.image.RenderedImage;
import java.awt.image.SampleModel;
import java.io.OutputStream;

import javax.media.jai.ImageLayout;
import javax.media.jai.JAI;
import javax.media.jai.ParameterBlockJAI;
import javax.media.jai.RenderedOp;
import javax.media.jai.operator.ColorQuantizerDescriptor;

public class ImageEncoderUtilities {

  /**
   * The order is required, because expandColorMap casts the colour model of the quantizer's result
   * to IndexColorModel.
   */
  public static void createGif(BufferedImage image, int nColors, OutputStream out) {
    RenderedOp op = colorQuantize(image, nColors);
    op = expandColorMap(op);
    writeGif(op, out);
  }

  private static RenderedOp colorQuantize(RenderedImage image, int nColors) {
    ImageLayout layout = new ImageLayout();
    // Byte sample model with the bands in reversed order
    int numComponents = image.getColorModel().getNumComponents();
    // The offsets reverse the band order: with 3 components bOffs is {2, 1, 0}, so band 0 sits in
    // the last byte of each pixel.
    int bOffs[] = new int[numComponents];
    for (int i = 0; i < numComponents; i++) {
      bOffs[i] = numComponents - i - 1;
    }
    // The scanline stride is width times components, so a 100-pixel-wide RGB image has rows of 300
    // bytes with no padding.
    SampleModel sampleModel = new PixelInterleavedSampleModel(
      DataBuffer.TYPE_BYTE,
      image.getWidth(),
      image.getHeight(),
      numComponents,
      image.getWidth() * numComponents,
      bOffs);
    layout.setSampleModel(sampleModel);

    RenderingHints renderingHints = new RenderingHints(JAI.KEY_IMAGE_LAYOUT, layout);

    // Perform color re-quantization
    return ColorQuantizerDescriptor.create(
      image,
      ColorQuantizerDescriptor.MEDIANCUT,
      new Integer(nColors),
      null,
      null,
      null,
      null,
      renderingHints);
  }

  private static RenderedOp expandColorMap(RenderedOp op) {
    IndexColorModel indexColorModel = (IndexColorModel) op.getColorModel();
    ParameterBlockJAI parameterBlock = new ParameterBlockJAI("format");
    parameterBlock.addSource(op);
    parameterBlock.setParameter("dataType", new Integer(DataBuffer.TYPE_BYTE));
    ImageLayout layout = new ImageLayout();

    // getReds copies only as many entries as the quantized palette holds. The remaining slots of
    // each 256-slot array stay zero, which gives black entries.
    byte reds[] = new byte[256];
    indexColorModel.getReds(reds);
    byte greens[] = new byte[256];
    indexColorModel.getGreens(greens);
    byte blues[] = new byte[256];
    indexColorModel.getBlues(blues);

    ColorModel colorModel = new IndexColorModel(8, 256, reds, greens, blues);
    layout.setColorModel(colorModel);

    // sample model matching the expanded color model
    SampleModel sampleModel = colorModel.createCompatibleSampleModel(op.getWidth(), op.getHeight());
    layout.setSampleModel(sampleModel);

    RenderingHints renderingHints = new RenderingHints(JAI.KEY_IMAGE_LAYOUT, layout);

    op = JAI.create("format", parameterBlock, renderingHints);
    return op;
  }

  private static void writeGif(RenderedOp op, OutputStream out) {
    // In rendered mode the write happens when JAI.create runs, so createGif has written the GIF to
    // out by the time it returns.
    ParameterBlockJAI writeParams = new ParameterBlockJAI("ImageWrite", "rendered");
    writeParams.addSource(op);
    writeParams.setParameter("Output", out);
    writeParams.setParameter("Format", "GIF");
    JAI.create("ImageWrite", writeParams);
  }

}
