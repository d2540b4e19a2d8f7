/*
 * A type-specific editor for an editable result source. It works on an edit model and gets its
 * services from the edit context.
 */
package de.gallanix.cadenza.pro.result;

import de.gallanix.cadenza.core.result.editable.IEditableResultSource;
import de.gallanix.cadenza.core.result.editable.ResultSourceEditModel;

import java.awt.Component;

public interface IProResultSourceEditor<T extends IEditableResultSource> {

  void edit(Component parentComponent, ResultSourceEditModel<T> editModel, IProResultSourceEditContext editContext);
}
