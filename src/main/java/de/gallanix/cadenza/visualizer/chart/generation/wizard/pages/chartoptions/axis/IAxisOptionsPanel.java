/*
 * Contract for one axis option tab: it shows its component, loads and saves separate X and Y axis
 * settings, reports a validation message and forwards edits to change listeners. Callers such as
 * AxisOptionsPanel call each loader and each saver once for X and once for Y.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis;

import de.gallanix.cadenza.visualizer.chart.generation.model.AxisType;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.XAxisSettings;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.YAxisSettings;

import javax.swing.JComponent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.message.IBasicMessage;

public interface IAxisOptionsPanel {

  public void addChangeListener(ChangeListener changeListener);

  public JComponent getContent();

  public void initializeFromData(XAxisSettings xAxisSettings, AxisType xAxisType);

  /**
   * The flag tells the panel whether the result table can supply a number format for the Y axis.
   */
  public void initializeFromData(YAxisSettings yAxisSettings, boolean resultProvidesFormat);

  public void saveDataToModel(XAxisSettings xAxisSettings);

  public void saveDataToModel(YAxisSettings yAxisSettings);

  public IBasicMessage getCurrentErrorMessage();

  public void requestFocus();
  
  public String getTitle();

}
