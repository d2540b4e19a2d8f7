/*
 * Extends a data source with optional top index labels for rows and columns, each paired with a
 * has-check.
 */
package de.gallanix.cadenza.diag.datasource;

import de.gallanix.cadenza.diag.DChartTopIndexLabel;

public interface DTopIndexLabelDataSource extends DDataSource{

    public DChartTopIndexLabel getRowChartTopIndexLabel(int rowIndex);

    public DChartTopIndexLabel getColumnChartTopIndexLabel(int columnIndex);
    
    public boolean hasRowChartTopIndexLabel(int rowIndex);
    
    public boolean hasColumnChartTopIndexLabel(int columnIndex);
    
}
