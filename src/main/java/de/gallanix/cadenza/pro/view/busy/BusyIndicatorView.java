/*
 * Shows an animated icon while any busy period is open and a static icon otherwise, counting
 * nested start and stop calls so overlapping tasks keep it busy until the last one ends; buttons
 * created from it mirror its icon through property-change events.
 */
package de.gallanix.cadenza.pro.view.busy;

import de.gallanix.cadenza.pro.icon.CadenzaProLogoIconResources;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;

public class BusyIndicatorView extends JLabel {

  public static final int SMALL_SIZE = 28;
  public static final int MEDIUM_SIZE = 38;
  public static final int LARGE_SIZE = 50;

  public static final int MENU_SIZE = BusyIndicatorView.SMALL_SIZE;
  public static final int TOOLBAR_SIZE = BusyIndicatorView.MEDIUM_SIZE;

  private final Icon busyIcon = CadenzaProLogoIconResources.DISY_LOGO_ANIMATED;
  private final Icon idleIcon = CadenzaProLogoIconResources.DISY_LOGO_STATIC;

  private boolean busy;
  /**
   * Number of open busy periods: true, true, false leaves 1 and the view still busy; one more
   * false reaches 0 and restores the idle icon.
   */
  private int busyCounter;

  public BusyIndicatorView() {
    setText(null);
    resetBusyState();
  }

  public synchronized void setBusyState(boolean busy) {
    if (busy) {
      startBusyTime();
    }
    else {
      stopBusyTime();
    }
  }

  public synchronized void resetBusyState() {
    setIcon(idleIcon);
    busy = false;
    busyCounter = 0;
  }

  public boolean isBusy() {
    return busy;
  }

  private void startBusyTime() {
    busyCounter++;
    if (!busy) {
      setIcon(busyIcon);
      busy = true;
    }
  }

  private void stopBusyTime() {
    busyCounter--;
    // More stops than starts prints the counter and a stack trace, then clamps to zero so later
    // starts count from a clean state.
    if (busyCounter < 0) {
      System.out.println("Invalid busy_counter: " + busyCounter);
      Thread.dumpStack();
      busyCounter = 0;
    }
    if (busy && (busyCounter == 0)) {
      setIcon(idleIcon);
      busy = false;
    }
  }

  class BusyIndicatorButton extends JButton implements PropertyChangeListener {

    BusyIndicatorButton(Icon icon) {
      super(icon);
    }

    @Override
    public void propertyChange(PropertyChangeEvent e) {
      // JLabel.setIcon fires an "icon" property change, so the button follows every switch between
      // the idle and busy icons.
      if (("icon").equals(e.getPropertyName())) {
        setIcon((Icon) e.getNewValue());
      }
    }
  }

  public JButton createBusyIndicatorButton() {
    BusyIndicatorButton busyIndicatorButton = new BusyIndicatorButton(getIcon());
    addPropertyChangeListener(busyIndicatorButton);
    return busyIndicatorButton;
  }
}
