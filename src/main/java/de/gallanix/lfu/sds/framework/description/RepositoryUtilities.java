/*
 * Helpers that read the attribute array of a result table description and select, name, type or
 * index its columns: all projection columns, key columns, or visible columns. Several of them wrap
 * an existing TableModel in a ProjectionTableModel restricted to those column names. Others
 * resolve selector-level choices: the result processor description over the selector itself, the
 * base selector key over the item key, and a typed value parsed from a string. The helpers keep no
 * shared state apart from a logger, and they depend on no call order.
 */
package de.gallanix.lfu.sds.framework.description;

import de.gallanix.cadenza.core.businessobject.GenericCadenzaObjectTypeDescription;
import de.gallanix.cadenza.core.businessobject.IAttributeWithMapping;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectTypeDescription;
import de.gallanix.cadenza.core.businessobject.RepositoryItemCadenzaObjectTypeDescription;
import de.gallanix.cadenza.core.result.IColumnAttribute;
import de.gallanix.cadenza.core.usermanagement.IRepositoryItemKey;
import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.attribute.IAttributeTypeVisitor;
import de.gallanix.lib.common.model.table.IMutableTableModel;
import de.gallanix.lib.common.model.table.MutableDefaultTableModel;
import de.gallanix.lib.common.model.table.ProjectionTableModel;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.xml.XmlConstants;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.predicate.IPredicate;
import net.gallanix.commons.core.util.ArrayUtilities;

import org.apache.commons.collections.Predicate;
import org.apache.commons.collections.Transformer;

public class RepositoryUtilities {

  /**
   * Used only when parseValue cannot parse a date string.
   */
  private static Logger logger = Logging.getLogger(RepositoryUtilities.class);

  /**
   * Returns null instead of -1 when no column has the logical name.
   */
  public static IAttributeWithMapping getProjectionColumnByLogicalName(final IAttributeWithMapping[] projectionColumns, final String logicalName) {
    final int projectionColumnIndex = getProjectionColumnIndex(projectionColumns, logicalName);
    if (projectionColumnIndex == -1) {
      return null;
    }
    else {
      return projectionColumns[projectionColumnIndex];
    }
  }

  /**
   * Linear scan in array order, so with duplicate logical names the first match wins; -1 means not
   * found.
   */
  public static int getProjectionColumnIndex(final IAttributeWithMapping[] projectionColumns, final String logicalName) {
    for (int index = 0; index < projectionColumns.length; index++) {
      if (projectionColumns[index].getAttribute().getLogicalName().equals(logicalName)) {
        return index;
      }
    }
    return -1;
  }

  /**
   * Searches the full attribute array, so the result counts hidden columns too and can differ from
   * getVisibleColumnIndex.
   */
  public static int getProjectionColumnIndex(final IResultTableDescription resTableDesc, final String logicalName) {
    return getProjectionColumnIndex(resTableDesc.getAttributes(), logicalName);
  }

  /**
   * The index is counted among visible columns only: for attributes [A visible, B hidden, C
   * visible], "C" gives 1 here but 2 from getProjectionColumnIndex.
   */
  public static int getVisibleColumnIndex(final IResultTableDescription resTableDesc, final String logicalName) {
    IAttributeWithMapping[] visibleColumns = getVisibleColumns(resTableDesc.getAttributes());
    return ArrayUtilities.indexOf(visibleColumns, new IPredicate<IAttributeWithMapping>(){
      public boolean evaluate(IAttributeWithMapping object) {
        return object.getAttribute().getLogicalName().equals(logicalName);
      }});
  }

  /**
   * Names are added in attribute index order, so a name's list position equals its projection
   * column index.
   */
  public static List<String> getProjectionColumnNames(final IResultTableDescription resTableDesc) {
    final List<String> v = new Vector<String>();
    final int proColCount = resTableDesc.getAttributeCount();
    for (int i = 0; i < proColCount; i++) {
      v.add(resTableDesc.getAttribute(i).getAttribute().getLogicalName());
    }
    return v;
  }

  /**
   * Same names as getProjectionColumnNames, but taken from the attribute array and returned as an
   * array.
   */
  public static String[] getAttributeNames(final IResultTableDescription resultTableDescription) {
    return getProjectionColumnNames(resultTableDescription.getAttributes());
  }

