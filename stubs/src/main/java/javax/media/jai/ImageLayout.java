// Stand-in for Java Advanced Imaging (javax.media.jai.ImageLayout): the sample and colour model an operation should produce.
package javax.media.jai;

import java.awt.image.ColorModel;
import java.awt.image.SampleModel;

public class ImageLayout {

  SampleModel sampleModel;
  ColorModel colorModel;

  public ImageLayout setSampleModel(SampleModel sampleModel) {
    this.sampleModel = sampleModel;
    return this;
  }

  public ImageLayout setColorModel(ColorModel colorModel) {
    this.colorModel = colorModel;
    return this;
  }
}
