/*
 * Turns processings into Swing actions, one ProcessingAction per argument, keeping their order.
 */
package de.gallanix.cadenza.pro.processing.action;

import de.gallanix.cadenza.pro.processing.IProProcessing;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;

public class ProcessingActionFactory {

  public Action[] create(IProProcessing... processings) {
    List<Action> actions = new ArrayList<Action>();
    for (IProProcessing processing : processings) {
      // A null processing yields a null entry at the same index, so the array length equals the
      // argument count. No arguments give an empty array.
      actions.add(createInternal(processing));
    }
    return actions.toArray(new Action[actions.size()]);
  }

  private Action createInternal(IProProcessing processing) {
    if (processing == null) {
      return null;
    }
    return new ProcessingAction(processing);
  }
}
