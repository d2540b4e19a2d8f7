package net.gallanix.commons.swing.component;

import javax.swing.JComponent;

/** A view with a label of its own, which the layout places before the content. */
public interface ILabelledView extends IComponentContainer {

  JComponent getLabel();

  default void requestFocus() {
    // The result is ignored, so a refused focus request goes unnoticed.
    getContent().requestFocusInWindow();
  }
}
