/*
 * Wraps a table result factory so it can be shown by name and turned into a Swing table model
 * whose column names are logical column names. The display name is read from the metadata print
 * name of a freshly created result and cached on first request, while each table model request
 * builds a new result.
 */
package de.gallanix.cadenza.core.result;

import de.gallanix.cadenza.core.businessobject.IRepositoryItemCadenzaObjectType;
import de.gallanix.cadenza.core.businessobject.processing.ExecutionFailedException;
import de.gallanix.cadenza.core.template.precondition.PreconditionFailedException;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;

import javax.swing.table.TableModel;

public class NamedTableResultFactory implements INamedTableResultFactory {

  private final ITableResultFactory resultFactory;
  /**
   * Filled lazily by getName and null until the first display name request; a null print name
   * leaves it unset, so the lookup repeats on the next call.
   */
  private String name;

  public NamedTableResultFactory(ITableResultFactory resultFactory) {
    this.resultFactory = resultFactory;
  }

  /**
   * Each call asks the factory for a new result, so the model reflects the factory's output at
   * call time rather than a cached result.
   */
  public final TableModel createTableModel() throws ExecutionFailedException, PreconditionFailedException {
    final ITableResult result = resultFactory.createTableResult();
    return new TableResultHelper(result).getLogicalNameTableModel();
  }

  public final IRepositoryItemKey getItemKey() {
    // The cast requires the factory's object type to also be a repository item type; any other
    // type causes a ClassCastException.
    return ((IRepositoryItemCadenzaObjectType)resultFactory.getCadenzaObjectType()).getRepositoryItemKey();
  }

  @Override
  public final String getDisplayName() {
    return getName();
  }

  private String getName() {
    if (name == null) {
      try {
        // A whole result is built only to read its metadata, so the first call may be costly, and
        // later calls reuse the cached name.
        name = resultFactory.createTableResult().getMetaData().getPrintName();
      }
      catch (ExecutionFailedException e) {
        // Checked failures are wrapped unchecked so that getDisplayName can keep a signature
        // without checked exceptions.
        throw new RuntimeException(e);
      }
      catch (PreconditionFailedException e) {
        throw new RuntimeException(e);
      }
    }
    return name;
  }

  public final ITableResultFactory getResultFactory() {
    return resultFactory;
  }
}
