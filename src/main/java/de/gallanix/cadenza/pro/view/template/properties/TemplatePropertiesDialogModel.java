/*
 * Holds the minimum and maximum result counts as two value models. The dialog page binds its
 * fields to them, and the processing fills them before the dialog and reads them back after it.
 */
package de.gallanix.cadenza.pro.view.template.properties;

import net.gallanix.commons.core.model.ObjectModel;

public class TemplatePropertiesDialogModel {

  /**
   * A null value means the field is empty; the processing stores it as 0 and turns a stored 0 back
   * into null.
   */
  private final ObjectModel<Integer> minResultCountModel = new ObjectModel<Integer>();
  private final ObjectModel<Integer> maxResultCountModel = new ObjectModel<Integer>();

  public ObjectModel<Integer> getMinResultCountModel() {
    return minResultCountModel;
  }

  public ObjectModel<Integer> getMaxResultCountModel() {
    return maxResultCountModel;
  }

}
