/*
 * Contract for an editor view: a dialog component showing a cloneable model that can be read or
 * replaced, with calls to stop editing and to take focus.
 */
package de.gallanix.cadenza.core.usermanagement.authorization;

import de.gallanix.lib.basics.IPublicCloneable;

import net.gallanix.commons.swing.layout.grid.IDialogComponent;

public interface EditorView<M extends IPublicCloneable> {
	public IDialogComponent getComponent();

	public M getModel();

	public void setModel(M model);

	public void stopEditing();

	public void requestFocus();
}
