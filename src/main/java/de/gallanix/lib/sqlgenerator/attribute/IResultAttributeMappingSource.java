/*
 * Result mapping source; implementers must provide both accept overloads, the inherited generic
 * one and this result-specific one.
 */
package de.gallanix.lib.sqlgenerator.attribute;

public interface IResultAttributeMappingSource extends IAttributeMappingSource {

  void accept(IResultAttributeMappingSourceVisitor visitor);
}