  public static String[] getProjectionColumnNames(final IAttributeWithMapping[] proCols) {
    final String[] names = new String[proCols.length];
    for (int i = 0; i < proCols.length; i++) {
      names[i] = proCols[i].getAttribute().getLogicalName();
    }
    return names;
  }

  /**
   * The wrapped model exposes the columns of tm named by every projection column, in projection
   * order.
   */
  public static TableModel createProjectionColumnTableModel(final IResultTableDescription resTableDesc, final TableModel tm) {
    return new ProjectionTableModel(tm, getProjectionColumnNames(resTableDesc), null, true);
  }

  public static TableModel createProjectionColumnTableModel(final IAttributeWithMapping[] proCols, final TableModel tm) {
    return new ProjectionTableModel(tm, Arrays.asList(getProjectionColumnNames(proCols)), null, true);
  }

  /**
   * Copies the key names into a new Vector, so callers may modify it freely.
   */
  public static Vector<String> getKeyAttributeNames(final IResultTableDescription resTableDesc) {
    final Vector<String> v = new Vector<String>();
    v.addAll(Arrays.asList(getKeyAttributeNamesAsArray(resTableDesc)));
    return v;
  }

  public static String[] getKeyAttributeNamesAsArray(final IResultTableDescription resTableDesc) {
    final IAttributeWithMapping[] keyAttributeColumns = getKeyAttributeColumns(resTableDesc);
    return de.gallanix.lib.tools.ArrayUtilities.transform(keyAttributeColumns, String.class, new Transformer() {
      @Override
      public Object transform(final Object input) {
        return ((IAttributeWithMapping)input).getAttribute().getLogicalName();
      }});
  }

  /**
   * Key columns keep their relative projection order; the result is empty when no attribute is a
   * key.
   */
  public static IAttributeWithMapping[] getKeyAttributeColumns(final IResultTableDescription resTableDesc) {
    final IAttributeWithMapping[] columns = resTableDesc.getAttributes();
    return de.gallanix.lib.tools.ArrayUtilities.select(columns, new Predicate() {
      @Override
      public boolean evaluate(Object object) {
        return ((IAttributeWithMapping)object).getAttribute().isKeyAttribute();
      }});
  }

  /**
   * Types line up position by position with getKeyAttributeNamesAsArray, since both start from
   * getKeyAttributeColumns.
   */
  public static AttributeType[] getKeyAttributeTypes(final IResultTableDescription resTableDesc) {
    final IAttributeWithMapping[] keyAttributeColumns = getKeyAttributeColumns(resTableDesc);
    final AttributeType[] types = de.gallanix.lib.tools.ArrayUtilities.transform(keyAttributeColumns, AttributeType.class, new Transformer() {
      @Override
      public Object transform(Object input) {
        final IAttributeWithMapping keyAttribute = (IAttributeWithMapping) input;
        return keyAttribute.getAttribute().getType();
      }});
    return types;
  }

  /**
   * Restricts tm to the key columns, which suits tables used for row identity.
   */
  public static TableModel createKeyAttributeTableModel(final IResultTableDescription resTableDesc, final TableModel tm) {
    return new ProjectionTableModel(tm, getKeyAttributeNames(resTableDesc), null, true);
  }

  /**
   * Goes through the array overload of getVisibleColumns, which keeps the same visible attributes
   * as the description overload.
   */
  public static Vector<String> getVisibleColumnNames(final IResultTableDescription resTableDesc) {
    final IAttributeWithMapping[] visibleColumns = getVisibleColumns(resTableDesc.getAttributes());
    final String[] names = de.gallanix.lib.tools.ArrayUtilities.transform(visibleColumns, String.class, new Transformer() {
      @Override
      public Object transform(Object input) {
        return ((IAttributeWithMapping)input).getAttribute().getLogicalName();
      }});
    return new Vector<String>(Arrays.asList(names));
  }

  public static IAttributeWithMapping[] getVisibleColumns(final IResultTableDescription resTableDesc) {
    final IAttributeWithMapping[] attributes = resTableDesc.getAttributes();
    return de.gallanix.lib.tools.ArrayUtilities.select(attributes, new Predicate() {
      @Override
      public boolean evaluate(Object object) {
        return ((IAttributeWithMapping)object).getAttribute().isVisible();
      }});
  }

