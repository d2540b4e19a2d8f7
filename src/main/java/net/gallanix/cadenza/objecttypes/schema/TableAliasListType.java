package net.gallanix.cadenza.objecttypes.schema;

import java.util.List;

/** The table aliases of a database mapping; the list holds TableAliasType entries. */
public interface TableAliasListType {

  List getTableAlias();

  boolean isSetTableAlias();

  void unsetTableAlias();
}
