/*
 * Table-result key that only forwards its string to the AbstractKey constructor.
 */
package de.gallanix.cadenza.core.template;

public class TableResultKey extends AbstractKey {
	public TableResultKey(final String key) {
		super(key);
	}
}
