package de.gallanix.cadenza.core;

import de.gallanix.cadenza.core.event.BusyEvent;
import de.gallanix.cadenza.core.event.IBusyListener;
import de.gallanix.cadenza.core.model.BusyIndicatorModel;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.lib.shutdown.IShutdownListener;
import de.gallanix.lib.shutdown.ShutdownEvent;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.Vector;

import javax.swing.JOptionPane;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.model.listener.ListenerList;
import net.gallanix.commons.core.util.IClosure;
import net.gallanix.commons.swing.dialog.input.options.JOptionPaneUtilities;

/**
 * A single instance of this class is the central place for all global settings within the platform.
 * 
 * This is the information about the cadenza version and also the settings for the GUI as well as hooking in at a
 * certain shutdown moment.
 */
public class CadenzaSystem {

  private static final Logger logger = Logging.getLogger(CadenzaSystem.class);

  /**
   * Used with setCloseOperation to tell this cadenza system to fire the shutdown and exit the JVM on exit.
   */
  public static final int EXIT_ON_CLOSE = 1;

  /**
   * Used with setCloseOperation to tell this cadenza system to fire the shutdown and dispose the application frames
   * on exit.
   */
  public static final int DISPOSE_ON_CLOSE = 2;

  /**
   * Used with setCloseOperation to tell this cadenza system to hide the application frames on exit.
   */
  public static final int HIDE_ON_CLOSE = 3;

  private static CadenzaSystem instance;

  /**
   * Lazily creates the single instance without synchronization, so the first call should happen on
   * one thread before others use it.
   */
  public static final CadenzaSystem getInstance() {
    if (instance == null) {
      instance = new CadenzaSystem();
    }
    return instance;
  }

  /**
   * @return the version number of the cadenza server.
   */
  public static final String getVersionString() {
    return Version.getVersionString();
  }

  /**
   * @return the build date of this version.
   */
  public static final Date getBuildDate() {
    return Version.getBuildDate();
  }

  private final ListenerList<IShutdownListener> shutDownListeners = new ListenerList<IShutdownListener>();
  private final BusyIndicatorModel blockBusyModel;
  private int closeOperation;
  private final Vector<Frame> frameList;
  private Component parentComponent;
  private boolean exiting;
  private boolean showExitDialog;

  /**
   * The exit dialog is on by default while closeOperation starts at 0, which matches no case in
   * exitImmediately until setCloseOperation is called.
   */
  private CadenzaSystem() {
    this.showExitDialog = true;
    this.frameList = new Vector<Frame>();

    blockBusyModel = new BusyIndicatorModel();
    // Wait cursor changes touch Swing frames, so both callbacks run on the event dispatch thread
    // and block the busy caller until done.
    blockBusyModel.addBusyListener(new IBusyListener() {

      @Override
      public void busyStarted(BusyEvent busyEvent) {
        invokeAndWait(new Runnable() {

          @Override
          public void run() {
            setWaitCursor();
          }
        });
      }

      @Override
      public void busyStopped(BusyEvent busyEvent) {
        invokeAndWait(new Runnable() {
          @Override
          public void run() {
            resetWaitCursor();
          }
        });
      }
    });
  }

  /**
   * Sets the operation performed on exit. The exit dialog is shown for all operations except
   * <code>HIDE_ON_CLOSE</code>.
   * 
   * @param closeOperation <code>EXIT_ON_CLOSE</code> = exit the JVM,
   *        <code>DISPOSE_ON_CLOSE</code> = dispose the frames, <code>HIDE_ON_CLOSE</code> = hide the
   *        frames.
   */
  public void setCloseOperation(int closeOperation) {
    // Any value other than HIDE_ON_CLOSE turns the confirmation dialog on, including values
    // outside the three constants.
    if (closeOperation == HIDE_ON_CLOSE) {
      setShowExitDialog(false);
    }
    else {
      setShowExitDialog(true);
    }

    // Set after the dialog flag, so a later setShowExitDialog call can still override the choice
    // made here.
    this.closeOperation = closeOperation;
  }

  public int getCloseOperation() {
    return closeOperation;
  }

  public void setShowExitDialog(boolean showExitDialog) {
    this.showExitDialog = showExitDialog;
  }

  /**
   * The first frame added becomes the JOptionPane root frame and the parent of the exit dialog;
   * later frames never replace it, even after it is removed.
   */
  public void addFrame(Frame frame) {
    if (frameList.isEmpty()) {
      JOptionPane.setRootFrame(frame);
      parentComponent = frame;
    }
    frameList.addElement(frame);
  }

  public void removeFrame(Frame frame) {
    frameList.removeElement(frame);
  }

