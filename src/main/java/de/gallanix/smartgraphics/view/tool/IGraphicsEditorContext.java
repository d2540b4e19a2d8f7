/*
 * Gives a tool access to the editor's shared services, such as the coordinate transformer, the
 * current mouse cursor model, the XOr container and the graphics object finder. Every tool
 * callback receives it as an argument.
 */
package de.gallanix.smartgraphics.view.tool;

import de.gallanix.smartgraphics.view.event.IGraphicsObjectFinder;
import de.gallanix.smartgraphics.view.util.ICoordinateTransformer;
import de.gallanix.smartgraphics.view.util.IXOrContainer;

import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.swing.mousecursor.CursorId;

public interface IGraphicsEditorContext {

  public ICoordinateTransformer getCoordinateTransformer();

  public ObjectModel<CursorId> getCurrentMouseCursorModel();

  public IXOrContainer getXorContainer();

  public IGraphicsObjectFinder getGraphicsObjectFinder();
}
