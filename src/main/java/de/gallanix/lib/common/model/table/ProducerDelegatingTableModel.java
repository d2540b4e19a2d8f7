package de.gallanix.lib.common.model.table;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

/**
 * A DelegatingTableModel whose backing model is produced on demand by
 * the provided {@link ITableModelProducer}.
 */
public class ProducerDelegatingTableModel extends DelegatingTableModel
{
  /** Whether the model has been produced yet. */
  private boolean produced;
  /** The TableModelProducer which is responsible for production. */
  private ITableModelProducer tableModelProducer;

  public ProducerDelegatingTableModel()
  {
    super(false);
  }

  /**
   * This implementation overriding the inherited
   * method first sets the produced flag according to the given model
   * and then calls the same method of the superclass
   */
  public void setModel(TableModel tableModel)
  {
    if (tableModel == null)
    {
      // A null model marks the model invalid, so the next access produces it again.
      produced = false;
    }
    else
    {
      produced = true;
    }
    super.setModel(tableModel);
  }

  /**
   * This implementation overriding the inherited
   * method ensures, that the backing tableModel is produced before returning it.
   */
  public TableModel getModel()
  {
    // The backing model is built lazily. The producer must be set before the first access.
    ensureModelProduced();
    return super.getModel();
  }

  /**
   * This method immediately causes the backing tableModel to be discarded.
   * A new model will be produced by the tableModelProducer at next access
   * of the model.
   */
  public void invalidateModel()
  {
    if(produced)
    {
      // setModel(null) clears the produced flag.
      setModel(null); // means invalid
    }
  }

  /**
   * This method sets the tableModelProducer which will be responsible for model
   * production. A current tableModel is immediately discarded.
   * A new model will be produced by the tableModelProducer at next access
   * of the model.
   * @param tableModelProducer the tableModelProducer responsible for model production.
   */
  public void setTableModelProducer(ITableModelProducer tableModelProducer)
  {
    this.tableModelProducer = tableModelProducer;
    // The current model is discarded even if the producer is the same one.
    invalidateModel();
  }

  // @see javax.swing.table.TableModel
  public Class getColumnClass(int columnIndex)
  {
    ensureModelProduced();
    return super.getColumnClass(columnIndex);
  }

  // @see javax.swing.table.TableModel
  public int getColumnCount()
  {
    ensureModelProduced();
    return super.getColumnCount();
  }

  // @see javax.swing.table.TableModel
  public String getColumnName(int columnIndex)
  {
    ensureModelProduced();
    return super.getColumnName(columnIndex);
  }

  // @see javax.swing.table.TableModel
  public int getRowCount()
  {
    ensureModelProduced();
    return super.getRowCount();
  }

  // @see javax.swing.table.TableModel
  public Object getValueAt(int rowIndex, int columnIndex)
  {
    ensureModelProduced();
    return super.getValueAt(rowIndex, columnIndex);
  }

  // @see javax.swing.table.TableModel
  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    ensureModelProduced();
    return super.isCellEditable(rowIndex, columnIndex);
  }

  // @see javax.swing.table.TableModel
  public void setValueAt(Object aValue, int rowIndex, int columnIndex)
  {
    ensureModelProduced();
    super.setValueAt(aValue, rowIndex, columnIndex);
  }

  /**
   * Ensures, that the backing tableModel is produced and that listener notification
   * is disabled at this time.
   */
  private void ensureModelProduced()
  {
    if(produced)
    {
      return;
    }

    TableModel tableModel = null;
    // Events are suppressed while a new model is produced and installed. They are enabled again
    // even if production throws.
    suppressEvents = true;
    try
    {
      tableModel = tableModelProducer.produceTableModel();
    }
    finally
    {
      // The model is marked produced even when the producer throws. A failed production is then
      // not retried until invalidateModel and leaves a null model.
      produced = true;
      super.setModel(tableModel);
      suppressEvents = false;
    }
  }

  // @see javax.swing.event.TableModelListener
  // This management of produced flag requires, that this model has event listeners registered
  // because otherwise this model will never become invalid.
  public void tableChanged(TableModelEvent e)
  {
    // Any change event discards the backing model, and the next access rebuilds it.
    invalidateModel();
  }
}