  /**
   * Print names come back in the same order as getVisibleColumnNames, because both filter the same
   * attributes with the same predicate.
   */
  public static Vector<String> getVisibleColumnPrintNames(final IResultTableDescription resTableDesc) {
    final IAttributeWithMapping[] visibleColumns = getVisibleColumns(resTableDesc.getAttributes());
    final String[] names = de.gallanix.lib.tools.ArrayUtilities.transform(visibleColumns, String.class, new Transformer() {
      @Override
      public Object transform(Object input) {
        return ((IAttributeWithMapping)input).getAttribute().getPrintName();
      }});
    return new Vector<String>(Arrays.asList(names));
  }

  public static String[] getProjectionColumnPrintNames(final IAttributeWithMapping[] proCols) {
    final String[] printNames = new String[proCols.length];
    for (int i = 0; i < proCols.length; i++) {
      printNames[i] = proCols[i].getAttribute().getPrintName();
    }
    return printNames;
  }

  /**
   * Restricts tm to visible columns and keeps their logical names as headers.
   */
  public static TableModel createVisibleColumnTableModel(final IResultTableDescription resTableDesc, final TableModel tm) {
    return new ProjectionTableModel(tm, getVisibleColumnNames(resTableDesc), null, true);
  }

  /**
   * The logical names select the columns of tm and the print names are passed alongside them; both
   * lists come from the same visible selection, so they line up position by position.
   */
  public static TableModel createVisibleColumnPrintTableModel(final IResultTableDescription resTableDesc, final TableModel tm) {
    return new ProjectionTableModel(tm, getVisibleColumnNames(resTableDesc), getVisibleColumnPrintNames(resTableDesc), true);
  }

