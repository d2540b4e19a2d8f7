/*
 * One-column dialog panel that wraps an ISaveLocation. It places the location's component across
 * the full row and forwards focus and change notifications to it. It treats the location as chosen
 * once the location reports no current message, and that message tells the surrounding page why a
 * location is still missing.
 */
package de.gallanix.cadenza.pro.view.savewizard;

import de.gallanix.cadenza.pro.view.savewizard.location.ISaveLocation;
import de.gallanix.cadenza.pro.view.savewizard.location.ISaveLocationListener;

import javax.swing.JPanel;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.dialog.input.AbstractSmartDialogPanel;
import net.gallanix.commons.swing.layout.GridDialogLayoutDataFactory;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class SaveLocationDialogPanel extends AbstractSmartDialogPanel {

  private final ISaveLocation location;

  public SaveLocationDialogPanel(ISaveLocation location) {
    this.location = location;
  }

  @Override
  public int getColumnCount() {
    return 1;
  }

  @Override
  public void fillInto(JPanel panel, int columnCount) {
    panel.add(location.getContent(), GridDialogLayoutDataFactory.createHorizontalSpanData(
        columnCount, GridDialogLayoutData.FILL_HORIZONTAL));
  }

  public void requestFocus() {
    location.requestFocus();
  }

  public IBasicMessage createOptionalCurrentMessage() {
    // Null means the location is complete; otherwise the location's own message describes what is
    // still needed.
    return isLocationSelected() ? null : location.createCurrentMessage();
  }

  public void addChangeListener(final IChangeListener listener) {
    // Each call wraps the listener in a new adapter on the location, so location changes arrive as
    // stateChanged.
    location.addSaveLocationListener(new ISaveLocationListener() {

      @Override
      public void saveLocationChanged() {
        listener.stateChanged();
      }
    });
  }

  public boolean isLocationSelected() {
    return location != null && location.createCurrentMessage() == null;
  }

}
