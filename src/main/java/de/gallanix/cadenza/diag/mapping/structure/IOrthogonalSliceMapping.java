/*
 * Declares orthogonally sliced chart creation from series indices, plus disposal.
 */
package de.gallanix.cadenza.diag.mapping.structure;

public interface IOrthogonalSliceMapping {

  public void dispose();

  public void createOrthogonallySlicedChart(int series[], boolean createSpecialAnnotation);
}
