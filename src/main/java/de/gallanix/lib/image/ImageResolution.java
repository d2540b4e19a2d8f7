/*
 * Represents a resolution in dots per inch with an optional display name. It provides named
 * presets and converts pixel values between resolutions. Equality depends on dpi alone.
 */
package de.gallanix.lib.image;

import net.gallanix.commons.core.util.Ensure;

public class ImageResolution
{
  public static final ImageResolution MIDDLE = new ImageResolution("Mittel", 200);

  public static final ImageResolution HIGH = new ImageResolution("Hoch", 300);

  public static final ImageResolution SCREEN = new ImageResolution("Bildschirm", 96);

  /**
   * NORMAL reuses SCREEN's 96 dpi, so it equals SCREEN, and it must be declared after SCREEN to
   * read that value.
   */
  public static final ImageResolution NORMAL = new ImageResolution("Normal", SCREEN.getDpi());

  /**
   * Declared after the presets it lists; placed earlier, static initialization would fill it with
   * nulls.
   */
  private static final ImageResolution[] ALL_RESOLUTIONS = {
      ImageResolution.NORMAL,
      ImageResolution.MIDDLE,
      ImageResolution.HIGH
      };

  private int dpi;
  private String name;

  protected ImageResolution()
  {
  }

  public ImageResolution(int dpi)
  {
    this(null, dpi);
  }

  public ImageResolution(String name, int dpi)
  {
    this.dpi = dpi;
    this.name = name;
  }

  public int getDpi()
  {
    return dpi;
  }

  public static ImageResolution getResolutionForScreenScale(double scaleFactor)
  {
    // For example, a scale of 1.5 gives round(96 * 1.5) = 144 dpi, with no name.
    return new ImageResolution((int) Math.round(ImageResolution.SCREEN.getDpi() * scaleFactor));
  }

  public int scaleFrom(int value, ImageResolution originalResolution)
  {
    // Converts in double and rounds, so 100 pixels at 96 dpi become round(100 * 300 / 96) = 313 at
    // 300 dpi.
    long newValue = Math.round((double) value * getDpi() / originalResolution.getDpi());
    Ensure.ensureTrue("value doesn't fit into an int: " + newValue, newValue <= Integer.MAX_VALUE);
    return (int) newValue;
  }

  public double getScaleFactorFrom(ImageResolution originalResolution)
  {
    return getDpi() / (double) originalResolution.getDpi();
  }

  @Override
  public boolean equals(Object obj)
  {
    if (!(obj instanceof ImageResolution))
      return false;
    return getDpi() == ((ImageResolution) obj).getDpi();
  }

  public static ImageResolution[] getAll()
  {
    return ImageResolution.ALL_RESOLUTIONS;
  }

  @Override
  public String toString()
  {
    return name == null ? dpi + "dpi" : name;
  }

  public String getName()
  {
    return name;
  }

  /**
   * Returns the predefined ImageResolution for the given name or throws an IAE otherwise.
   */
  public static ImageResolution getByName(String name)
  {
    for (int i = 0; i < ALL_RESOLUTIONS.length; i++)
    {
      // Only NORMAL, MIDDLE and HIGH are searched, so SCREEN's name is not found.
      if (ALL_RESOLUTIONS[i].getName().equals(name))
      {
        return ALL_RESOLUTIONS[i];
      }
    }
    throw new IllegalArgumentException("No resolution with name " + name + " defined.");
  }
}
