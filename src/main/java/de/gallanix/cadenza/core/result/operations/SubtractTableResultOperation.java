/*
 * Keeps rows whose compare-column values occur in only one table. With table one selected it keeps
 * table one's keys that are absent from table two; with table two selected it keeps the reverse.
 * Selecting both yields the symmetric difference.
 */
package de.gallanix.cadenza.core.result.operations;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import net.gallanix.commons.core.collection.MultipleValueHashMap;

import org.apache.commons.collections.CollectionUtils;

public class SubtractTableResultOperation extends AbstractRowTableResultOperation {

  @Override
  @SuppressWarnings("unchecked")
  protected MultipleValueHashMap operateOnTableResults(MultipleValueHashMap list1, MultipleValueHashMap list2) {
    MultipleValueHashMap difference = new MultipleValueHashMap();
    TableResultSourceTable sourceTables = getOptions().getTableResultSourceTable();

    Set keySet1 = list1.keySet();
    Set keySet2 = list2.keySet();

    // collection1 - collection2
    if (sourceTables.isTableOneSelected()) {
      // Keys {x,y} minus {y,z} give {x}; each kept key then brings along all of its
      // remaining-column tuples from its own table.
      Collection resultKeySet = CollectionUtils.subtract(keySet1, keySet2);
      addRows(difference, resultKeySet, list1);
    }

    // collection2 - collection1
    if (sourceTables.isTableTwoSelected()) {
      Collection resultKeySet = CollectionUtils.subtract(keySet2, keySet1);
      addRows(difference, resultKeySet, list2);
    }
    return difference;
  }

  @SuppressWarnings("unchecked")
  private void addRows(MultipleValueHashMap result, Collection keySet, MultipleValueHashMap source) {
    Iterator iterator = keySet.iterator();
    while (iterator.hasNext()) {
      ITableResultRow element = (ITableResultRow) iterator.next();
      // This check always holds here, since every key in the difference came from this same source
      // map's key set.
      if (source.containsKey(element)) {
        result.addAll(element, source.getSet(element));
      }
    }
  }
}
