package de.gallanix.lib.sqlgenerator;

import de.gallanix.lib.sqlgenerator.attribute.IDatabaseAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.projection.IProjectionGroupSet;

/**
 * Describes one join between two attribute sources: the function applied to each side, the
 * relation linking them, which sides are outer, and the projection group set involved.
 */
public interface IJoin {

  public IDatabaseAttributeMappingSource getLeftAttribute();

  public IDatabaseAttributeMappingSource getRightAttribute();

  public String getLeftFunction();

  public String getRightFunction();

  public boolean isLeftOuter();

  public boolean isRightOuter();

  public String getRelation();

  public IProjectionGroupSet getProjectionGroupSet();

}
