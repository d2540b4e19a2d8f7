/*
 * Dispatches editing by result source type. Editors are registered under a type string, and edit
 * forwards to the one stored for the source's getType(). For example, a source whose type is "x"
 * goes to the editor added with "x".
 */
package de.gallanix.cadenza.pro.result;

import de.gallanix.cadenza.core.result.editable.IEditableResultSource;
import de.gallanix.cadenza.core.result.editable.ResultSourceEditModel;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;

public class ProResultSourceEditorRegistry implements IProResultSourceEditor<IEditableResultSource> {

  private final Map<String, IProResultSourceEditor<? extends IEditableResultSource>> editors = new HashMap<String, IProResultSourceEditor<? extends IEditableResultSource>>();

  @Override
  public void edit(Component parentComponent, ResultSourceEditModel<IEditableResultSource> editModel,
      IProResultSourceEditContext editContext) {
    // The map holds editors for differing source types, so the unchecked cast is correct only if
    // each editor is registered under the type its sources report.
    @SuppressWarnings("unchecked")
    IProResultSourceEditor<IEditableResultSource> editor = (IProResultSourceEditor<IEditableResultSource>) editors
        .get(editModel.getResultSource().getType());
    // Checks for a missing editor before the call, with a message that names the unmatched type.
    Ensure.ensureNotNull("No ResultSourceEditor for Type '" + editModel.getResultSource().getType() + "'", editor);
    editor.edit(parentComponent, editModel, editContext);
  }

  public void addResultSourceEditor(String type, IProResultSourceEditor<? extends IEditableResultSource> editor) {
    // Ensure.ensureNull is applied to any editor already stored for the type, before the new one
    // is put.
    Ensure.ensureNull("More than one ResultSourceEditor for Type '" + type + "'", editors.get(type));
    editors.put(type, editor);
  }
}
