package net.gallanix.commons.swing.smarttable;

import javax.swing.table.AbstractTableModel;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.SimpleBlock;

/** Table model on a changeable model: shows the data anew when the model changes. */
public abstract class AbstractChangeableModelTableModel<M extends AbstractChangeableModel> extends AbstractTableModel {

  private final M model;
  private boolean committing = false;

  protected AbstractChangeableModelTableModel(M model) {
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
    model.addChangeListener(() -> {
      if (!committing) {
        fireTableDataChanged();
      }
    });
  }

  public M getModel() {
    return model;
  }

  /**
   * Runs a modification of the model caused by editing a cell; only that cell is updated in the
   * table, so the table keeps its selection.
   */
  protected void commitCellModification(int rowIndex, int columnIndex, SimpleBlock modification) {
    committing = true;
    try {
      modification.execute();
    }
    finally {
      committing = false;
    }
    fireTableCellUpdated(rowIndex, columnIndex);
  }
}
