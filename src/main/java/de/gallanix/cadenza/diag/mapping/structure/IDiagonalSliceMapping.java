/*
 * Declares diagonally sliced chart creation from series and point indices, plus disposal.
 */
package de.gallanix.cadenza.diag.mapping.structure;

public interface IDiagonalSliceMapping {

  public void dispose();

  public void createDiagonallySlicedChart(int curves[], int points[], boolean frames, boolean createSpecialAnnotation);

}
