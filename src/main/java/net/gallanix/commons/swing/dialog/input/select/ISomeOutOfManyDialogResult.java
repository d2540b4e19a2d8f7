package net.gallanix.commons.swing.dialog.input.select;

/** The outcome of a selection dialog. */
public interface ISomeOutOfManyDialogResult {

  /**
   * When this is true, getSelectedItem returns null.
   */
  boolean isCanceled();

  /** @return the selected item, or null if canceled */
  Object getSelectedItem();
}
