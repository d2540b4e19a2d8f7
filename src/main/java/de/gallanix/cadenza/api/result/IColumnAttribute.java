package de.gallanix.cadenza.api.result;

import de.gallanix.lib.attribute.ITableAttributeDescription;

/**
 * Table attribute description extended by a visibility flag.
 */
public interface IColumnAttribute extends ITableAttributeDescription {

	/**
	 * Returns <code>true</code> if this {@link IColumnAttribute} is visible.
	 */
	boolean isVisible();
}
