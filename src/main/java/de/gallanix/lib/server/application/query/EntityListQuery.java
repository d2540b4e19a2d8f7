/*
 * Entity query subtype that adds no members of its own.
 */
package de.gallanix.lib.server.application.query;

public interface EntityListQuery extends EntityQuery {


}
