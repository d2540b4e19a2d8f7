/*
 * Table metadata for a transformed result that takes its name from the object type's print name
 * and its service, service data and default data source from the source metadata.
 */
package de.gallanix.cadenza.core.businessobject.result;

import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.repository.datasource.ICadenzaDataSources;
import de.gallanix.cadenza.core.repository.datasource.IDataSourceDescription;
import de.gallanix.cadenza.core.result.DefaultTableMetaData;
import de.gallanix.cadenza.core.result.ITableMetaData;

public class TransformedTableMetaData extends DefaultTableMetaData {

	private final ICadenzaObjectType cadenzaObjectType;
	private final ICadenzaDataSources dataSources;

	public TransformedTableMetaData(
			ICadenzaObjectType cadenzaObjectType,
			ITableMetaData sourceMetaData,
			ICadenzaDataSources dataSources) {
		// The source metadata is read only here and is not kept in a field of this class.
		super(cadenzaObjectType.getPrintName(), sourceMetaData.getService(),
				sourceMetaData.getAdditionalServiceData(), sourceMetaData
						.getDataSource());
		this.cadenzaObjectType = cadenzaObjectType;
		this.dataSources = dataSources;
	}

	@Override
	public IDataSourceDescription getDataSource(String dataSourceName) {
		// Named lookups go to the injected data sources instead of the superclass.
		return dataSources.getDataSource(dataSourceName);
	}

	@Override
	public String getProperty(String name) {
		// Properties come from the object type's property map.
		return cadenzaObjectType.getPropertyMap().getProperty(name);
	}
}
