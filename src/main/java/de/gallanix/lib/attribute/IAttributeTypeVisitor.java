/*
 * Visitor over attribute types, with one callback for each kind: int, string, big decimal, date,
 * double, long, boolean, byte, short, float, URL and number; each callback receives the
 * AttributeType being visited.
 */
package de.gallanix.lib.attribute;

public interface IAttributeTypeVisitor {

  void visitInt(AttributeType attrType);

  void visitString(AttributeType attrType);

  void visitBigDecimal(AttributeType attrType);

  void visitDate(AttributeType attrType);

  void visitDouble(AttributeType attrType);

  void visitLong(AttributeType attrType);

  void visitBoolean(AttributeType attrType);

  void visitByte(AttributeType attrType);

  void visitShort(AttributeType attrType);

  void visitFloat(final AttributeType attributeType);

  void visitUrl(final AttributeType attributeType);

  void visitNumber(final AttributeType attributeType);
}
