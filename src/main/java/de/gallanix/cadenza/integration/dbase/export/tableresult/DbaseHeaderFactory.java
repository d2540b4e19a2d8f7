/*
 * Builds a dBase header with one field per attribute, in attribute order. For each attribute it
 * asks the short-name provider for a field name and records the link from that field name to the
 * attribute name in the shared mapping. It then picks the field's type and width from the
 * attribute type through a visitor. String widths are looked up through that mapping, so the
 * mapping entry has to exist before the width is computed. The same mapping object is handed in
 * from outside and is used later to resolve field names back to attributes.
 */
package de.gallanix.cadenza.integration.dbase.export.tableresult;

import de.gallanix.cadenza.integration.dbase.DbaseFieldType;
import de.gallanix.cadenza.integration.dbase.header.DbaseFieldDescriptor;
import de.gallanix.cadenza.integration.dbase.header.DbaseFieldUtilities;
import de.gallanix.cadenza.integration.dbase.header.IDbaseHeader;
import de.gallanix.lib.attribute.AttributeType;
import de.gallanix.lib.attribute.IAttributeTypeVisitor;
import de.gallanix.lib.attribute.ITableAttributeDescription;
import de.gallanix.lib.attribute.IUniqueAttributeShortNameProvider;
import de.gallanix.lib.attribute.UniqueAttributeShortNameBuilder;
import de.gallanix.lib.basics.holder.ObjectHolder;

import net.gallanix.commons.core.util.Ensure;

/**
 *Erzeugt einen DBF Header anhand von Attributs Definitionen
 * 
 */
public class DbaseHeaderFactory {

  private final ITableAttributeDescription[] attributes;
  private final IStringAttributeValueMaxLengthProvider maxLengthProvider;
  private final AttributeNameMapping attributeNameMapping;
  private final IUniqueAttributeShortNameProvider shortAttributNameProvider;

  public DbaseHeaderFactory(
      ITableAttributeDescription[] attributes,
      IStringAttributeValueMaxLengthProvider maxLengthProvider,
      AttributeNameMapping attributeNameMapping) {
    // The default provider keeps one builder instance for all calls, so the builder's state
    // carries over from one index to the next within this factory.
    this(
        attributes,
        new IUniqueAttributeShortNameProvider() {
          final UniqueAttributeShortNameBuilder nameBuilder = new UniqueAttributeShortNameBuilder();

          @Override
          public String getShortName(int index) {
            return nameBuilder.createNewDisplayName(attributes[index].getPrintName());
          }
        },
        maxLengthProvider,
        attributeNameMapping);
  }

  public DbaseHeaderFactory(
      ITableAttributeDescription[] attributes,
      IUniqueAttributeShortNameProvider shortAttributNameProvider,
      IStringAttributeValueMaxLengthProvider maxLengthProvider,
      AttributeNameMapping attributeNameMapping) {
    super();
    // Only the length provider is checked; attributes, names provider and mapping may be null and
    // fail later when used.
    Ensure.ensureArgumentNotNull(maxLengthProvider);
    this.attributes = attributes;
    this.shortAttributNameProvider = shortAttributNameProvider;
    this.maxLengthProvider = maxLengthProvider;
    this.attributeNameMapping = attributeNameMapping;
  }

  /**
   * Capped at 255, so a longest value of 300 characters gives 255 and a longest value of 12 gives
   * 12.
   */
  private int calculateStringAttributeLength(final String fieldName) {
    return Math.min(
        maxLengthProvider.getMaxStringLength(attributeNameMapping.getOriginalAttributeName(fieldName)),
        255);
  }

  /**
   * Erzeugt einen DBF Header anhand der Attribut Definitionen
   * 
   * @return der erzeugte Header
   */
  public IDbaseHeader createHeader() {
    final DbaseHeader header = new DbaseHeader();
    // Short names are requested in index order 0 to n-1, which matters for providers that keep
    // state between calls.
    for (int i = 0; i < attributes.length; i++) {
      final DbaseFieldDescriptor newField = createField(shortAttributNameProvider.getShortName(i), attributes[i]);
      header.addFieldDescriptor(newField);
    }

    return header;

  }

  private DbaseFieldDescriptor createField(
      final String croppedAttributeDisplayName,
      ITableAttributeDescription currentAttribute) {
    // Has to come before the visitor runs, because visitString resolves the length through this
    // mapping. If two attributes get the same short name, the later one replaces the earlier
    // mapping.
    attributeNameMapping.setNameMapping(croppedAttributeDisplayName, currentAttribute.getName());
    AttributeType attributeType = currentAttribute.getType();
    // The visitor callbacks return nothing, so the chosen descriptor is passed out through this
    // holder.
    final ObjectHolder<DbaseFieldDescriptor> holder = new ObjectHolder<>(DbaseFieldDescriptor.class);
    attributeType.accept(new IAttributeTypeVisitor() {
      @Override
      public void visitUrl(AttributeType type) {
        visitString(type);
      }

      @Override
      public void visitString(AttributeType type) {
        holder.setValue(new DbaseFieldDescriptor(
            croppedAttributeDisplayName,
            DbaseFieldType.STRING,
            calculateStringAttributeLength(croppedAttributeDisplayName),
            0));
      }

      @Override
      public void visitNumber(AttributeType type) {
        // Number, short, double, byte, big decimal and float all share this 20-character width
        // with 6 decimals. The concrete dBase type is left to getNumericDataType.
        holder.setValue(new DbaseFieldDescriptor(
            croppedAttributeDisplayName,
            DbaseFieldUtilities.getNumericDataType(20, 6),
            20,
            6));
      }

      @Override
      public void visitShort(AttributeType type) {
        visitNumber(type);
      }

      @Override
      public void visitLong(AttributeType type) {
        // Fixed widths by type: long 19, int 12, date 8 and boolean 1, all with no decimals.
        holder.setValue(new DbaseFieldDescriptor(croppedAttributeDisplayName, DbaseFieldType.LONG, 19, 0));
      }

      @Override
      public void visitInt(AttributeType type) {
        holder.setValue(new DbaseFieldDescriptor(croppedAttributeDisplayName, DbaseFieldType.INTEGER, 12, 0));
      }

      @Override
      public void visitDouble(AttributeType type) {
        visitNumber(type);
      }

      @Override
      public void visitDate(AttributeType type) {
        holder.setValue(new DbaseFieldDescriptor(croppedAttributeDisplayName, DbaseFieldType.DATE, 8, 0));
      }

      @Override
      public void visitBoolean(AttributeType type) {
        holder.setValue(new DbaseFieldDescriptor(croppedAttributeDisplayName, DbaseFieldType.BOOLEAN, 1, 0));
      }

      @Override
      public void visitByte(AttributeType type) {
        visitNumber(type);
      }

      @Override
      public void visitBigDecimal(AttributeType type) {
        visitNumber(type);
      }

      @Override
      public void visitFloat(AttributeType type) {
        visitNumber(type);
      }
    });

    return holder.getValue();
  }
}
