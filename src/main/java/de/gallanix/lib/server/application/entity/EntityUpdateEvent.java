package de.gallanix.lib.server.application.entity;

import java.util.EventObject;

import javax.swing.table.TableModel;

/**
 * Event carrying the changed data as a table plus an opaque description of which cells were
 * affected.
 */
public class EntityUpdateEvent extends EventObject {

	/**
	 * Represents the data table containing the update data.
	 */
	private final TableModel updateData;

	/**
	 * Holds extended information about the reference to the modified cells.
	 */
	private final Object updateInfo;

	private static final long serialVersionUID = 0L;

	/**
	 * Both table and info may be null; no checks are made here.
	 */
	public EntityUpdateEvent(final Object source, final TableModel updateData, final Object updateInfo) {
		super(source);
		this.updateData = updateData;
		this.updateInfo = updateInfo;
	}

	/**
	 * Returns the data table containing the update data.
	 */
	public TableModel getUpdateData() {
		return updateData;
	}

	/**
	 * Returns an <code>Object</code> identifying the target(s) of the update event.
	 */
	public Object getUpdateInfo() {
		return updateInfo;
	}
}
