/*
 * Shows the license entities of an ILicenseInfo as table rows. Column 0 holds a per-row selection
 * flag kept only in this model, column 1 holds the client id, and each further column shows
 * whether the entity has one feature type. Edits to entities go through this model so the flag
 * list stays in step with the rows and listeners get a data-changed event.
 */
package de.gallanix.cadenza.licensemanager.model;

import de.gallanix.cadenza.core.license.ILicenseInfo;
import de.gallanix.cadenza.core.license.LicenseEntity;
import de.gallanix.cadenza.core.license.feature.LicenseFeatureType;
import de.gallanix.cadenza.licensemanager.LicenseManagerResources;

import java.util.Set;
import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * LicenseTable Model. This Class models the licenses of different hosts and operates on the
 * <TT>LicenseInfo</TT> which contains all necessary informations. <BR>
 * <BR>
 * This <TT>LicenseTableModel<TT> is used to visualize the data in a table.
 * 
 * @see LicenseInfo
 * @see LicenseEntity
 * @see JTable
 */
public class LicenseTableModel extends AbstractTableModel {
    private static final LicenseManagerResources resources = LicenseManagerResources.getInstance();
    private final ILicenseInfo licenseInfo;
    /**
     * Holds one Boolean selection flag per license entity, in the same order. Its size must equal
     * the entity count, or getValueAt on column 0 fails for the rows that have no flag.
     */
    private final Vector firstColumn;

    public LicenseTableModel(final ILicenseInfo licenseInfo) {
        super();
        this.licenseInfo = licenseInfo;

        firstColumn = new Vector();
        for (int i = 0; i < licenseInfo.getLicenseEntityCount(); i++) {
            firstColumn.add(Boolean.FALSE);
        }
    }

    /**
     * Replacing an entity also clears that row's flag.
     */
    public void setLicenseEntity(int index, LicenseEntity licenseEntity) {
        licenseInfo.setLicenseEntity(index, licenseEntity);
        firstColumn.set(index, Boolean.FALSE);
        fireTableDataChanged();
    }

    public void addLicenseEntity(LicenseEntity licenseEntity) {
        licenseInfo.addLicenseEntity(licenseEntity);
        firstColumn.add(Boolean.FALSE);
        fireTableDataChanged();
    }

    public LicenseEntity getLicenseEntity(int index) {
        return licenseInfo.getLicenseEntity(index);
    }

    /**
     * Collects the ticked rows in ascending order. For flags false, true, true the result is {1,
     * 2}; when no row is ticked it is an empty array.
     */
    public int[] getSelectedIndexes() {
        Vector selectedIndexes = new Vector();
        for (int i = 0; i < firstColumn.size(); i++) {
            Boolean selection = (Boolean) firstColumn.get(i);
            if (selection.booleanValue()) {
                selectedIndexes.add(new Integer(i));
            }
        }
        int[] selectedIndexesArray = new int[selectedIndexes.size()];
        for (int i = 0; i < selectedIndexesArray.length; i++) {
            selectedIndexesArray[i] = ((Integer) selectedIndexes.get(i)).intValue();
        }
        return selectedIndexesArray;
    }

    /**
     * Vector.remove shifts the later flags down by one index, so the flag list shrinks along with
     * the entity count.
     */
    public void removeLicenseEntity(int index) {
        licenseInfo.removeLicenseEntity(index);
        firstColumn.remove(index);
        fireTableDataChanged();
    }

    // ////////////////////////////////////////////////////////////////////////////////////
    // Override Default Table Model Data Access Methods
    // ////////////////////////////////////////////////////////////////////////////////////
    @Override
    public Class getColumnClass(final int columnIndex) {
        if (columnIndex == 0) {
            return Boolean.class;
        }
        return Object.class;
    }

    @Override
    public String getColumnName(final int columnIndex) {
        if (columnIndex == 0) {
            return resources.getString("LicenseTableModel.Selection");
        } else if (columnIndex == 1) {
            return resources.getString("LicenseTableModel.Hostname");
        }
        // Feature columns start at 2, so column 3 is named after LicenseFeatureType.getAll()[1].
        return LicenseFeatureType.getAll()[columnIndex - 2].getName();
    }

    @Override
    public boolean isCellEditable(final int row, final int col) {
        // Only the selection flag can be edited; client id and feature cells are read-only.
        return col == 0;
    }

    @Override
    public int getColumnCount() {
        // The table has two fixed columns plus one per feature type, so five feature types give
        // seven columns.
        return 2 + LicenseFeatureType.getAll().length;
    }

    @Override
    public int getRowCount() {
        return licenseInfo.getLicenseEntityCount();
    }

    @Override
    public Object getValueAt(final int rowIndex, final int columnIndex) {
        if (columnIndex == 0) {
            return firstColumn.get(rowIndex);
        }

        // Passing columnIndex - 1 lets getValueFromEntity read 0 as the client id and k as
        // getAll()[k - 1]. This matches getColumnName: column 3 becomes index 2 and then feature
        // getAll()[1].
        return getValueFromEntity(licenseInfo.getLicenseEntity(rowIndex),
            columnIndex - 1);
    }

    @Override
    public void setValueAt(final Object obj, final int rowIndex, final int columnIndex) {
        // Values for other columns and non-Boolean values are dropped without notice. The event
        // names only the edited cell.
        if (columnIndex == 0 && obj instanceof Boolean) {
            firstColumn.set(rowIndex, obj);
            fireTableChanged(new TableModelEvent(this, rowIndex, columnIndex,
                    TableModelEvent.UPDATE));
        }
    }

    private Object getValueFromEntity(
            final LicenseEntity licenseEntity,
            final int index) {

        if (index == 0) {
            return licenseEntity.getClientId();
        }

        final LicenseFeatureType feature = LicenseFeatureType.getAll()[index - 1];
        final Set features = licenseEntity.getFeatureTypes();

        return new Boolean(features.contains(feature));
    }

}
