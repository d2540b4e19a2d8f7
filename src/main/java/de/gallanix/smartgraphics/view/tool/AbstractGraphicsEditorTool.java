/*
 * Gives every editor-tool callback an empty body, so a concrete tool overrides only the events it
 * reacts to and silently ignores the rest.
 */
package de.gallanix.smartgraphics.view.tool;

/**
 * Stays abstract even though it declares no abstract methods, so only subclasses are instantiated.
 */
public abstract class AbstractGraphicsEditorTool implements IGraphicsEditorTool {

  @Override
  public void editCanceled(IGraphicsEditorContext editorContext) {}

  @Override
  public void mouseClicked(GraphicsEditorMouseEvent event, IGraphicsEditorContext editorContext) {}

  @Override
  public void mouseDragged(GraphicsEditorMouseEvent event, IGraphicsEditorContext editorContext) {}

  @Override
  public void mouseExited(GraphicsEditorMouseEvent event, IGraphicsEditorContext editorContext) {}

  @Override
  public void mouseMoved(GraphicsEditorMouseEvent event, IGraphicsEditorContext editorContext) {}

  @Override
  public void mousePressed(GraphicsEditorMouseEvent event, IGraphicsEditorContext editorContext) {}

  @Override
  public void mouseReleased(GraphicsEditorMouseEvent event, IGraphicsEditorContext editorContext) {}
}
