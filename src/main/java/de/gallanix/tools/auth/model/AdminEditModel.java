/*
 * Generic editing model behind an admin table. It keeps table rows in step with a list of database
 * ids, tracks the selected rows, and holds a working copy of the selected entry next to a saved
 * snapshot to detect changes. Subclasses supply the columns, row contents, loading, checks and
 * database writes. edit, editNew, save, saveNew and delete call those hooks in a fixed order and
 * notify listeners after each change.
 */
package de.gallanix.tools.auth.model;

import de.gallanix.cadenza.core.usermanagement.authorization.AuthManipulation;
import de.gallanix.lib.auth.AuthException;
import de.gallanix.lib.basics.IPublicCloneable;
import de.gallanix.lib.common.model.table.IMutableTableModel;
import de.gallanix.lib.common.model.table.MutableDefaultTableModel;
import de.gallanix.lib.common.model.table.TableModelRow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import javax.swing.event.EventListenerList;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.model.listener.IChangeListener;

public abstract class AdminEditModel<E extends IPublicCloneable> implements IAdminEditModel<E> {

  protected IAccessManagerModel adminModel;
  private final IMutableTableModel tableModel;
  /**
   * Selected table rows; an empty array means a new entry, not yet inserted, is being edited.
   */
  private int[] editingRows;
  /**
   * Row i of the table shows the entry whose id is at index i; each insert or removal updates both
   * together.
   */
  private Vector<Integer> editDataIDs;
  private E editData;
  /**
   * Clone of editData as last loaded or saved, compared against it to detect unsaved changes.
   */
  private E savedData;
  /**
   * While true, isSavingNecessary reports false, so a save reached again during saving does
   * nothing.
   */
  private boolean savingActive = false;
  private final EventListenerList listenerList = new EventListenerList();

  public AdminEditModel(IAccessManagerModel adminModel) {
    this.editingRows = new int[0];
    this.adminModel = adminModel;
    // getColumnNames runs here, before subclass fields are set, so overrides must not depend on
    // them.
    this.tableModel = new MutableDefaultTableModel(getColumnNames(), 0);
  }

  @Override
  public final IAccessManagerModel getAdminModel() {
    return adminModel;
  }

  @Override
  public final TableModel getTableModel() {
    return tableModel;
  }

  public final AuthManipulation getAuthManipulation() {
    return adminModel.getAuthManipulation();
  }

  @Override
  public final void resetTableModel() {
    // Reads the id list once and builds the ids and rows in the same order, then starts a new edit
    // because old row indexes may no longer match.
    tableModel.removeAllRows();
    Integer currentEditDataIds[] = getEditDataIDs();
    editDataIDs = new Vector<Integer>();
    for (int i = 0; i < currentEditDataIds.length; i++)
      editDataIDs.add(currentEditDataIds[i]);
    Vector<TableModelRow> data = new Vector<TableModelRow>();
    for (int i = 0; i < currentEditDataIds.length; i++) {
      Object[] row = getRow(currentEditDataIds[i]);
      data.addElement(new TableModelRow(new ArrayList<Object>(Arrays.asList(row))));
    }
    tableModel.addRows(data);
    editNew();
  }

  @Override
  public final boolean isNew() {
    return editingRows.length == 0;
  }

  @Override
  public boolean isSavingNecessary() {
    return !savingActive && !isNew() && !editData.equals(savedData);
  }

  @Override
  public void revertEditData() {
    editData = clone(savedData);
    fireStateChanged();
  }

  private E clone(E data) {
    return (E) data.clone();
  }

  @Override
  public int[] getEditingRows() {
    return editingRows;
  }

  public final E getEditData() {
    return editData;
  }

  @Override
  public final void edit(int[] rows) throws AuthException {
    if (rows.length == 0) {
      editNew();
    } else {
      // Only the first selected row is loaded; with rows {2, 5}, the entry at row 2 is edited
      // while both rows stay selected for delete.
      editData = getEditData(editDataIDs.elementAt(rows[0]));
      savedData = clone(editData);
      editingRows = rows;
      fireStateChanged();
    }
  }

  @Override
  public final void editNew() {
    editData = createUserEditData();
    savedData = clone(editData);
    editingRows = new int[0];
    fireStateChanged();
  }

