/*
 * Sets up the chart options dialog around a single Chart2dOptionsDialogPage and adds an Apply
 * button. Apply writes the page's current settings to the model owner while the dialog stays open.
 */
package de.gallanix.cadenza.visualizer.chart.generation.dialog;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JComponent;

import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.BasicDialogResources;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogConfiguration;

public class Chart2dOptionsDialogConfiguration extends AbstractDialogConfiguration {

  private SmartAction applyAction;

  public Chart2dOptionsDialogConfiguration(ISimpleChartModelOwner modelChangeHandler) {
    super(new Chart2dOptionsDialogPage(modelChangeHandler));
  }

  @Override
  public JComponent[] createAdditionalButtons() {
    // Created anew on each call and kept in a field, so setApplyEnabled affects the button from
    // the latest call.
    applyAction = new SmartAction(BasicDialogResources.APPLY_TEXT_SMART) {
      @Override
      protected void execute(Component parentComponent) {
        final Chart2dOptionsDialogPage page = (Chart2dOptionsDialogPage)Chart2dOptionsDialogConfiguration.this.getDialogPage();
        page.performApply();
      }
    };
    return new JComponent[] { new JButton(applyAction) };
  }

  /**
   * Only valid once createAdditionalButtons has created the action.
   */
  public void setApplyEnabled(boolean enabled) {
    applyAction.setEnabled(enabled);
  }

}
