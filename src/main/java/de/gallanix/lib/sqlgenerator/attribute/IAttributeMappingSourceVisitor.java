/*
 * Visitor that splits mapping sources into result sources and database sources, with one overload
 * for each.
 */
package de.gallanix.lib.sqlgenerator.attribute;

public interface IAttributeMappingSourceVisitor {

  void visit(IResultAttributeMappingSource attribute);

  void visit(IDatabaseAttributeMappingSource attribute);
}
