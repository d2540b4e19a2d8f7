/*
 * Keeps only rows whose compare-column values occur in both tables. For each shared key, the
 * remaining-column tuples are taken from table one, table two or both, as the options'
 * source-table selection says.
 */
package de.gallanix.cadenza.core.result.operations;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import net.gallanix.commons.core.collection.MultipleValueHashMap;

public class IntersectTableResultOperation extends AbstractRowTableResultOperation {

  @Override
  @SuppressWarnings("unchecked")
  protected MultipleValueHashMap operateOnTableResults(MultipleValueHashMap list1, MultipleValueHashMap list2) {
    MultipleValueHashMap intersect = new MultipleValueHashMap();

    Iterator iter = list1.keySet().iterator();
    while (iter.hasNext()) {
      ITableResultRow element = (ITableResultRow) iter.next();
      if (list2.containsKey(element)) {
        Set columnsToCopyOnly = getRowsToCopyOnly(element, list1, list2);
        intersect.addAll(element, columnsToCopyOnly);
      }
    }

    return intersect;
  }

  @SuppressWarnings("unchecked")
  private final Set getRowsToCopyOnly(ITableResultRow element, MultipleValueHashMap list1, MultipleValueHashMap list2) {
    TableResultSourceTable sourceTables = getOptions().getTableResultSourceTable();
    Set rowsToCopyOnly = new LinkedHashSet();
    if (sourceTables.isTableOneSelected()) {
      // With both tables selected the LinkedHashSet merges the two lists and collapses equal
      // tuples, keeping table one's first; with neither selected a shared key contributes no
      // output rows.
      rowsToCopyOnly.addAll(list1.getList(element));
    }
    if (sourceTables.isTableTwoSelected()) {
      rowsToCopyOnly.addAll(list2.getList(element));
    }
    return rowsToCopyOnly;
  }

}
