package de.gallanix.lib.image;

import de.gallanix.lib.io.DisyIOException;
import de.gallanix.lib.io.UnsupportedFileFormatException;
import de.gallanix.tools.imaging.IImaging;
import de.gallanix.tools.imaging.ImageFileConfiguration;
import de.gallanix.tools.imaging.Imaging;
import de.gallanix.tools.imaging.colorspace.ImageColorSpace;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.JFrame;

import net.gallanix.commons.core.util.Ensure;

/** PrintService as SchnittStelle zum De/Koder für Images
 * schreibt eine Graphics2D in einen OutputStream
 * wandelt ein BufferedImage in ein anderes Format
 * 
 *
 */
public class ImageBuilder {

  public static Dimension printComponent(Component component,
		  								   ImageOutputFormatOptions format, 
		  								   OutputStream out) throws IOException, RuntimeException, UnsupportedFileFormatException {
    Ensure.ensureArgumentNotNull("component", component);
    // Painted against a white background, then encoded in the colour space chosen in the options.
    final BufferedImage image = paintToBufferedImage(component, format.getResolution());
    encodeImage(image, format.getFileFormat(), out, format.getColorSpace());
    // Returns the pixel size at the chosen resolution, not the screen size.
    return new Dimension(image.getWidth(), image.getHeight());
  }

  /** Zeichnet komponente in die output
   * 
   * @param component Komponente, die gezeichnet werden soll
   * @param output Zielbild der Zeichnung
   * @param bgC backgroundColor
   * @throws DisyIOException
   * @throws IOException
   */
  public static void printComponent(Component component, IPrintOutput output, Color bgC) throws DisyIOException, IOException   {
	printComponent(component, output, bgC, false);
  }
  
  /** Zeichnet komponente in die output
   * + setzt ggf eine Dummy 1x1 Komponente
   * 
   * @param component Komponente, die gezeichnet werden soll
   * @param output Zielbild der Zeichnung
   * @param bgC backgroundColor
   * @param printDummyEmptyComponent true - zeichnet bei leerer Komponente eine Dummy.1x1 Komponente 
   * @throws DisyIOException
   * @throws IOException
   */
  public static void printComponent(Component component, IPrintOutput output, Color bgC, boolean printDummyEmptyComponent)
      throws DisyIOException, IOException {

    // A component that is not displayable has no peer and may not paint, so it is added to a
    // hidden frame for the paint and given back after.
    if (!component.isDisplayable()) {
      final ComponentContainmentDescription previousParent = manage(component);
      paintManagedComponent(component, output, bgC, printDummyEmptyComponent);
      // Not in a finally block, so if painting throws the component stays inside the temporary
      // frame.
      unmanage(component, previousParent);
    }
    else {
      paintManagedComponent(component, output, bgC, printDummyEmptyComponent);
    }
  }
    
  /**
   * Zeichnet, ggf (printDummyEmptyComponent) in einem 1x1 - Size transparenter Komponente
   * Schreibt danach ins OutputStream
   * 
   * @param component Komponente, die gezeichnet werden soll
   * @param output Zielbild der Zeichnung
   * @param bgC backgroundColor
   * @param printDummyEmptyComponent true - zeichnet bei leerer Komponente eine Dummy.1x1 Komponente 
   * @throws DisyIOException
   * @throws IOException
   */
  private static void paintManagedComponent(Component component, IPrintOutput output, Color bgC, boolean printDummyEmptyComponent)
    throws DisyIOException, IOException {
	  
    Dimension componentSize = component.getSize();

    // A width or height of 0 cannot make an image; with the flag set a 1x1 transparent image is
    // written in its place.
    boolean isEmptyComponent = componentSize.width == 0 || componentSize.height == 0;
    boolean isPrintDummyComponent = isEmptyComponent && printDummyEmptyComponent;
    
    if (isPrintDummyComponent) {
      // The screen size must be set before getGraphics2D, because the image is created with the
      // size known at that moment.
      output.setScreenSize(new Dimension(1, 1));
      output.makeTransparent();
    }
    else {
      output.setScreenSize(componentSize);
      Graphics2D graphics2D = output.getGraphics2D();
      int width = output.getOutputSize().width;
      int height = output.getOutputSize().height;
      if (output.isBackgroundRectPainted()) {
        graphics2D.setColor(bgC);
        // Filled one pixel past the edge so rounding in scaled drawing leaves no unpainted border.
        graphics2D.fillRect(0, 0, width + 1, height + 1);
      }

      // The clip keeps painting within the image bounds after scaling.
      graphics2D.setClip(0, 0, width, height);

      final double scaleFactor = output.getResolution().getScaleFactorFrom(ImageResolution.SCREEN);

      // Drawing is scaled so a component laid out at screen size fills the higher resolution
      // image; at twice the screen resolution a 100x50 component fills 200x100 pixels.
      graphics2D.scale(scaleFactor, scaleFactor);

      component.print(graphics2D);
    }
    // Also runs for the dummy case, so an image is written even for an empty component.
    output.writeGraphicsToOutputStream();
  }

