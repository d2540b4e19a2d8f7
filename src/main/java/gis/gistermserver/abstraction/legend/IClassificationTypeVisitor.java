/*
 * Callback interface with one method for each classification kind: none, intervals and unique
 * values.
 */
package gis.gistermserver.abstraction.legend;

public interface IClassificationTypeVisitor {

  public void visitNone();

  public void visitIntervals();

  public void visitUniqueValues();
}
