/*
 * A dialog page that edits a clone of the display-size options and copies it onto the original
 * only on OK or Apply. A cancelled dialog therefore leaves the original untouched. createContent
 * builds the panel over the clone, and performOk adjusts the original to the panel's options;
 * performApply reuses that path. performOk and requestFocus use the panel, so createContent must
 * run first.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.displaysize;

import de.gallanix.cadenza.visualizer.chart.generation.model.template.ChartDisplaySizeOptions;
import de.gallanix.cadenza.visualizer.chart.generation.module.SimpleChartGenerationResources;

import javax.swing.JComponent;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;

public class ChartDisplaySizeDialogPage extends AbstractDialogPage {

  private static final BasicMessage DEFAULT_MESSAGE = new BasicMessage(
      getString("ChartDisplaySizeDialogPage.defaultMessage.text")); //$NON-NLS-1$

  private final ChartDisplaySizeOptions options;
  private ChartDisplaySizePanel panel;

  public ChartDisplaySizeDialogPage(ChartDisplaySizeOptions options) {
    super(DEFAULT_MESSAGE);
    
    Ensure.ensureArgumentNotNull(options);
    this.options = options;
  }
  
  @Override
  public boolean performOk() {
    // adjustTo copies the clone's state into the original options. The clone stays with the panel,
    // so repeated Apply clicks keep pushing the latest edits.
    options.adjustTo(panel.getOptions());
    return super.performOk();
  }
  
  public void performApply() {
    // The boolean result of performOk is ignored here; Apply only needs the copy step.
    performOk();
  }

  /// Content
  @Override
  public JComponent createContent() {
    // Because the panel gets a clone, radio and spinner changes land in a separate object until OK
    // or Apply.
    panel = new ChartDisplaySizePanel(options.getClone());
    return panel.getContent();
  }

  @Override
  public IBasicMessage createCurrentMessage() {
    // The page always shows the default message. There is no validation step, because the spinner
    // models already bound width and height.
    return getDefaultMessage();
  }

  private static final String getString(String key) {
    return SimpleChartGenerationResources.getInstance().getString(key);
  }

  @Override
  public String getDescription() {
    return getString("ChartDisplaySizeDialogPage.description");
  }

  @Override
  public String getTitle() {
    return getString("ChartDisplaySizeDialogPage.title");
  }

  @Override
  public void requestFocus() {
    panel.requestFocus();
  }
}
