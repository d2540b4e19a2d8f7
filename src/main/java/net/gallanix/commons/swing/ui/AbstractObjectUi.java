package net.gallanix.commons.swing.ui;

import javax.swing.Icon;

/** An object ui without icons unless a subclass gives them. */
public abstract class AbstractObjectUi<T> implements IObjectUi<T> {

  /**
   * Null means no icon. Subclasses override this to show one; getLabel stays abstract.
   */
  @Override
  public Icon getIcon(T value) {
    return null;
  }
}
