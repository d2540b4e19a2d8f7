/*
 * Holds the listener list and description shared by data sources; fireDataEvent hands an event to
 * each listener through ListenerList.forAllDo, casting each to DDataListener, and subclasses call
 * it for their own changes.
 */
package de.gallanix.cadenza.diag.datasource;

import de.gallanix.cadenza.diag.datasource.event.ChartDataSourceDataEventType;

import net.gallanix.commons.core.model.listener.IListenerClosure;
import net.gallanix.commons.core.model.listener.ListenerList;

/**
 * Base implementation for a <code>DDataSource</code>.
 * 
 */
public abstract class AbstractDDataSource implements DDataSource
{

	private ListenerList listeners = new ListenerList();
	private String description;

	public void addDataListener(DDataListener listener)
	{
		this.listeners.add(listener);
	}

	public void removeDataListener(DDataListener listener)
	{
		this.listeners.remove(listener);
	}

	protected void fireDataEvent(final DDataEvent event)
	{
		this.listeners.forAllDo(new IListenerClosure()
		{
			public void execute(Object input)
			{
				((DDataListener) input).dataChanged(event);
			}
		});
	}

	public String getDescription()
	{
		return this.description;
	}

	public void setDescription(String description)
	{
		this.description = description;
		// Tags the event DESCRIPTION so listeners can tell a label change from a data change; it
		// fires even when the new text equals the old.
		this.fireDataEvent(new DDataEvent(this, ChartDataSourceDataEventType.DESCRIPTION));
	}
}
