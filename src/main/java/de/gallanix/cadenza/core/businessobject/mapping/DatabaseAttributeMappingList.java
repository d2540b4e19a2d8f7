package de.gallanix.cadenza.core.businessobject.mapping;

import de.gallanix.lib.sqlgenerator.TableAliasTable;
import net.gallanix.commons.core.util.Ensure;

/**
 * Mappings of the attributes to database columns and functions, with the table aliases they use.
 */
public class DatabaseAttributeMappingList extends AbstractAttributeMappingList {

  private final TableAliasTable tableAliasTable;

  /**
   * Rejects a null alias table, so getTableAliasTable never returns null.
   */
  public DatabaseAttributeMappingList(TableAliasTable tableAliasTable) {
    Ensure.ensureArgumentNotNull(tableAliasTable);
    this.tableAliasTable = tableAliasTable;
  }

  public TableAliasTable getTableAliasTable() {
    return tableAliasTable;
  }

  /**
   * Double dispatch: the visitor overload for this concrete list type is picked at compile time.
   */
  @Override
  public void accept(IAttributeMappingListVisitor visitor) {
    visitor.visit(this);
  }
}
