/*
 * Observable holder of a DPosition; setValue rejects null and fires a change event only when a
 * different instance is set.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts;

import de.gallanix.cadenza.diag.DPosition;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.util.Ensure;

public class DPositionModel extends AbstractChangeableModel {

  private DPosition value;

  public DPositionModel(DPosition value) {
    this.value = value;
  }

  public DPosition getValue() {
    return value;
  }

  public void setValue(DPosition value) {
    Ensure.ensureNotNull(value);
    // Compares identity, not equals, so setting the same instance returns without an event.
    if(this.value == value) {
      return;
    }
    this.value = value;
    fireChangeEvent();
  }
}
