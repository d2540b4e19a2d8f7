package net.gallanix.commons.swing.dialog.input;

/** Told when a page or panel asks its dialog to finish, e.g. after a double click. */
public interface IRequestFinishListener {

  /**
   * This only asks; the listener decides whether anything finishes.
   */
  void requestFinish();
}
