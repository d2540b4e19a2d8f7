/*
 * Abstract query that carries its key lookup as a predicate whose value is filled in later.
 */
package de.gallanix.lib.server.application.query;

import de.gallanix.lib.server.db.predicate.AtomicPredicate;
import de.gallanix.lib.server.db.predicate.Predicate;

import java.io.Serializable;

public abstract class PrimaryKeyQueryParameter extends AbstractQuery implements Serializable {

	protected Predicate primaryKey;
	
	private static final long serialVersionUID = 0L;
	
	/**
	 * Wraps the key name in an atomic predicate whose value stays null until setPrimaryKeyValue
	 * supplies one.
	 */
	public PrimaryKeyQueryParameter(String keyName) {
		this(new AtomicPredicate(keyName, null));
	}

	public PrimaryKeyQueryParameter(Predicate primaryKey) {
		setPrimaryKey(primaryKey);
	}

	/**
	 * Both value accessors go straight to the current predicate, so swapping it through
	 * setPrimaryKey does not carry the old value over.
	 */
	public void setPrimaryKeyValue(Object pk) {
		primaryKey.setValue(pk);
	}
	
	public Object getPrimaryKeyValue() {
		return primaryKey.getValue();
	}
	
	public void setPrimaryKey(Predicate primaryKey) {
		if (primaryKey == null) {
			throw new IllegalArgumentException("primaryKey may not be null");
		} else {
			this.primaryKey = primaryKey;
		}
	}
	
	public Predicate getPrimaryKey() {
		return primaryKey;
	}
}
