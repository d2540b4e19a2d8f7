/*
 * Runs a task on a worker thread while a modal dialog reports its progress, and makes the calling
 * thread wait until the task has ended. Each public run method wraps its runnable as an ITask and
 * goes through execute. Execute shares the result, the failure and the cancel flag with the worker
 * and the event dispatch thread through one-element arrays. The inner View is both the dialog and
 * the IProgressMonitor handed to the task, and it passes each report on to the event dispatch
 * thread. The run methods differ in whether a cancel button is shown and in how a failure of the
 * task is wrapped for the caller.
 */
package net.gallanix.commons.swing.dialog.progress;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import net.gallanix.commons.core.progress.ICancelable;
import net.gallanix.commons.core.progress.IInterruptableRunnableWithProgress;
import net.gallanix.commons.core.progress.INonInterruptableResultReturningRunnableWithProgress;
import net.gallanix.commons.core.progress.INonInterruptableRunnableWithProgress;
import net.gallanix.commons.core.progress.IProgressMonitor;
import net.gallanix.commons.core.progress.IRunnableContext;
import net.gallanix.commons.core.progress.IRunnableWithProgress;
import net.gallanix.commons.core.progress.NonCancelable;
import net.gallanix.commons.core.progress.NullProgressMonitor;
import net.gallanix.commons.swing.dialog.BasicDialogResources;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

/**
 * Runs a task in a background thread while a modal dialog shows its progress; the caller waits
 * until the task has ended. Failures of the task are thrown on to the caller.
 */
public class ProgressMonitorDialog implements IRunnableContext {

  /** A task as the dialog runs it. */
  private interface ITask<R> {
    /**
     * Returns the task's result, or null where the caller needs none. Cancel only sets a flag that
     * the task must poll through the cancelable; nothing stops the thread from outside.
     */
    R run(IProgressMonitor monitor, ICancelable cancelable) throws Exception;
  }

  /**
   * May be null; View then creates a dialog without an owner window.
   */
  private final Component parentComponent;
  private final String title;

  public ProgressMonitorDialog(Component parentComponent, String title) {
    this.parentComponent = parentComponent;
    this.title = title;
  }