  /**
   * Informs the Model that the UserEditData value is changed.
   * @throws AuthException
   */
  @Override
  public final void save() throws AuthException {
    if (isSavingNecessary()) {
      savingActive = true;
      try {
        checkUpdateData(editData);
        updateEditData(editData);
        // Saves into, and refreshes, only the first selected row.
        int editingRow = editingRows[0];
        Object[] row = getRow(editDataIDs.elementAt(editingRow));
        for (int i = 0; i < row.length; i++)
          tableModel.setValueAt(row[i], editingRow, i);
        savedData = clone(editData);
        fireStateChanged();
      } finally {
        savingActive = false;
      }
    }
  }

  /**
   * Inserts the given editData as new data row to the table.
   * @param newEditData
   * @throws AuthException
   */
  @Override
  public final void saveNew(E newEditData) throws AuthException {
    checkInsertData(newEditData);
    Integer id = insertEditData(newEditData);
    editDataIDs.addElement(id);
    tableModel.addRow(getRow(id));
    // Select the new Data-Object in the list
    editingRows = new int[] { tableModel.getRowCount() - 1 };
    // Set the new editData as new editData
    editData = newEditData;
    // editData keeps the caller's instance; only the snapshot is a copy.
    savedData = clone(newEditData);
    // Inform the ChangeListners about changed editData
    fireStateChanged();
  }

  @Override
  public final void delete() throws AuthException {
    // Example: rows {1, 3} hold ids 7 and 9. Id 7 is checked and deleted with the already loaded
    // editData, then 9 is loaded and deleted, and each success drops its id from dataIDs. If both
    // succeed, dataIDs is empty and edit falls back to a new entry. If 9 fails, the finally block
    // finds 9 now at row 2 and selects it.
    if (!isNew()) {
      LinkedList<Integer> dataIDs = new LinkedList<Integer>();
      for (int i = 0; i < editingRows.length; i++)
        dataIDs.addLast(editDataIDs.elementAt(editingRows[i]));
      Iterator<Integer> it = dataIDs.iterator();
      try {
        Integer id = it.next();
        delete(id, it);
        while (it.hasNext()) {
          id = it.next();
          editData = getEditData(id);
          delete(id, it);
        }
      } finally {
        int[] rows = new int[dataIDs.size()];
        it = dataIDs.iterator();
        for (int i = 0; i < rows.length; i++)
          rows[i] = editDataIDs.indexOf(it.next());
        // edit the new entries of the table
        edit(rows);
      }
    }
  }

  /**
   * Acts on editData, which the caller must have loaded for id. It removes the row from the id
   * list, from the table and from the pending list.
   */
  private void delete(Integer id, Iterator<Integer> it) throws AuthException {
    checkDelete(editData);
    delete(editData);
    // remove data from list
    int row = editDataIDs.indexOf(id);
    editDataIDs.removeElementAt(row);
    tableModel.removeRow(row);
    it.remove();
  }

  public abstract String[] getColumnNames();

  protected abstract Integer[] getEditDataIDs();

  protected abstract Object[] getRow(Integer id);

  protected abstract E getEditData(Integer id) throws AuthException;

  @Override
  public abstract E createUserEditData();

  protected abstract void checkInsertData(E editData) throws AuthException;

  protected abstract void checkUpdateData(E editData) throws AuthException;

  protected abstract void checkDelete(E editData) throws AuthException;

  protected abstract Integer insertEditData(E editData) throws AuthException;

  protected abstract void updateEditData(E editData) throws AuthException;

  protected abstract void delete(E editData) throws AuthException;

  @Override
  public final void addChangeListener(IChangeListener l) {
    listenerList.add(IChangeListener.class, l);
  }

  public final void removeChangeListener(IChangeListener l) {
    listenerList.remove(IChangeListener.class, l);
  }

  protected final void fireStateChanged() {
    Object[] listeners = listenerList.getListenerList();

    // The listener list stores class and listener in pairs and is walked from the end, so the last
    // listener added is told first.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == IChangeListener.class) {
        ((IChangeListener) listeners[i + 1]).stateChanged();
      }
    }
  }
}
