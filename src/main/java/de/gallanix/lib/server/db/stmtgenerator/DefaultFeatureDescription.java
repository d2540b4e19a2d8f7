/*
 * Immutable flag telling a statement generator whether the database accepts outer joins; the
 * no-argument constructor reports false.
 */
package de.gallanix.lib.server.db.stmtgenerator;

public class DefaultFeatureDescription implements FeatureDescription {
	private final boolean outerJoinSupported;
	
	public DefaultFeatureDescription() {
		this(false);
	}
	public DefaultFeatureDescription(boolean outerJoinSupported) {
		this.outerJoinSupported = outerJoinSupported;
	}
	
	@Override
	public boolean isOuterJoinSupported() { return outerJoinSupported; }
	
}
