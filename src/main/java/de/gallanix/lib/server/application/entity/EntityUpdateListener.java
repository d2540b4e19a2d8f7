package de.gallanix.lib.server.application.entity;

import java.util.EventListener;

/**
 * EntityUpdateListener can be registered to
 * get notification about update occurances within
 * an Entity. 
 */
public interface EntityUpdateListener extends EventListener {
	/**
	 * Receives the table model holding the updated data and free-form info.
	 */
	public void updateEntity(EntityUpdateEvent etp);
}
