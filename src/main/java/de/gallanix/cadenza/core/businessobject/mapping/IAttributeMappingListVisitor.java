/*
 * Double dispatch: each mapping list's accept calls the visit overload for its own class.
 */
package de.gallanix.cadenza.core.businessobject.mapping;

public interface IAttributeMappingListVisitor {

  public void visit(DatabaseAttributeMappingList mappingList);

  public void visit(ResultAttributeMappingInfo mappingInfo);
}
