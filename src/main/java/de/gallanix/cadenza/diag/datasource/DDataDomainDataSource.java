/*
 * Data source that exposes domains for its values, row indexes and column indexes.
 */
package de.gallanix.cadenza.diag.datasource;

public interface DDataDomainDataSource extends DDataSource {
	
	public DDataDomain getDataValueDomain();
	public DDataDomain getRowIndexDomain();
	public DDataDomain getColumnIndexDomain();
}
