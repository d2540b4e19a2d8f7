/*
 * Abstract base that lets an application client act as an entity query.
 */
package de.gallanix.lib.server.application.query;

import de.gallanix.lib.server.application.AbstractApplicationClient;

public abstract class AbstractQuery extends AbstractApplicationClient
	implements EntityQuery {
	private static final long serialVersionUID = 0L;
}
