/*
 * Wraps an interruptable action so that triggering it goes through callInterruptableAction, which
 * chooses how to run it. An interruptable action is handed to the model's startTask as a
 * NavigatorWorker that runs the action off the event thread and passes interrupts on to it. Any
 * other action runs inline on the caller's thread while the view shows a non-interruptable busy
 * state labelled with the action's name.
 */
package de.gallanix.lfu.navigator;

import de.gallanix.cadenza.pro.navigator.IInterruptableAction;
import de.gallanix.lfu.navigator.view.NavigatorMainView;
import de.gallanix.lib.gui.AbstractDelegatingAction;

import java.awt.event.ActionEvent;

public class NodeAction extends AbstractDelegatingAction implements
    IInterruptableAction {

  public NodeAction(NavigatorMainView mainView, IInterruptableAction action) {
    super(action);
    this.mainView = mainView;
  }

  private final NavigatorMainView mainView;

  public boolean isInterruptable() {
    return ((IInterruptableAction) action).isInterruptable();
  }

  public void interrupt() {
    ((IInterruptableAction) action).interrupt();
  }

  public void actionPerformed(ActionEvent e) {
    NodeAction.callInterruptableAction(
        mainView, (IInterruptableAction) action, e);
  }

  @Deprecated
  public static void callInterruptableAction(final NavigatorMainView mainView, final IInterruptableAction action, final ActionEvent e) {
    if (action.isInterruptable()) {
      mainView.getModel().startTask(new NavigatorWorker() {
        private volatile boolean isWorking;

        public Object construct() {
          try {
            // The flag is set inside construct, so it turns true only once the worker is actually
            // running. The model's startTask reads it to decide whether the previous task needs
            // interrupting.
            isWorking = true;
            action.actionPerformed(e);
          }
          catch (Exception ex) {
            // Exceptions are printed and swallowed, so construct still returns null and finished
            // still clears the working flag.
            ex.printStackTrace();
          }
          return null;
        }

        public void finished() {
          isWorking = false;
        }

        public String getWorkDescription() {
          return (String) action.getValue("Name");
        }

        public boolean isWorking() {
          return isWorking;
        }

        // Interrupts the wrapped action first, then sets the worker's own interrupt flag through
        // NavigatorWorker.
        public void interrupt() {
          action.interrupt();
          super.interrupt();
        }
      });
    }
    else {
      try {
        mainView.setNonInterruptableBusyState(true,
            (String) action.getValue("Name"));
        action.actionPerformed(e);
      }
      finally {
        // This runs in finally, so the busy state is cleared even when the action throws.
        mainView.setNonInterruptableBusyState(false, null);
      }
    }
  }
}
