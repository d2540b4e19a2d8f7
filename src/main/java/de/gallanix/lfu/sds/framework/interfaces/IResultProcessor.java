/*
 * Takes a Swing TableModel and returns a processed TableModel.
 */
package de.gallanix.lfu.sds.framework.interfaces;

import javax.swing.table.TableModel;

public interface IResultProcessor {

	public TableModel processResult( TableModel tableModel );
	
}
