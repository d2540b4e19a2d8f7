/*
 * Abstract base joining the shared query base with the list-query interface.
 */
package de.gallanix.lib.server.application.query;

public abstract class AbstractListQuery extends AbstractQuery
	implements EntityListQuery {
	private static final long serialVersionUID = 0L;
}
