/*
 * Geo reference that also gives a reference value per coordinate index.
 */
package de.gallanix.cadenza.diag.datasource;

public interface DReferenceValueGeoReference extends DGeoReference {
	public double getReferenceValue(int index);
}