  /** 
   * Zeichnet Component in Screen Auflösung
   * 
   * @param component Komponente, die gezeichnet werden soll
   * @return BufferedImage Objekt mit gezeichneter Version der Component
   */
  public static BufferedImage paintToBufferedImage(Component component) {
    return paintToBufferedImage(component, ImageResolution.SCREEN);
  }

  /**
   * Zeichnet Component in gewünschter Auflösung
   * 
   * @param component Komponente, die gezeichnet werden soll
   * @param resolution gewünschte Auflösung
   * @return BufferedImage Objekt mit gezeichneter Version der Component
   */
  public static BufferedImage paintToBufferedImage(Component component, ImageResolution resolution) {
    return paintToBufferedImage(component, resolution, Color.white);
  }

  /**
   * Helfermethoden: prüft Status, managed ggf. Component und setzt PArametern zurück
   * Ruft BufferedImage paintManagedComponentToBufferedImage() auf
   * 
   * @param component Komponente, die gezeichnet werden soll
   * @param resolution gewünschte Auflösung
   * @param backgroundColor backgroundColor
   * @return BufferedImage Objekt mit gezeichneter Version der Component
   */
  public static BufferedImage paintToBufferedImage(Component component, ImageResolution resolution, Color backgroundColor) {
    if (!component.isDisplayable()) {
      final ComponentContainmentDescription previousParent = manage(component);
      final BufferedImage result = paintManagedComponentToBufferedImage(component, resolution, backgroundColor);
      unmanage(component, previousParent);
      return result;
    }
    return paintManagedComponentToBufferedImage(component, resolution, backgroundColor);
  }

  /**
   * Helfermethoden: erzeugt neues BufferedImage, greift drauf zu, setzt Koordinaten, scaliert
   * component und ruft print() auf. Danach dispose
   * 
   * @param component Komponente, die gezeichnet werden soll
   * @param resolution Aufloesung
   * @param backgroundColor backgroundColor
   * @return BufferedImage Objekt mit gezeichneter Version der Component
   */
  private static BufferedImage paintManagedComponentToBufferedImage(Component component, ImageResolution resolution, Color backgroundColor) {
    final int width = resolution.scaleFrom(component.getWidth(), ImageResolution.SCREEN);
    final int height = resolution.scaleFrom(component.getHeight(), ImageResolution.SCREEN);
    // RGB without alpha, so the background colour fills every pixel.
    final BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);

    final Graphics2D g = (Graphics2D) image.getGraphics();

    g.setColor(backgroundColor);
    g.fillRect(0, 0, width + 1, height + 1);
    g.setClip(0, 0, width, height);
    final double scaleFactor = resolution.getScaleFactorFrom(ImageResolution.SCREEN);
    
    g.scale(scaleFactor, scaleFactor);

    component.print(g);
    g.dispose();

    return image;
  }

  /**
   * One hidden frame shared by all calls, created on first use.
   */
  private static JFrame managingFrame;

  /**
   * erzeugt ggf. Frame und fuegt component hinzu. Merkt sich vorherige Containment mit Parent
   * 
   * @param component
   * @return ComponentContainmentDescription
   */
  private static synchronized ComponentContainmentDescription manage(Component component) {
    if (managingFrame == null) {
      managingFrame = new JFrame();
      managingFrame.getContentPane().setLayout(new FlowLayout());
    }
    final ComponentContainmentDescription previousContainment = ComponentContainmentDescription.createFor(component);
    managingFrame.getContentPane().add(component);
    // pack makes the frame displayable and lays out the component, so getSize and print work.
    managingFrame.pack();
    return previousContainment;
  }

  /**
   * setzt component in vorherige ContainmentDescription
   * 
   * @param component
   * @param previousContainment
   */
  private static void unmanage(Component component, ComponentContainmentDescription previousContainment) {
    // Not synchronized, unlike manage.
    previousContainment.applyTo(component);
  }

  /**
   * Encodiert ein Bild in einem bestimmten Format (imageFileFormat) in einen OutputStream
   * 
   * @param image
   * @param format
   * @param out
   * @throws IOException
   * @throws UnsupportedImageFileFormatException
   */
  public static void encodeImage(BufferedImage image, ImageFileFormat format, OutputStream out)throws IOException, UnsupportedImageFileFormatException {
    encodeImage(image, format, out, format.getDefaultColorSpace());
  }

  /**
   * Encodiert ein Bild in einem bestimmten Farbraum (colorSpace) und Format (imageFileFormat) in einen OutputStream
   * 
   * @param image
   * @param format
   * @param out
   * @throws IOException
   * @throws UnsupportedImageFileFormatException
   */
  public static void encodeImage(BufferedImage image,
                                   ImageFileFormat format,
                                   OutputStream out,
                                   ImageColorSpace colorSpace)
    throws IOException, UnsupportedImageFileFormatException {
    
	// Checked before encoding, so an unsupported combination writes nothing to the stream.
	if (!format.isSupportedColorSpace(colorSpace)) {
		throw new UnsupportedImageFileFormatException(
				"Colorspace " + colorSpace.name() + " is not supported for image format " + format.getName() + ".");
    }
    final IImaging imaging = Imaging.getDefault();
    imaging.getEncoder(
      imaging.createImage(image),
      format,
      new ImageFileConfiguration(colorSpace)).encode(out);
  }
}
