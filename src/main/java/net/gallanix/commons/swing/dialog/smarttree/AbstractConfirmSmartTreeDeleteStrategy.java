package net.gallanix.commons.swing.dialog.smarttree;

import java.awt.Component;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.dialog.input.options.JOptionPaneUtilities;
import net.gallanix.commons.swing.tree.ISmartTreeDeleteStrategy;

/** Asks the user before a tree node is deleted. */
public abstract class AbstractConfirmSmartTreeDeleteStrategy<T> implements ISmartTreeDeleteStrategy<T> {

  @Override
  public boolean delete(Component parentComponent, T parentNode, int indexInParent, T node) {
    boolean confirmed = JOptionPaneUtilities.showYesNoDialog(parentComponent,
        new Message("Löschen", getConfirmText(), MessageType.QUESTION));
    // doDelete runs only after the user has confirmed; a refusal reports the node as not deleted.
    return confirmed && doDelete(parentNode, indexInParent, node);
  }

  /**
   * Override to ask a more specific question.
   */
  protected String getConfirmText() {
    return "Möchten Sie den Eintrag wirklich löschen?";
  }

  /** Deletes the node from the data; @return whether it was deleted */
  protected abstract boolean doDelete(T parentNode, int indexInParent, T node);
}
