/*
 * Holds what tools share while editing: the coordinate transformer, the XOR container, the object
 * finder and a cursor model that starts at the default cursor. GraphicsEditor builds one context
 * and listens to the cursor model, so a tool changes the visible cursor by setting that model's
 * value.
 */
package de.gallanix.smartgraphics.view;

import de.gallanix.smartgraphics.view.event.IGraphicsObjectFinder;
import de.gallanix.smartgraphics.view.tool.IGraphicsEditorContext;
import de.gallanix.smartgraphics.view.util.ICoordinateTransformer;
import de.gallanix.smartgraphics.view.util.IXOrContainer;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.mousecursor.CursorId;

public class GraphicsEditorContext implements IGraphicsEditorContext {

  /**
   * Created here rather than passed in, so each context starts with its own model at
   * CursorId.DEFAULT.
   */
  private final ObjectModel<CursorId> currentMouseCursorModel = new ObjectModel<CursorId>(CursorId.DEFAULT);
  private final IXOrContainer xorContainer;
  private final IGraphicsObjectFinder graphicsObjectFinder;
  private final ICoordinateTransformer coordinateTransformer;

  public GraphicsEditorContext(
      ICoordinateTransformer coordinateTransformer,
      IXOrContainer xorContainer,
      IGraphicsObjectFinder graphicsObjectFinder) {
    // Each collaborator is checked with Ensure before it is stored in its final field.
    Ensure.ensureArgumentNotNull(coordinateTransformer);
    Ensure.ensureArgumentNotNull(xorContainer);
    Ensure.ensureArgumentNotNull(graphicsObjectFinder);
    this.coordinateTransformer = coordinateTransformer;
    this.xorContainer = xorContainer;
    this.graphicsObjectFinder = graphicsObjectFinder;
  }

  @Override
  public ICoordinateTransformer getCoordinateTransformer() {
    return coordinateTransformer;
  }

  @Override
  public ObjectModel<CursorId> getCurrentMouseCursorModel() {
    return currentMouseCursorModel;
  }

  @Override
  public IXOrContainer getXorContainer() {
    return xorContainer;
  }

  @Override
  public IGraphicsObjectFinder getGraphicsObjectFinder() {
    return graphicsObjectFinder;
  }
}
