/*
 * An immutable value describing one join between two attribute mapping sources. It holds an
 * optional function name for each side, an outer-join flag for each side, a relation string, and
 * the projection group set the join belongs to. The constructor checks only the two sources and
 * the projection group set with Ensure, so the function names and the relation may be null. equals
 * and hashCode cover the sources, functions, flags and relation but leave out projectionGroupSet,
 * so two joins that differ only in that set compare equal.
 */
package de.gallanix.lib.sqlgenerator;

import de.gallanix.lib.sqlgenerator.attribute.IDatabaseAttributeMappingSource;
import de.gallanix.lib.sqlgenerator.projection.IProjectionGroupSet;

import java.io.Serializable;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.ObjectUtilities;

public final class Join implements IJoin, Serializable {

  private final IDatabaseAttributeMappingSource left;
  private final IDatabaseAttributeMappingSource right;
  private final String leftFunction;
  private final String rightFunction;
  private final boolean leftOuter;
  private final boolean rightOuter;
  private final String relation;
  private final IProjectionGroupSet projectionGroupSet;

  public Join(
      IDatabaseAttributeMappingSource left,
      String leftFunction,
      boolean leftOuter,
      IDatabaseAttributeMappingSource right,
      String rightFunction,
      boolean rightOuter,
      String relation,
      IProjectionGroupSet projectionGroupSet) {
    // left and right are dereferenced directly in hashCode and equals, while the fields left
    // unchecked here are passed to ObjectUtilities helpers instead.
    Ensure.ensureArgumentNotNull(left);
    Ensure.ensureArgumentNotNull(right);
    Ensure.ensureArgumentNotNull(projectionGroupSet);
    this.left = left;
    this.leftFunction = leftFunction;
    this.leftOuter = leftOuter;
    this.right = right;
    this.rightFunction = rightFunction;
    this.rightOuter = rightOuter;
    this.relation = relation;
    this.projectionGroupSet = projectionGroupSet;
  }

  @Override
  public IDatabaseAttributeMappingSource getLeftAttribute() {
    return left;
  }

  @Override
  public IDatabaseAttributeMappingSource getRightAttribute() {
    return right;
  }

  @Override
  public String getLeftFunction() {
    return leftFunction;
  }

  @Override
  public String getRightFunction() {
    return rightFunction;
  }

  @Override
  public boolean isLeftOuter() {
    return leftOuter;
  }

  @Override
  public boolean isRightOuter() {
    return rightOuter;
  }

  @Override
  public String getRelation() {
    return relation;
  }

  @Override
  public IProjectionGroupSet getProjectionGroupSet() {
    return projectionGroupSet;
  }

  @Override
  public int hashCode() {
    // A weighted sum with a distinct prime factor for each field, so swapping left and right
    // usually changes the hash. projectionGroupSet is left out to match equals. The int arithmetic
    // wraps on overflow.
    return left.hashCode() +
        7 * right.hashCode() +
        13 * ObjectUtilities.getHashCode(leftFunction) +
        17 * ObjectUtilities.getHashCode(rightFunction) +
        19 * ObjectUtilities.getHashCode(leftOuter) +
        23 * ObjectUtilities.getHashCode(rightOuter) +
        29 * ObjectUtilities.getHashCode(relation);
  }

  @Override
  public boolean equals(Object other) {
    // instanceof is false for null, so equals(null) returns false.
    if (!(other instanceof Join)) {
      return false;
    }
    Join otherJoin = (Join) other;
    // Sources are compared with equals, nullable strings through ObjectUtilities, and the flags
    // with ==.
    return left.equals(otherJoin.left) && right.equals(otherJoin.right) &&
        ObjectUtilities.equals(leftFunction, otherJoin.leftFunction) &&
        ObjectUtilities.equals(rightFunction, otherJoin.rightFunction) &&
        leftOuter == otherJoin.leftOuter &&
        rightOuter == otherJoin.rightOuter &&
        ObjectUtilities.equals(relation, otherJoin.relation);
  }
}
