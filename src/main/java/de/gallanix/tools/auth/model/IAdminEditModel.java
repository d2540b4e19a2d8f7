package de.gallanix.tools.auth.model;

import de.gallanix.cadenza.core.usermanagement.authorization.CheckException;
import de.gallanix.lib.auth.AuthException;
import de.gallanix.lib.basics.IPublicCloneable;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.model.listener.IChangeListener;

public interface IAdminEditModel<E extends IPublicCloneable> {

    /**
     * The access manager model whose store this edit model reads and writes.
     */
    public IAccessManagerModel getAdminModel();

    public void addChangeListener(IChangeListener listener);

    public boolean isNew();

    public TableModel getTableModel();

    /**
     * Returns the model row numbers of the rows<br>
     * which are currently edited.
     *
     * @return The rows.
     */
    public int[] getEditingRows();

    /**
     * Setzt die angegebenen Modellzeilen der Tabelle als editierbar.
     */
    public void edit(int[] modelRows) throws AuthException;

    /**
     * Builds a fresh, unsaved record for the "new" entry.
     */
    public E createUserEditData();

    public void saveNew(E editData) throws AuthException;

    /**
     * Tells whether the record being edited differs from its stored state.
     */
    public boolean isSavingNecessary();

    public void save() throws CheckException, AuthException;

    public void revertEditData();

    /**
     * Switches to editing a new, unsaved record.
     */
    public void editNew();

    public void resetTableModel();

    public void delete() throws AuthException;
}
