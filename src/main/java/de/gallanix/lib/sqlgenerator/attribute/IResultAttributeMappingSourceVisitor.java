/*
 * Visitor over the two kinds of result mapping source, with one visit overload for each.
 */
package de.gallanix.lib.sqlgenerator.attribute;

public interface IResultAttributeMappingSourceVisitor {

  void visit(SimpleResultAttributeMappingSource attribute);

  void visit(FunctionResultAttributeMappingSource attribute);
}
