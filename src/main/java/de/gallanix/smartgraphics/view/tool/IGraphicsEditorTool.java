package de.gallanix.smartgraphics.view.tool;

/**
 * Defines the callbacks an editor tool receives: mouse press, release, click, move, drag and exit,
 * each with the wrapped event and the editor context, plus a cancel notice that carries only the
 * context.
 */
public interface IGraphicsEditorTool {

  public void editCanceled(IGraphicsEditorContext editorContext);

  public void mouseDragged(GraphicsEditorMouseEvent event, IGraphicsEditorContext editorContext);

  public void mouseExited(GraphicsEditorMouseEvent event, IGraphicsEditorContext editorContext);

  public void mouseMoved(GraphicsEditorMouseEvent event, IGraphicsEditorContext editorContext);

  public void mousePressed(GraphicsEditorMouseEvent event, IGraphicsEditorContext editorContext);

  public void mouseClicked(GraphicsEditorMouseEvent event, IGraphicsEditorContext editorContext);

  public void mouseReleased(GraphicsEditorMouseEvent event, IGraphicsEditorContext editorContext);
}
