/*
 * Implements grouping, sorting, CSV export and the minimum and maximum lookups over results that
 * are read row by row through attribute value providers. Grouping and sorting keep row providers
 * rather than copied values, so what they return still reads from the source result when asked.
 * Sorting and CSV export first gather the row providers into an array with getRows. Minimum and
 * maximum work on a list view that fetches each value from the attribute on demand.
 */
package de.gallanix.cadenza.engine.api.result;

import de.gallanix.cadenza.api.IResult;
import de.gallanix.cadenza.api.result.IAttribute;
import de.gallanix.cadenza.api.result.IAttributeValueProvider;
import de.gallanix.cadenza.api.result.IBasicResult;
import de.gallanix.cadenza.api.result.IGroupedResult;
import de.gallanix.cadenza.api.result.IResultApi;
import de.gallanix.lib.tools.ArrayUtilities;
import de.gallanix.lib.tools.csv.CsvTableModelWriter;
import de.gallanix.lib.tools.object.ObjectArray;

import java.io.IOException;
import java.io.Writer;
import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.CollectionUtilities;
import net.gallanix.commons.core.util.ObjectUtilities;

import org.apache.commons.collections.MultiHashMap;
import org.apache.commons.collections.MultiMap;
import org.apache.commons.collections.Transformer;

public class ResultApi implements IResultApi {

  @Override
  public IGroupedResult group(final IResult result, final String[] groupAttributeNames) {
    // The multimap gathers, under one key of group values, the collection of all rows that have
    // those values.
    MultiMap map = new MultiHashMap();
    for (int i = 0; i < result.getRowCount(); i++) {
      final int row = i;
      Object[] groupValues = ArrayUtilities.transform(groupAttributeNames, Object.class, new Transformer() {
        @Override
        public Object transform(Object input) {
          return result.getAttributeValue(row, (String) input);
        }
      });
      IAttributeValueProvider attributeValueProvider = new IAttributeValueProvider() {
        @Override
        public Object getAttributeValue(String attributeName) {
          return result.getAttributeValue(row, attributeName);
        }
      };
      // ObjectArray's equality decides which rows share a group; e.g. grouping by "region" on rows
      // 0 north, 1 south and 2 north gives two keys, north with rows 0 and 2, and south with row
      // 1.
      map.put(new ObjectArray<Object>(groupValues), attributeValueProvider);
    }
    GroupedResult groupedResult = new GroupedResult();
    // Groups come out in the multimap's key iteration order, which follows hashing, so group order
    // need not match row order.
    for (Iterator iter = map.keySet().iterator(); iter.hasNext();) {
      ObjectArray<Object> groupValues = (ObjectArray<Object>) iter.next();
      Collection rows = (Collection) map.get(groupValues);
      IAttributeValueProvider[] attributeProviders = (IAttributeValueProvider[]) rows
          .toArray(new IAttributeValueProvider[rows.size()]);
      final Map<String, Object> groupValuesByAttributeName = new HashMap<String, Object>();
      Object[] groupValuesArray = groupValues.toArray();
      // Key values are paired back with names by position, so the group provider answers "region"
      // with "north" and null for any attribute that was not grouped on.
      for (int i = 0; i < groupAttributeNames.length; i++) {
        groupValuesByAttributeName.put(groupAttributeNames[i], groupValuesArray[i]);
      }
      IAttributeValueProvider groupAttributeValueProvider = new IAttributeValueProvider() {
        @Override
        public Object getAttributeValue(String attributeName) {
          return groupValuesByAttributeName.get(attributeName);
        }
      };
      groupedResult.addItem(new GroupedResultItem(groupAttributeValueProvider, attributeProviders));
    }
    return groupedResult;
  }

  @Override
  public IBasicResult sort(IBasicResult result, final String[] attributeNames) {
    IAttributeValueProvider[] rows = getRows(result);
    // Attributes are compared in the given order, and the first non-zero comparison decides.
    // Arrays.sort on objects is stable, so rows equal on every attribute keep their original
    // relative order. A value that is not Comparable throws ClassCastException.
    Arrays.sort(rows, new Comparator<IAttributeValueProvider>() {
      @Override
      public int compare(IAttributeValueProvider o1, IAttributeValueProvider o2) {
        for (String element : attributeNames) {
          Comparable attributeValue1 = (Comparable) o1.getAttributeValue(element);
          Comparable attributeValue2 = (Comparable) o2.getAttributeValue(element);
          int compareResult = ObjectUtilities.compare(attributeValue1, attributeValue2);
          if (compareResult != 0) {
            return compareResult;
          }
        }
        return 0;
      }
    });
    return new BasicResult(rows);
  }

  @Override
  public void writeCsv(IBasicResult result, final String[] attributeNames, Writer writer) throws IOException {
    final IAttributeValueProvider[] rows = getRows(result);
    // The model shows exactly the given attributes as columns, in the given order, named by
    // attribute, and reads each value from the rows when asked.
    TableModel tableModel = new AbstractTableModel() {
      @Override
      public Object getValueAt(int rowIndex, int columnIndex) {
        return rows[rowIndex].getAttributeValue(attributeNames[columnIndex]);
      }

      @Override
      public int getRowCount() {
        return rows.length;
      }

      @Override
      public int getColumnCount() {
        return attributeNames.length;
      }

      @Override
      public String getColumnName(int column) {
        return attributeNames[column];
      }
    };
    CsvTableModelWriter bufferedWriter = new CsvTableModelWriter(writer, tableModel);
    bufferedWriter.writeCSV();
    // The writer is flushed but not closed; the caller still owns it.
    bufferedWriter.flush();
  }

  private IAttributeValueProvider[] getRows(IBasicResult result) {
    IAttributeValueProvider[] rows = new IAttributeValueProvider[result.getRowCount()];
    for (int i = 0; i < rows.length; i++) {
      rows[i] = result.getRow(i);
    }
    return rows;
  }

  @Override
  public <T extends Comparable<T>> T getMinimumAttributeValue(final IAttribute<T> attribute) {
    return CollectionUtilities.min(getAttributeValues(attribute));
  }

  @Override
  public <T extends Comparable<T>> T getMaximumAttributeValue(final IAttribute<T> attribute) {
    return CollectionUtilities.max(getAttributeValues(attribute));
  }

  private <T> List<T> getAttributeValues(final IAttribute<T> attribute) {
    // The view neither copies nor caches: each get calls attribute.getValue again.
    return new AbstractList<T>() {

      @Override
      public int size() {
        return attribute.getRowCount();
      }

      @Override
      public T get(int index) {
        return attribute.getValue(index);
      }
    };
  }
}