  /**
   * Applies to every registered frame; with no frames this does nothing.
   */
  public void setWaitCursor() {
    for (int i = 0; i < frameList.size(); i++) {
      frameList.elementAt(i).setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    }
  }

  public void resetWaitCursor() {
    for (int i = 0; i < frameList.size(); i++) {
      frameList.elementAt(i).setCursor(Cursor.getDefaultCursor());
    }
  }

  private void hideFrames() {
    for (int i = 0; i < frameList.size(); i++) {
      frameList.elementAt(i).setVisible(false);
    }
  }

  private void disposeFrames() {
    for (int i = 0; i < frameList.size(); i++) {
      frameList.elementAt(i).dispose();
    }
  }

  /**
   * Exits the application according to the close operation, after asking the user for confirmation if the exit
   * dialog is enabled. Calls while an exit is in progress are ignored.
   * 
   * @param exitCode The status the JVM should exit with when the close operation is <code>EXIT_ON_CLOSE</code>.
   */
  public void exit(int exitCode) {
    // Guards against re-entry, for example a second close request arriving while the modal
    // confirmation dialog is open.
    if (exiting) {
      return;
    }

    // Reset in finally so a cancelled dialog or a failing shutdown listener still lets a later
    // exit attempt run.
    exiting = true;
    try {
      if (!isShowExitDialog()) {
        exitImmediately(exitCode);
      }
      else {
        boolean ok = JOptionPaneUtilities.showOkCancelDialog(parentComponent,
            new Message("Best\u00e4tigen", "Programm wirklich beenden?", MessageType.QUESTION)); //$NON-NLS-1$ //$NON-NLS-2$
        if (ok) {
          exitImmediately(exitCode);
        }
      }
    }
    finally {
      exiting = false;
    }
  }

  /**
   * Skips the confirmation dialog. Shutdown listeners are fired for EXIT and DISPOSE but not for
   * HIDE; an unknown close operation does nothing.
   */
  public void exitImmediately(int exitCode) {
    switch (getCloseOperation()) {
      case EXIT_ON_CLOSE:
        // System.exit sits in finally so the JVM still exits if firing the shutdown throws.
        try {
          fireShutdown();
        }
        finally {
          System.exit(exitCode);
        }
        break;
      case DISPOSE_ON_CLOSE:
        // Listeners run before the frames are disposed, so they can still reach the frames.
        fireShutdown();
        disposeFrames();
        break;
      case HIDE_ON_CLOSE:
        hideFrames();
        break;
    }
  }

  /**
   * @deprecated Use {@link #runBlocking(Runnable)} instead.
   */
  @Deprecated
  public void blockGui() {
    blockBusyModel.startBusy(false);
  }

  /**
   * @deprecated Use {@link #runBlocking(Runnable)} instead.
   */
  @Deprecated
  public void unblockGui() {
    blockBusyModel.endBusy();
  }

  /**
   * Runs a runnable while the GUI is blocked.
   * 
   * @param r runnable
   */
  public void runBlocking(Runnable r) {
    // Passes false to the busy model like blockGui, and the listener above switches the cursor for
    // the duration.
    blockBusyModel.runBusy(r, false);
  }

  /**
   * Runs directly when already on the dispatch thread, since EventQueue.invokeAndWait would throw
   * there.
   */
  private void invokeAndWait(Runnable r) {
    if (EventQueue.isDispatchThread()) {
      r.run();
    }
    else {
      try {
        EventQueue.invokeAndWait(r);
      }
      catch (InterruptedException e) {
        Logging.getLogger(getClass()).error(e);
      }
      catch (InvocationTargetException e) {
        Throwable t = e.getCause();
        // Runtime exceptions from the runnable are rethrown to the caller; checked causes and
        // interruption are only logged.
        if (t instanceof RuntimeException) {
          throw (RuntimeException) t;
        }
        else {
          Logging.getLogger(getClass()).error(e);
        }
      }
    }
  }

  /**
   * Adds a listener to be notified when the application shuts down.
   */
  public void addShutdownListener(IShutdownListener l) {
    shutDownListeners.add(l);
  }

  /**
   * Removes a shutdown listener.
   */
  public void removeShutdownListener(IShutdownListener l) {
    shutDownListeners.remove(l);
  }

  /**
   * Listeners are notified in reverse order of registration, and an exception from one is logged
   * so the remaining listeners still run.
   */
  protected void fireShutdown() {
    final ShutdownEvent event = new ShutdownEvent(this);
    shutDownListeners.forAllDoLastListenerFirst(new IClosure<IShutdownListener>() {

      @Override
      public void execute(IShutdownListener listener) {
        try {
          listener.shutdown(event);
        }
        catch (Exception exception) {
          logger.error(exception);
        }
      }
    });
  }

  public boolean isShowExitDialog() {
    return showExitDialog;
  }
}