  /** Runs the runnable without cancel button and without known amount of work. */
  public static void runNonInterruptableWithUnknownProgress(
      Component parentComponent,
      String title,
      final String taskName,
      final Runnable runnable) {
    try {
      // Runtime exceptions and errors reach the caller unchanged. A checked exception, such as an
      // interrupt while the caller waits for the worker, becomes an IllegalStateException.
      new ProgressMonitorDialog(parentComponent, title).execute(false, (monitor, cancelable) -> {
        monitor.beginTaskWithUnknownTotalWork(taskName);
        runnable.run();
        monitor.done();
        return null;
      });
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public void run(boolean cancelable, final IRunnableWithProgress runnable)
      throws InterruptedException,
      InvocationTargetException {
    runChecked(cancelable, (monitor, cancel) -> {
      runnable.run(monitor);
      return null;
    });
  }

  @Override
  public void run(final IInterruptableRunnableWithProgress runnable)
      throws InterruptedException,
      InvocationTargetException {
    runChecked(true, (monitor, cancelable) -> {
      runnable.run(monitor, cancelable);
      return null;
    });
  }

  @Override
  public void run(final INonInterruptableRunnableWithProgress runnable) throws InvocationTargetException {
    try {
      // An InterruptedException, whether from the task or from an interrupt of the waiting caller,
      // is wrapped in an InvocationTargetException because this variant declares none.
      runChecked(false, (monitor, cancelable) -> {
        runnable.run(monitor);
        return null;
      });
    }
    catch (InterruptedException e) {
      throw new InvocationTargetException(e);
    }
  }

  @SuppressWarnings("unchecked")
  public <R, E extends Exception> R run(final INonInterruptableResultReturningRunnableWithProgress<R, E> runnable)
      throws E {
    try {
      // A checked exception is rethrown under the unchecked cast to E, so the caller sees the
      // task's own exception; runtime exceptions and errors pass unchanged.
      return execute(false, (monitor, cancelable) -> runnable.run(monitor));
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (Exception e) {
      throw (E) e;
    }
  }

  /**
   * Interrupts, InvocationTargetException and runtime exceptions pass unchanged, and any other
   * checked exception of the task is wrapped in an InvocationTargetException. Errors are not
   * caught here.
   */
  private void runChecked(boolean cancelable, ITask<Void> task) throws InterruptedException, InvocationTargetException {
    try {
      execute(cancelable, task);
    }
    catch (InterruptedException | InvocationTargetException | RuntimeException e) {
      throw e;
    }
    catch (Exception e) {
      throw new InvocationTargetException(e);
    }
  }

  private <R> R execute(final boolean cancelable, final ITask<R> task) throws Exception {
    // One-element arrays let the lambdas below write the result, the failure and the flags; this
    // method reads them after the worker has been joined.
    final Object[] result = new Object[1];
    final Throwable[] failure = new Throwable[1];
    final boolean[] canceled = new boolean[1];
    final boolean[] disposed = new boolean[1];
    // With a cancel button, the task reads the flag that the button sets; otherwise it gets
    // NonCancelable's shared instance.
    final ICancelable cancel = cancelable ? () -> canceled[0] : NonCancelable.getInstance();
    // Without a display no dialog can be shown, so the task runs on the calling thread with a
    // NullProgressMonitor and its exceptions propagate directly.
    if (java.awt.GraphicsEnvironment.isHeadless()) {
      return task.run(new NullProgressMonitor(), cancel);
    }
    final View view = new View(cancelable, canceled);
    Thread worker = new Thread(() -> {
      try {
        // Every throwable is caught, so the finally block always queues the disposal and the
        // caller can rethrow the failure after join.
        result[0] = task.run(view, cancel);
      }
      catch (Throwable e) {
        failure[0] = e;
      }
      finally {
        // The disposal runs on the event dispatch thread, in order with the queued show, so
        // disposed tells that show whether it is already too late.
        SwingUtilities.invokeLater(() -> {
          disposed[0] = true;
          view.dialog.dispose();
        });
      }
    }, "Progress: " + title);
    // On the event dispatch thread, setVisible blocks in a nested event loop that still runs the
    // queued disposal, so it returns once the worker is done. Calling join first would block the
    // thread that has to close the dialog.
    if (SwingUtilities.isEventDispatchThread()) {
      worker.start();
      // modal: returns when the worker has disposed the dialog
      view.dialog.setVisible(true);
      worker.join();
    }
    else {
      worker.start();
      // From any other thread the show is queued. A worker that ends before the show runs has
      // already set disposed, so the dialog is then never shown. join can return before the queued
      // disposal has run.
      SwingUtilities.invokeLater(() -> {
        if (!disposed[0]) {
          view.dialog.setVisible(true);
        }
      });
      worker.join();
    }
    // The task's exceptions and errors are rethrown as they are, on the caller's thread.
    if (failure[0] instanceof Exception) {
      throw (Exception) failure[0];
    }
    if (failure[0] instanceof Error) {
      throw (Error) failure[0];
    }
    @SuppressWarnings("unchecked")
    R value = (R) result[0];
    return value;
  }

  /** The dialog; the monitor reports go to it on the event dispatch thread. */
  private class View implements IProgressMonitor {
    private final JDialog dialog;
    private final JLabel taskLabel = new JLabel(" ");
    private final JLabel subTaskLabel = new JLabel(" ");
    private final JProgressBar progressBar = new JProgressBar();

    View(boolean cancelable, final boolean[] canceled) {
      // A parent that is not a window contributes its enclosing window as owner, and that can be
      // null if the component is in no window.
      Window owner = parentComponent == null ? null : parentComponent instanceof Window
          ? (Window) parentComponent
          : SwingUtilities.getWindowAncestor(parentComponent);
      dialog = new JDialog(owner, title, JDialog.DEFAULT_MODALITY_TYPE);
      // The user cannot close the dialog; only the worker's queued dispose ends it.
      dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
      // The bar stays indeterminate until beginTask reports a positive total.
      progressBar.setIndeterminate(true);
      JPanel panel = new JPanel(LayoutUtilities.createDefaultBorderLayout());
      panel.setBorder(LayoutUtilities.getDefaultEmptyBorder());
      panel.add(taskLabel, BorderLayout.NORTH);
      panel.add(progressBar, BorderLayout.CENTER);
      JPanel south = new JPanel(new BorderLayout());
      south.add(subTaskLabel, BorderLayout.CENTER);
      if (cancelable) {
        final JButton cancelButton = new JButton(BasicDialogResources.CANCEL_TEXT_PLAIN);
        // Only sets the flag that the task polls. The button is disabled, so a second click does
        // nothing more.
        cancelButton.addActionListener(e -> {
          canceled[0] = true;
          cancelButton.setEnabled(false);
        });
        south.add(cancelButton, BorderLayout.EAST);
      }
      panel.add(south, BorderLayout.SOUTH);
      dialog.setContentPane(panel);
      // The dialog is 400 DPI-adjusted pixels wide and as tall as its layout prefers.
      dialog.setSize(LayoutUtilities.getDpiAdjusted(400), dialog.getPreferredSize().height);
      dialog.setLocationRelativeTo(owner);
    }

    @Override
    public void beginTask(final String name, final int totalWork) {
      // The task calls this on the worker thread, so each Swing change is handed to the event
      // dispatch thread. A total of 0 or less, such as the -1 from beginTaskWithUnknownTotalWork,
      // keeps the bar indeterminate and the maximum as it was.
      SwingUtilities.invokeLater(() -> {
        taskLabel.setText(name);
        progressBar.setIndeterminate(totalWork <= 0);
        if (totalWork > 0) {
          progressBar.setMaximum(totalWork);
        }
      });
    }

    @Override
    public void beginTaskWithUnknownTotalWork(String name) {
      beginTask(name, -1);
    }

    @Override
    public void subTask(final String name) {
      SwingUtilities.invokeLater(() -> subTaskLabel.setText(name));
    }

    @Override
    public void done() {
      // Fills the bar. If no positive total was ever set, the maximum is still JProgressBar's
      // default of 100.
      SwingUtilities.invokeLater(() -> {
        progressBar.setIndeterminate(false);
        progressBar.setValue(progressBar.getMaximum());
      });
    }
  }
}
