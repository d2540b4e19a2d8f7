/*
 * Maps screen pixel points to document positions and hit-tests document objects. A Point is read
 * as a position in dots at the current resolution, and the display area provider turns it into a
 * document position, which getObjectAt passes to the document with a tolerance. The resolution is
 * read from the model on every call, so a changed resolution applies to the next lookup.
 */
package de.gallanix.smartgraphics.view.coordinates;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.lib.basics.measure.PhysicalPosition;
import de.gallanix.lib.basics.measure.Quantity;
import de.gallanix.smartgraphics.model.IGraphicsDocument;
import de.gallanix.smartgraphics.model.objects.IGraphicsObject;
import de.gallanix.smartgraphics.view.DisplayAreaProvider;
import de.gallanix.smartgraphics.view.IDisplayAreaProvider;
import de.gallanix.smartgraphics.view.event.IGraphicsObjectFinder;

import java.awt.Point;

import net.gallanix.commons.core.model.IntModel;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.geometry.SmartRectangle;

public class GraphicsObjectFinder implements IGraphicsObjectFinder {

  private final IntModel resolutionModel;
  private final IGraphicsDocument document;
  private final IDisplayAreaProvider displayAreaProvider;

  public GraphicsObjectFinder(IGraphicsDocument document, IntModel resolutionModel) {
    Ensure.ensureArgumentNotNull(document);
    this.document = document;
    this.resolutionModel = resolutionModel;
    // Built from the same document that is searched, so mapped positions and hit-tests refer to
    // one document.
    displayAreaProvider = new DisplayAreaProvider(document);
  }

  @Override
  public IGraphicsObject getObjectAt(Point point) {
    // The tolerance is 5 dots turned into a physical quantity at the current resolution, so it
    // stays 5 screen dots at any zoom.
    return document.getObjectAt(physicalPosition(point), Quantity.byDotsAndResolution(5d,
        resolutionModel
        .getValue()));
  }

  @Override
  public PhysicalPosition physicalPosition(Point point) {
    PhysicalPosition screenPosition = new PhysicalPosition(point, resolutionModel.getValue());
    return displayAreaProvider.getDocumentPosition(screenPosition);
  }

  @Override
  public SmartRectangle getScreenRectangle(PhysicalArea originalArea) {
    return originalArea.getInDots(resolutionModel.getValue());
  }

}
