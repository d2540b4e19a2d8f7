// Stand-in for Java Advanced Imaging (javax.media.jai.JAI): runs the named operations at once with javax.imageio and java.awt.image.
package javax.media.jai;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.ByteLookupTable;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.awt.image.LookupOp;
import java.awt.image.RenderedImage;
import java.awt.image.WritableRaster;
import java.awt.image.renderable.ParameterBlock;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public final class JAI {

  /** Rendering hint: the ImageLayout (colour model) the result should have. */
  public static final RenderingHints.Key KEY_IMAGE_LAYOUT = new RenderingHints.Key(1) {
    @Override
    public boolean isCompatibleValue(Object value) {
      return value instanceof ImageLayout;
    }
  };

  private JAI() {
  }

  public static RenderedOp create(String operation, Object parameter) {
    return create(operation, new ParameterBlock().add(parameter), null);
  }

  public static RenderedOp create(String operation, RenderedImage source, Object parameter) {
    return create(operation, new ParameterBlock().addSource(source).add(parameter), null);
  }

  public static RenderedOp create(String operation, ParameterBlock block) {
    return create(operation, block, null);
  }

  /**
   * Supports fileload, stream, URL, lookup, addconst, scale, Translate, Crop, format,
   * ColorQuantizer and ImageWrite (names in any case).
   */
  public static RenderedOp create(String operation, ParameterBlock block, RenderingHints hints) {
    try {
      // Unlike JAI, which defers an operation until its pixels are asked for, every call here
      // computes its result at once.
      return run(operation.toLowerCase(), block, hints);
    } catch (IOException e) {
      throw new UncheckedIOException("JAI operation " + operation + " failed", e);
    }
  }

  private static RenderedOp run(String op, ParameterBlock pb, RenderingHints hints) throws IOException {
    if (op.equals("fileload")) {
      return read(ImageIO.read(new File((String)pb.getObjectParameter(0))), op);
    }
    if (op.equals("stream")) {
      // read completely at once, so the stream is done with and closed here
      try (InputStream in = (InputStream)pb.getObjectParameter(0)) {
        return read(ImageIO.read(in), op);
      }
    }
    if (op.equals("url")) {
      return read(ImageIO.read((URL)pb.getObjectParameter(0)), op);
    }
    PlanarImage source = new RenderedImageAdapter(pb.getRenderedSource(0));
    BufferedImage src = source.image;
    Map<String, Object> named = pb instanceof ParameterBlockJAI ? ((ParameterBlockJAI)pb).named
        : new HashMap<String, Object>();
    switch (op) {
      case "lookup":
        return new RenderedOp(lookup(src, ((LookupTableJAI)pb.getObjectParameter(0)).data), source.minX, source.minY);
      case "addconst":
        return new RenderedOp(addConst(src, (double[])pb.getObjectParameter(0)), source.minX, source.minY);
      case "scale": {
        float sx = pb.getFloatParameter(0);
        float sy = pb.getFloatParameter(1);
        // Only a bilinear object selects bilinear resampling; anything else, including JAI's
        // bicubic interpolations, falls back to nearest neighbour here.
        int type = pb.getNumParameters() > 4 && pb.getObjectParameter(4) instanceof InterpolationBilinear
            ? AffineTransformOp.TYPE_BILINEAR : AffineTransformOp.TYPE_NEAREST_NEIGHBOR;
        BufferedImage scaled = new AffineTransformOp(AffineTransform.getScaleInstance(sx, sy), type).filter(src, null);
        return new RenderedOp(scaled, Math.round(source.minX * sx + pb.getFloatParameter(2)),
            Math.round(source.minY * sy + pb.getFloatParameter(3)));
      }
      case "translate":
        // Fractional offsets are rounded to whole pixels and only the origin moves, whereas JAI's
        // Translate resamples with its interpolation parameter when an offset is not whole.
        return new RenderedOp(src, source.minX + Math.round(pb.getFloatParameter(0)),
            source.minY + Math.round(pb.getFloatParameter(1)));
      case "crop": {
        int x = Math.round(pb.getFloatParameter(0));
        int y = Math.round(pb.getFloatParameter(1));
        BufferedImage cropped = src.getSubimage(x - source.minX, y - source.minY, Math.round(pb.getFloatParameter(2)),
            Math.round(pb.getFloatParameter(3)));
        return new RenderedOp(cropped, x, y);
      }
      case "format":
        return new RenderedOp(format(src, hints), source.minX, source.minY);
      case "colorquantizer":
        // Only the colour count is read; the upper bound, ROI and periods that JAI's
        // ColorQuantizer honours are not.
        return new RenderedOp(quantize(src, ((Integer)pb.getObjectParameter(0)).intValue()), source.minX, source.minY);
      case "imagewrite": {
        // Output and format come only from named parameters of a ParameterBlockJAI; with a plain
        // ParameterBlock, whose first two positional arguments JAI's ImageWrite takes as output
        // and format, both are null here.
        OutputStream out = (OutputStream)named.get("output");
        String format = (String)named.get("format");
        if (!ImageIO.write(src, format, out)) {
          throw new IOException("No writer for format " + format);
        }
        return new RenderedOp(src, source.minX, source.minY);
      }
      default:
        throw new IllegalArgumentException("Unsupported JAI operation: " + op);
    }
  }

  private static RenderedOp read(BufferedImage image, String op) {
    if (image == null) {
      throw new IllegalArgumentException("JAI " + op + ": no reader for the image data");
    }
    return new RenderedOp(image, 0, 0);
  }

  /** An indexed image gets the table as its new palette; other images are mapped band by band. */
  private static BufferedImage lookup(BufferedImage src, byte[][] table) {
    ColorModel cm = src.getColorModel();
    if (cm instanceof IndexColorModel && table.length >= 3) {
      int bits = cm.getPixelSize();
      int size = table[0].length;
      IndexColorModel palette = table.length > 3 ? new IndexColorModel(bits, size, table[0], table[1], table[2], table[3])
          : new IndexColorModel(bits, size, table[0], table[1], table[2]);
      return new BufferedImage(palette, src.getRaster(), false, null);
    }
    return new LookupOp(new ByteLookupTable(0, table), null).filter(src, null);
  }

  private static BufferedImage addConst(BufferedImage src, double[] constants) {
    WritableRaster raster = src.copyData(null);
    int[] sizes = raster.getSampleModel().getSampleSize();
    for (int b = 0; b < Math.min(raster.getNumBands(), constants.length); b++) {
      int max = (1 << sizes[b]) - 1;
      for (int y = 0; y < raster.getHeight(); y++) {
        for (int x = 0; x < raster.getWidth(); x++) {
          long value = Math.round(raster.getSample(x, y, b) + constants[b]);
          raster.setSample(x, y, b, (int)Math.max(0, Math.min(max, value)));
        }
      }
    }
    return new BufferedImage(src.getColorModel(), raster, src.isAlphaPremultiplied(), null);
  }

  /** Gives the image the colour model of the layout hint: indices are copied, colours redrawn. */
  private static BufferedImage format(BufferedImage src, RenderingHints hints) {
    // The data type parameter of JAI's Format and the layout's sample model are ignored; only the
    // layout's colour model counts, and without one the source is returned unchanged.
    ImageLayout layout = hints == null ? null : (ImageLayout)hints.get(KEY_IMAGE_LAYOUT);
    if (layout == null || layout.colorModel == null) {
      return src;
    }
    ColorModel cm = layout.colorModel;
    WritableRaster raster = cm.createCompatibleWritableRaster(src.getWidth(), src.getHeight());
    BufferedImage target = new BufferedImage(cm, raster, false, null);
    if (cm instanceof IndexColorModel && src.getColorModel() instanceof IndexColorModel) {
      raster.setRect(src.getRaster());
    } else {
      Graphics2D g = target.createGraphics();
      g.drawImage(src, 0, 0, null);
      g.dispose();
    }
    return target;
  }

  /** Median cut: splits the colour box with the widest channel at its median until maxColors boxes. */
  private static BufferedImage quantize(BufferedImage src, int maxColors) {
    int w = src.getWidth();
    int h = src.getHeight();
    int[] pixels = src.getRGB(0, 0, w, h, null, 0, w);
    int[] colors = new int[pixels.length];
    for (int i = 0; i < pixels.length; i++) {
      colors[i] = pixels[i] & 0xFFFFFF;
    }
    int[] bounds = new int[Math.max(1, Math.min(256, maxColors)) + 1];
    bounds[1] = colors.length;
    int boxes = 1;
    while (boxes < bounds.length - 1) {
      int best = -1;
      int bestShift = 0;
      int bestRange = 0;
      for (int b = 0; b < boxes; b++) {
        for (int shift = 0; shift <= 16; shift += 8) {
          int lo = 255;
          int hi = 0;
          for (int i = bounds[b]; i < bounds[b + 1]; i++) {
            int c = (colors[i] >> shift) & 0xFF;
            lo = Math.min(lo, c);
            hi = Math.max(hi, c);
          }
          if (hi - lo > bestRange) {
            bestRange = hi - lo;
            best = b;
            bestShift = shift;
          }
        }
      }
      if (best < 0) {
        break;
      }
      int from = bounds[best];
      int to = bounds[best + 1];
      for (int i = from; i < to; i++) {
        // channel value in the top byte (sign bit flipped so ints sort unsigned)
        colors[i] = ((((colors[i] >> bestShift) & 0xFF) << 24) | (colors[i] & 0xFFFFFF)) ^ 0x80000000;
      }
      Arrays.sort(colors, from, to);
      for (int i = from; i < to; i++) {
        colors[i] &= 0xFFFFFF;
      }
      int median = (from + to) / 2;
      while (median > from + 1 && median < to && colors[median] == colors[median - 1]) {
        median--;
      }
      System.arraycopy(bounds, best + 1, bounds, best + 2, boxes - best);
      bounds[best + 1] = median;
      boxes++;
    }
    byte[] r = new byte[boxes];
    byte[] g = new byte[boxes];
    byte[] b = new byte[boxes];
    for (int box = 0; box < boxes; box++) {
      long sr = 0;
      long sg = 0;
      long sb = 0;
      int n = Math.max(1, bounds[box + 1] - bounds[box]);
      for (int i = bounds[box]; i < bounds[box + 1]; i++) {
        sr += (colors[i] >> 16) & 0xFF;
        sg += (colors[i] >> 8) & 0xFF;
        sb += colors[i] & 0xFF;
      }
      r[box] = (byte)(sr / n);
      g[box] = (byte)(sg / n);
      b[box] = (byte)(sb / n);
    }
    IndexColorModel palette = new IndexColorModel(8, boxes, r, g, b);
    BufferedImage target = new BufferedImage(w, h, BufferedImage.TYPE_BYTE_INDEXED, palette);
    WritableRaster raster = target.getRaster();
    Map<Integer, Integer> nearest = new HashMap<Integer, Integer>();
    for (int i = 0; i < pixels.length; i++) {
      int c = pixels[i] & 0xFFFFFF;
      Integer index = nearest.get(c);
      if (index == null) {
        int bestIndex = 0;
        long bestDistance = Long.MAX_VALUE;
        for (int k = 0; k < boxes; k++) {
          long dr = ((c >> 16) & 0xFF) - (r[k] & 0xFF);
          long dg = ((c >> 8) & 0xFF) - (g[k] & 0xFF);
          long db = (c & 0xFF) - (b[k] & 0xFF);
          long d = dr * dr + dg * dg + db * db;
          if (d < bestDistance) {
            bestDistance = d;
            bestIndex = k;
          }
        }
        index = bestIndex;
        nearest.put(c, index);
      }
      raster.setSample(i % w, i / w, 0, index);
    }
    return target;
  }
}
