// Stand-in for mm's computing TIFF plug-in (uk.co.mmscomputing.imageio.tiff.TIFFImageWriteParam): TIFF write settings, e.g. CMYK output.
package uk.co.mmscomputing.imageio.tiff;

import java.util.Locale;

import javax.imageio.ImageWriteParam;

public class TIFFImageWriteParam extends ImageWriteParam {

  private String photometricInterpretation = "RGB";

  public TIFFImageWriteParam(Locale locale) {
    super(locale);
  }

  public String getPhotometricInterpretation() {
    return photometricInterpretation;
  }

  /** "RGB" or "CMYK". */
  public void setPhotometricInterpretation(String photometricInterpretation) {
    this.photometricInterpretation = photometricInterpretation;
  }
}
