package net.gallanix.commons.swing.dialog.foldout;

import javax.swing.JComponent;

/** The part of a {@link FoldOutDialog} that is shown only on demand. */
public interface IFoldOutPage {

  /** @return the content, created on the first call */
  JComponent getContent();

  /**
   * Called each time the page is folded out.
   */
  void requestFocus();
}