  /**
   * Compares with equals, not identity, and returns the first matching position or -1.
   */
  public static int getConditionIndex(final ISelectorDescription selDesc, final IConditionDescription conDesc) {
    final int conCount = selDesc.getConditionCount();
    for (int i = 0; i < conCount; i++) {
      if (selDesc.getConditionDescription(i).equals(conDesc)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Resolves the name first, so an unknown name yields -1 without a scan; a known name still needs
   * the positional search.
   */
  public static int getConditionIndex(final ISelectorDescription selDesc, final String conName) {
    final IConditionDescription conDesc = selDesc.getConditionDescription(conName);
    if (conDesc == null) {
      return -1;
    }
    return getConditionIndex(selDesc, conDesc);
  }

  /**
   * A selector with a result processor description reports that description's columns; otherwise
   * the selector serves as its own result table description.
   */
  public static IResultTableDescription getResultTableDescription(final ISelectorDescription selDesc) {
    final IResultTableDescription tableDesc = selDesc.getResultProcessorDescription();
    if (tableDesc != null) {
      return tableDesc;
    }
    return selDesc;
  }

  /**
   * Dispatches on the attribute type through a local visitor: int, long, double, BigDecimal and
   * string values are parsed, and byte, short, float, boolean, URL and number throw
   * UnsupportedOperationException. Malformed numeric text propagates as NumberFormatException,
   * while a malformed date is logged and yields null.
   */
  public static Object parseValue(final String s, final AttributeType type) {
    class ParseValueVisitor implements IAttributeTypeVisitor {

      /**
       * Stays null unless the visited type assigns it.
       */
      Object value;

      @Override
      public void visitInt(final AttributeType attributeType) {
        value =  Integer.valueOf(s);
      }

      @Override
      public void visitByte(final AttributeType attributeType) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void visitShort(final AttributeType attributeType) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void visitString(final AttributeType attributeType) {
        // Strings are passed through unchanged, including an empty string.
        value = s;
      }

      @Override
      public void visitLong(final AttributeType attributeType) {
        value = Long.valueOf(s);
      }

      @Override
      public void visitFloat(final AttributeType attributeType) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void visitDouble(final AttributeType attributeType) {
        value = Double.valueOf(s);;
      }

      @Override
      public void visitBoolean(final AttributeType attributeType) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void visitBigDecimal(final AttributeType attributeType) {
        value = new BigDecimal(s);
      }

      @Override
      public void visitDate(final AttributeType attributeType) {
        try {
          // Dates must match the XSD date pattern held in XmlConstants.
          value = XmlConstants.XSD_DATE_FORMAT.parse(s);
        }
        catch (final ParseException e) {
          // The exception is logged, not rethrown, so value stays null and the caller receives
          // null for a bad date.
          logger.error("Could not parse type " + type.getPersistenceName() + ", value '" + s + "'", e);
        }
      }

      @Override
      public void visitUrl(final AttributeType attributeType) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void visitNumber(final AttributeType attributeType) {
        throw new UnsupportedOperationException();
      }

    }

    final ParseValueVisitor visitor = new ParseValueVisitor();
    // The type calls back exactly the visit method for its kind, and that method fills value.
    type.accept(visitor);
    return visitor.value;
  }

  /**
   * Classes follow projection order, so classes[i] describes column i of a projection table model.
   */
  public static Class<?>[] getProjectionColumnClasses(final IResultTableDescription resultTableDesc) {
    final IAttributeWithMapping[] attDescs = resultTableDesc.getAttributes();
    final Class<?>[] classes = new Class<?>[attDescs.length];
    for (int i = 0; i < attDescs.length; i++) {
      classes[i] = attDescs[i].getAttribute().getType().getClazz();
    }
    return classes;
  }

  /**
   * Builds an empty mutable model with zero rows; its columns use logical names and attribute
   * classes in projection order, ready for rows to be appended.
   */
  public static IMutableTableModel createProjectionColumnTableModel(final IAttributeWithMapping[] attDescs) {
    final String[] cols = new String[attDescs.length];
    final Class<?>[] classes = new Class<?>[attDescs.length];
    for (int i = 0; i < attDescs.length; i++) {
      cols[i] = attDescs[i].getAttribute().getLogicalName();
      classes[i] = attDescs[i].getAttribute().getType().getClazz();
    }
    return new MutableDefaultTableModel(cols, classes, 0);
  }

  /**
   * Sums key lengths over levels startLevel inclusive to endLevel exclusive: key lengths [2, 3, 4]
   * with start 0 and end 2 give 5, and start >= end gives 0.
   */
  public static int getHierarchySumKeyLength(final IConditionDescription conDesc, final int startLevel, final int endLevel) {
    int sumKeyLength = 0;
    for (int i = startLevel; i < endLevel; i++) {
      sumKeyLength += conDesc.getHierarchyLevel(i).getKeyLength();
    }
    return sumKeyLength;
  }

  /**
   * Picks columns by index in the given order: indices [2, 0] give [columns[2], columns[0]].
   * Repeated indices repeat columns, and an out-of-range index throws
   * ArrayIndexOutOfBoundsException.
   */
  public static IAttributeWithMapping[] mapProjectionColumns(final IAttributeWithMapping[] projectionColumns, final int[] attributeIndices) {
    final IAttributeWithMapping[] keyAttributes = new IAttributeWithMapping[attributeIndices.length];
    for (int i = 0; i < keyAttributes.length; i++) {
      keyAttributes[i] = projectionColumns[attributeIndices[i]];
    }
    return keyAttributes;
  }

  /**
   * A derived selector reports the key of its base selector; only a selector without a base uses
   * its own item key.
   */
  public static IRepositoryItemKey getRootSelectorKey(final IBasicSelectorDescription selDesc) {
    if (selDesc.getBaseSelectorKey() != null) {
      return selDesc.getBaseSelectorKey();
    }
    return selDesc.getItemKey();
  }

  /**
   * Applies the same preference as getResultTableDescription: the result processor's return type
   * wins when a processor is present.
   */
  public static IConditionDescription getReturnConditionDescription(final ISelectorDescription selectorDescription) {
    final IConditionDescription returnConditionDescription;
    if (selectorDescription.getResultProcessorDescription() != null) {
      returnConditionDescription = selectorDescription.getResultProcessorDescription().getReturnType();
    }
    else {
      returnConditionDescription = selectorDescription.getReturnType();
    }
    return returnConditionDescription;
  }

  /**
   * Array counterpart of getKeyAttributeColumns, for callers that already hold the projection
   * columns.
   */
  public static IAttributeWithMapping[] getKeyAttributes(final IAttributeWithMapping[] projectionColumns) {
    return de.gallanix.lib.tools.ArrayUtilities.select(projectionColumns, new Predicate() {
      @Override
      public boolean evaluate(Object object) {
        return ((IAttributeWithMapping)object).getAttribute().isKeyAttribute();
      }});
  }

  public static IAttributeWithMapping[] getVisibleColumns(final IAttributeWithMapping[] attributes) {
    return de.gallanix.lib.tools.ArrayUtilities.select(attributes, new Predicate() {
      @Override
      public boolean evaluate(Object object) {
        return ((IAttributeWithMapping)object).getAttribute().isVisible();
      }});
  }

  /**
   * Inlined attribute definitions leave the name null; both referenced kinds report their object
   * type name.
   */
  public static String getCadenzaObjectType(final IConditionDescription conditionDescription) {
    class GetObjectTypeVisitor implements IAttributeDefinitionTypeVisitor {

      String objectTypeName;

      @Override
      public void visit(final InlinedAttributeDefinitionType attributeDefinitionType) {
      }

      @Override
      public void visit(final AllAttributesReferencedAttributeDefinitionType attributeDefinitionType) {
        objectTypeName = attributeDefinitionType.getObjectTypeName();
      }

      @Override
      public void visit(final SpecifiedAttributesReferencedAttributeDefinitionType attributeDefinitionType) {
        objectTypeName = attributeDefinitionType.getObjectTypeName();
      }
    }
    final GetObjectTypeVisitor visitor = new GetObjectTypeVisitor();
    conditionDescription.getAttributeDefinitionType().accept(visitor);
    return visitor.objectTypeName;
  }

  /**
   * Indices refer to the full projection array, so passing them to mapProjectionColumns recovers
   * the key columns.
   */
  public static int[] getKeyAttributeIndices(final IResultTableDescription resTableDesc) {
    final IAttributeWithMapping[] projectionColumns = resTableDesc.getAttributes();
    return getKeyAttributeIndices(projectionColumns);
  }

  /**
   * Indices come back in ascending projection order, one per key attribute.
   */
  public static int[] getKeyAttributeIndices(final IAttributeWithMapping[] attributes) {
    return de.gallanix.lib.tools.ArrayUtilities.indicesOf(attributes, new Predicate() {
      @Override
      public boolean evaluate(Object object) {
        return ((IAttributeWithMapping)object).getAttribute().isKeyAttribute();
      }});
  }

  /**
   * The repository-item description keyed by the root selector is always built. When the selector
   * also names an object type, it is merged with a generic description for that name, and the
   * generic one is passed first.
   */
  public static ICadenzaObjectTypeDescription getCadenzaObjectTypeDescription(final IBasicSelectorDescription selectorDescription) {
    final RepositoryItemCadenzaObjectTypeDescription repositoryItemCadenzaObjectTypeDescription = new RepositoryItemCadenzaObjectTypeDescription(getRootSelectorKey(selectorDescription));
    final String objectTypeName = selectorDescription.getCadenzaObjectTypeName();
    if (objectTypeName == null) {
      return  repositoryItemCadenzaObjectTypeDescription;
    }

    final GenericCadenzaObjectTypeDescription genericCadenzaObjectTypeDescription = new GenericCadenzaObjectTypeDescription(objectTypeName);
    return new MergedSelectorCadenzaObjectTypeDescription(
        genericCadenzaObjectTypeDescription,
        repositoryItemCadenzaObjectTypeDescription);
  }

  /**
   * Wraps each projected attribute in a ProjectionColumnAttribute, in input order.
   */
  public static IColumnAttribute[] createColumnAttributes(final IAttributeWithMapping[] projectedAttributes) {
    return de.gallanix.lib.tools.ArrayUtilities.transform(projectedAttributes, IColumnAttribute.class, new Transformer() {
      @Override
      public Object transform(Object input) {
        final IAttributeWithMapping attribute = (IAttributeWithMapping)input;
        return new ProjectionColumnAttribute(attribute);
      }
    });
  }

}
