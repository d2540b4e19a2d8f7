/*
 * Base for map chart dialog pages with two helpers: one builds a check box bound to a
 * BooleanModel, and one looks up texts in VisualizerChartResources.
 */
package de.gallanix.cadenza.diag.dialog.mapcharts;

import de.gallanix.cadenza.diag.module.VisualizerChartResources;

import javax.swing.JCheckBox;

import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.model.BooleanModel;
import net.gallanix.commons.swing.action.ActionWidgetFactory;
import net.gallanix.commons.swing.action.SmartToggleAction;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;

public abstract class AbstractChartPropertiesDialogPage extends AbstractDialogPage {

  public AbstractChartPropertiesDialogPage(IBasicMessage defaultMessage) {
    super(defaultMessage);
  }

  /**
   * Final, so every page builds its check boxes the same way: the model and label go into a
   * SmartToggleAction, and the widget is made from that action.
   */
  protected final JCheckBox createCheckBox(String label, BooleanModel booleanModel) {
    SmartToggleAction action = new SmartToggleAction(booleanModel, label);
    return ActionWidgetFactory.createCheckBox(action);
  }
  
  protected String getString(String resourceKey) {
    return VisualizerChartResources.getInstance().getString(resourceKey);
  }
}
