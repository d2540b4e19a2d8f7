package de.gallanix.lib.server.db.predicate;

/**
 * Marker-Interface f&uuml;r flexible Zusammenstellung eines Predicates.
 * 
 *
 */
public interface PredicateComposition {
}
