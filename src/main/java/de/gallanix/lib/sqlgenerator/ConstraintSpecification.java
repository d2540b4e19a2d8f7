/*
 * Gives indexed access to constraint elements: each element index selects arrays of left and right
 * attribute sources, their function names, and relation strings.
 */
package de.gallanix.lib.sqlgenerator;

import de.gallanix.lib.sqlgenerator.attribute.IDatabaseAttributeMappingSource;

/**
 * 
 * This Interface describes the constraints of a function.
 * 
 */
public interface ConstraintSpecification {
  
  public int getConstraintElementCount();
  public IDatabaseAttributeMappingSource[] getLeftAttributes(int index);
  public String[] getLeftFunctions(int index);
  public IDatabaseAttributeMappingSource[] getRightAttributes(int index);
  public String[] getRightFunctions(int index);
  public String[] getRelations(int index);
}
