/*
 * Supplies a preview dialog that is not yet built; GisViewPreviewDialogCreater calls createDialog
 * on it.
 */
package de.gallanix.cadenza.visualizer.pro.gispreview;

public interface IGisViewPreviewDialogFactory {

  AbstractGisViewPreviewDialog createPreviewDialog();

}
