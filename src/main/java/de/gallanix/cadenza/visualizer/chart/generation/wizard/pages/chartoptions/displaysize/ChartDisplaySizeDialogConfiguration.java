/*
 * Sets up a dialog around a ChartDisplaySizeDialogPage for the given size options and adds an
 * Apply button to it. Apply calls the page's performApply, which copies the page's edited values
 * into the options.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.displaysize;

import de.gallanix.cadenza.visualizer.chart.generation.model.template.ChartDisplaySizeOptions;

import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JComponent;

import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.dialog.BasicDialogResources;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogConfiguration;

public class ChartDisplaySizeDialogConfiguration extends AbstractDialogConfiguration {

  public ChartDisplaySizeDialogConfiguration(ChartDisplaySizeOptions options) {
    super(new ChartDisplaySizeDialogPage(options));
  }

  @Override
  public JComponent[] createAdditionalButtons() {
    JButton applyButton = new JButton(new SmartAction(BasicDialogResources.APPLY_TEXT_SMART) {
      @Override
      protected void execute(Component parentComponent) {
        // The cast holds because the constructor hands a ChartDisplaySizeDialogPage to the
        // superclass, and getDialogPage is expected to return that page.
        ChartDisplaySizeDialogPage page = (ChartDisplaySizeDialogPage)getDialogPage();
        page.performApply();
      }
    });    
    return new JComponent[] {
        applyButton
    };
  }
}
