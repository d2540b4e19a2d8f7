package net.gallanix.commons.swing.dialog.input;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.userdialog.IBasicDialogPage;

/** A page of smart dialog panels within an aggregated page; it has no message of its own. */
public abstract class BasicSmartDialogPage implements IBasicDialogPage {

  private final List<IChangeListener> listeners = new ArrayList<IChangeListener>();
  private SmartDialogPanels panels;

  protected abstract void addPanels(ISmartDialogPanelsBuilder builder);

  @Override
  public JComponent createContent() {
    // Each call builds a fresh set of panels and replaces the previous ones.
    panels = new SmartDialogPanels();
    addPanels(panels);
    return panels.createContent(new IChangeListener() {
      @Override
      public void stateChanged() {
        // A copy, so listeners added during notification are first told on the next change.
        for (IChangeListener listener : new ArrayList<IChangeListener>(listeners)) {
          listener.stateChanged();
        }
      }
    }, new IRequestFinishListener() {
      @Override
      public void requestFinish() {
        // finishing is left to the aggregating page's buttons
      }
    });
  }

  /** @return the most severe message of the panels, or null */
  @Override
  public IBasicMessage createCurrentMessage() {
    // Stays null until createContent has run. There is no default message to fall back on.
    return panels == null ? null : panels.createMessage();
  }

  @Override
  public void requestFocus() {
    // Before createContent there is nothing to focus.
    if (panels != null) {
      panels.requestFocus();
    }
  }

  @Override
  public void addInputValidityListener(IChangeListener listener) {
    Ensure.ensureArgumentNotNull(listener);
    listeners.add(listener);
  }
}
