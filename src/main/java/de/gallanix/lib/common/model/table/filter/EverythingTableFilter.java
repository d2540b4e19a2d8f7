package de.gallanix.lib.common.model.table.filter;

import javax.swing.table.TableModel;

/**
 * 
 * <p>
 * Title: EverythingTableFilter
 * </p>
 * <p>
 * Description: Table filter which lets every row pass.
 * </p>
 * 
 * 
 */
public class EverythingTableFilter extends AbstractTableFilter {

	/**
	 * Skips per-row tests: all candidate rows pass and none are recorded as rejected.
	 */
	@Override
	public int[] getFiltrate(Object filterableElements, int[] prefilteredIndices) {

		if (!isActive()) {
			setUnfilteredIndices(null);
			return prefilteredIndices;
		}

		TableModel elements = (TableModel) filterableElements;
		int[] filtratedIndices;

		if (prefilteredIndices == null && getStaticPrefilteredIndices() == null) {
			// With no prefilter the result is 0 to rowCount-1.
			filtratedIndices = new int[elements.getRowCount()];

			for (int i = 0; i < elements.getRowCount(); i++) {
				filtratedIndices[i] = i;
			}
		}
		else {
			if (prefilteredIndices == null) {
				prefilteredIndices = getStaticPrefilteredIndices();
			}
			// The prefilter array itself is returned, not a copy.
			filtratedIndices = prefilteredIndices;
		}
		setUnfilteredIndices(null);

		return filtratedIndices;
	}

	/**
	 * @param comparee not needed.
	 * @return always true.
	 * @see AbstractTableFilter#objectMatches(Object)
	 */
	@Override
	protected boolean objectMatches(Object comparee) {
		return true;
	}

}
