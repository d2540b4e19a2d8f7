/*
 * Checks a data source against its declared domains; only DDataDomainDataSource instances are
 * examined, and any other source passes without checks. The value domain must be TYPE_NUMBER, and
 * every row and column index value must fit its domain; the first mismatch throws
 * InconsistentDataSourceException.
 */
package de.gallanix.cadenza.diag.datasource;

public class DDataSourceConsistencyChecker {

	private DDataSourceConsistencyChecker() {
	}

	public static void checkDataSource(final DDataSource dataSource)
			throws InconsistentDataSourceException {
		if (dataSource instanceof DDataDomainDataSource) {
			final DDataDomain dataDomain = ((DDataDomainDataSource) dataSource).getDataValueDomain();
			final DDataDomain rowIndexDomain = ((DDataDomainDataSource) dataSource).getRowIndexDomain();
			final DDataDomain columnIndexDomain = ((DDataDomainDataSource) dataSource).getColumnIndexDomain();
			// A null domain skips its check, so a source declaring no domains always passes.
			if (dataDomain != null && dataDomain.getType() != DDataDomain.TYPE_NUMBER)
				throw new InconsistentDataSourceException(
						"Data values must have domain type TYPE_NUMBER!");
			if (rowIndexDomain != null) {
				final int rowCount = dataSource.getDataRowCount();
				// DDataDomain.fits accepts null, so a null index value never fails this loop.
				for (int rowIndex = 0; rowIndex < rowCount; rowIndex++)
					if (!rowIndexDomain.fits(dataSource.getRowIndexValue(rowIndex)))
						throw new InconsistentDataSourceException(
								"Type of row index value does not fit row index domain!");
			}
			if (columnIndexDomain != null) {
				final int columnCount = dataSource.getDataColumnCount();
				for (int columnIndex = 0; columnIndex < columnCount; columnIndex++)
					if (!columnIndexDomain.fits(dataSource.getColumnIndexValue(columnIndex)))
						throw new InconsistentDataSourceException(
								"Type of column index value does not fit column index domain!");
			}
		}
	}
}
