package de.gallanix.cadenza.workflow.pro.dialog;

import net.gallanix.commons.core.model.AbstractChangeableModel;
import net.gallanix.commons.core.model.BooleanModel;
import net.gallanix.commons.core.util.ObjectUtilities;

/**
 * Holds the choices of the save workflow dialog; only print name changes fire this model's own
 * change event.
 */
public class SaveWorkflowDialogModel extends AbstractChangeableModel {
  private String printName;
  private final BooleanModel editabilityModel = new BooleanModel();
  private final BooleanModel asynchronyModel = new BooleanModel();
  private final BooleanModel setResultModel = new BooleanModel();

  public void setPrintName(String printName) {
    // Unchanged values are ignored, so listeners are not notified by redundant document events.
    if (ObjectUtilities.equals(printName, this.printName)) {
      return;
    }
    this.printName = printName;
    fireChangeEvent();
  }

  public String getPrintName() {
    return printName;
  }

  /**
   * Returns the model for the editability of the workflow print.
   */
  public BooleanModel getEditabilityModel() {
    return editabilityModel;
  }
  
  /**
   * Returns whether the workflow print should be editable.
   */
  public boolean isEditable() {
    return editabilityModel.getValue();
  }
  
  /**
   * Returns the model for the asynchrony of the workflow run.
   */
  public BooleanModel getAsynchronyModel() {
    return asynchronyModel;
  }

  /**
   * Returns whether the workflow run should be asynchronous.
   */
  public boolean isAsynchronous() {
    // Asynchronous running needs an editable print; if editability is off this is false whatever
    // the checkbox holds.
    return isEditable() && asynchronyModel.getValue();
  }
  
  /**
   * Returns the model for the wish whether the result of the workflow run should be set for
   * further result processing.
   */
  public BooleanModel getSetResultModel() {
    return setResultModel;
  }
  
  /**
   * Returns whether the result of the workflow run should be set for further result processing.
   */
  public boolean isSetResult() {
    // A result is only set for synchronous runs; an asynchronous run forces this to false.
    return !isAsynchronous() && setResultModel.getValue();
  }
}
