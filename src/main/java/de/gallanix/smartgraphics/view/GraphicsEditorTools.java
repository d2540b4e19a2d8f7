/*
 * Holds one select-and-interact tool and a model naming the selected tool, which starts as that
 * same tool. GraphicsEditor sends mouse input through the model and attaches its listeners to the
 * tool.
 */
package de.gallanix.smartgraphics.view;

import de.gallanix.smartgraphics.view.tool.IGraphicsEditorTool;
import de.gallanix.smartgraphics.view.tool.SelectAndInteractTool;

import net.gallanix.commons.core.model.ObjectModel;

public class GraphicsEditorTools {

  private final SelectAndInteractTool selectAndInteractTool = new SelectAndInteractTool();

  private final ObjectModel<IGraphicsEditorTool> selectedToolModel =
      new ObjectModel<IGraphicsEditorTool>(selectAndInteractTool);

  public SelectAndInteractTool getSelectAndInteractTool() {
    return selectAndInteractTool;
  }

  public ObjectModel<IGraphicsEditorTool> getSelectedToolModel() {
    return selectedToolModel;
  }
}
