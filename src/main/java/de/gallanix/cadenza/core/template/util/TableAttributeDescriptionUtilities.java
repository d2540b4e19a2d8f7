/*
 * Looks up, filters and builds arrays of table attribute descriptions, working either on a given
 * array or on the column attributes taken from a table result. The overloads that take a result go
 * through getTableAttributes and then reuse the array versions. Filtering keeps the input order
 * and returns a fresh array, which is empty when nothing matches.
 */
package de.gallanix.cadenza.core.template.util;

import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.result.ITableResult;
import de.gallanix.cadenza.core.result.TableResultHelper;
import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.attribute.ITableAttributeDescription;
import de.gallanix.lib.attribute.NotAvailableTableAttributeDescription;

import java.util.ArrayList;
import java.util.List;

public class TableAttributeDescriptionUtilities {

  private TableAttributeDescriptionUtilities() {
    // do not instantiate
  }

  /**
   * Returns the first description whose name equals the given name, so a later duplicate is never
   * reached. A null name matches only a description whose own name is null. A null array yields
   * null, and so does no match.
   */
  public static ITableAttributeDescription getAttributeDescriptionByName(
      ITableAttributeDescription[] descriptions,
      String name) {

    if (descriptions == null) {
      return null;
    }
    for (ITableAttributeDescription element : descriptions) {
      // Since && binds tighter than ||, this reads as (both names non-null and equal) or (both
      // null).
      if ((element.getName() != null) && element.getName().equals(name) || //
          (element.getName() == null) && (name == null)) {
        return element;
      }
    }
    return null;
  }

  /**
   * Builds a new array one slot longer, with the single attribute first and the array's items
   * shifted by one; for example x with [a, b] gives [x, a, b].
   */
  public static ITableAttributeDescription[] concat(
      ITableAttributeDescription attribute,
      ITableAttributeDescription[] attributes) {

    ITableAttributeDescription[] result = new ITableAttributeDescription[attributes.length + 1];
    System.arraycopy(attributes, 0, result, 1, attributes.length);
    result[0] = attribute;
    return result;
  }

  /**
   * Keeps only those descriptions whose type reports itself as numeric, in their original order.
   */
  public static ITableAttributeDescription[] getNumericAttributes(
      ITableAttributeDescription[] attributes) {

    List<ITableAttributeDescription> result = new ArrayList<>();
    for (ITableAttributeDescription element : attributes) {
      if (element.getType().isNumeric()) {
        result.add(element);
      }

    }
    return result.toArray(new ITableAttributeDescription[result.size()]);
  }

  /**
   * Keeps only descriptions whose type is exactly DATE; unlike the numeric filter, no family of
   * types is checked here.
   */
  public static ITableAttributeDescription[] getDateAttributes(
      ITableAttributeDescription[] attributes) {

    List<ITableAttributeDescription> result = new ArrayList<>();
    for (ITableAttributeDescription element : attributes) {
      if (element.getType() == AttributeType.DATE) {
        result.add(element);
      }
    }
    return result.toArray(new ITableAttributeDescription[result.size()]);
  }

  /**
   * The returned column attributes are passed straight to the methods that take description
   * arrays, so IColumnAttribute is a subtype of ITableAttributeDescription.
   */
  public static IColumnAttribute[] getTableAttributes(ITableResult tableResult) {
    return new TableResultHelper(tableResult).getColumnAttributes();
  }

  public static ITableAttributeDescription[] getNumericAttributes(ITableResult tableResult) {
    return getNumericAttributes(getTableAttributes(tableResult));
  }

  public static ITableAttributeDescription[] getDateAttributes(ITableResult tableResult) {
    return getDateAttributes(getTableAttributes(tableResult));
  }

  public static ITableAttributeDescription getTableAttribute(
      ITableResult tableResult,
      String attributeName) {

    return getAttributeDescriptionByName(getTableAttributes(tableResult), attributeName);

  }

  /**
   * Wraps each requested name that has no matching description in a
   * NotAvailableTableAttributeDescription, keeping the order of the names and repeating a missing
   * name as often as it is asked for. With a null attributes array, every name counts as missing.
   */
  public static NotAvailableTableAttributeDescription[] getNotAvailableNumericAttributes(
      ITableAttributeDescription[] attributes,
      String[] dataSeriesAttributeNames) {

    ArrayList<NotAvailableTableAttributeDescription> notAvailableNumericAttributes = new ArrayList<>();
    for (int index = 0; index < dataSeriesAttributeNames.length; index++) {
      if (getAttributeDescriptionByName(attributes, dataSeriesAttributeNames[index]) == null) {
        notAvailableNumericAttributes.add(new NotAvailableTableAttributeDescription(
            dataSeriesAttributeNames[index]));
      }
    }
    return notAvailableNumericAttributes
        .toArray(new NotAvailableTableAttributeDescription[notAvailableNumericAttributes.size()]);
  }
}
