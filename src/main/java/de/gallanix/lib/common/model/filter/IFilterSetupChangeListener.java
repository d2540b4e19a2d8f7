package de.gallanix.lib.common.model.filter;

import java.beans.PropertyChangeEvent;

/**
 * A filter can use this to react to edits of its setup.
 */
public interface IFilterSetupChangeListener {
	/**
	 * Event is fired if a setup has changed. If no important information
	 * is contained in evt, a simple fireFilterChanged
	 * can be called
	 * @param evt
	 */
	public void filterSetupChanged(PropertyChangeEvent evt);
}
