package net.gallanix.commons.swing.layout.grid;

/**
 * Delegates to the factory of the same name in the parent layout package.
 */
public class GridDialogLayoutDataFactory {

  /** @return a copy of the prototype spanning the given number of columns */
  public static GridDialogLayoutData createHorizontalSpanData(int span, IGridDialogLayoutData prototype) {
    return net.gallanix.commons.swing.layout.GridDialogLayoutDataFactory.createHorizontalSpanData(span, prototype);
  }
}
