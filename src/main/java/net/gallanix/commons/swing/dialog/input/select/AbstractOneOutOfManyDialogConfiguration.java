package net.gallanix.commons.swing.dialog.input.select;

import net.gallanix.commons.swing.ui.IObjectUi;

/** What a one-out-of-many selection shows: items, their ui, title and messages. */
public abstract class AbstractOneOutOfManyDialogConfiguration<T> {

  /**
   * The items are listed in array order.
   */
  public abstract T[] getItems();

  public abstract IObjectUi<T> getObjectUi();

  public abstract String getTitle();

  public abstract String getDefaultMessageText();

  /**
   * Reported as an error while nothing is selected.
   */
  public abstract String getNoItemSelectedErrorMessageText();

  /** @return the text in the dialog's header, or null for the title */
  public String getDescription() {
    return null;
  }

  /** @return the label above the list, or null for none */
  public String getLabel() {
    return null;
  }
}
