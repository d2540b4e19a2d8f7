/*
 * Final wizard page that shows every chart options panel as a tab and moves one shared chart
 * preview into whichever tab is selected. createContent builds the tabs through
 * ChartOptionsPanelsFactory and wraps each panel in a PreviewChartOptionsPanel. It also hooks each
 * panel's change events, which write all tabs back into the template, recheck validity and refresh
 * the preview. pageActivated enables tabs per model, refills the controls and updates the preview
 * once. The flags previewEnabled and saveToModelEnabled mute previews and template writes while
 * controls are filled from the model.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions;

import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.SimpleChartGenerationWizardPage;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.preview.ChartPreviewPanel;

import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.wizard.IWizardPage;

public class ChartOptionsPage extends SimpleChartGenerationWizardPage {

  private static final IBasicMessage DEFAULT_MESSAGE =
      new BasicMessage(getString("ChartOptionsPage.defaultMessage")); //$NON-NLS-1$

  private ChartPreviewPanel previewPanel;

  private boolean previewEnabled = true;
  private JTabbedPane tabbedPane;
  /**
   * Same order as the tab indexes, so a tab index picks its wrapper directly.
   */
  private PreviewChartOptionsPanel[] optionsPanels;

  /**
   * Cleared while controls are filled, so change events raised by that filling, such as from text
   * fields with document listeners, do not write half-filled controls back into the template.
   */
  private boolean saveToModelEnabled = true;

  public ChartOptionsPage(SimpleChartGenerationModel model) {
    super(
        model,
        getString("ChartOptionsPage.description"), //$NON-NLS-1$
        DEFAULT_MESSAGE);
  }

  @Override
  public boolean canFlipToNextPage() {
    // No page follows this one; the wizard can only finish here.
    return false;
  }

  @Override
  public boolean canFinish() {
    return !createCurrentMessage().isErrorMessage();
  }

  /**
   * The first panel in tab order with an error wins; only if none has one does the default message
   * apply, and canFinish relies on this.
   */
  @Override
  protected IBasicMessage createCurrentMessage() {

    // Gehe alle OptionsPanels durch bis dort eine Fehlermeldung
    // gesetzt wird
    for (int i = 0; i < optionsPanels.length; i++) {
      IBasicMessage errorMessage = optionsPanels[i].getCurrentErrorMessage();
      if (errorMessage != null) {
        return errorMessage;
      }
    }

    return getDefaultMessage();
  }

  @Override
  public IWizardPage getPreviousPage() {
    return getPageManager().getLastCustomWizardPage();
  }

  @Override
  public IWizardPage getNextPage() {
    return null;
  }

  @Override
  protected JComponent createContent() {

    SimpleChartGenerationModel model = getModel();
    IChartOptionsPanel[] panels = ChartOptionsPanelsFactory.createChartOptionsPanelsForWizard(model);

    optionsPanels = new PreviewChartOptionsPanel[panels.length];
    for (int i = 0; i < panels.length; i++) {
      optionsPanels[i] = createPanel(panels[i]);
    }

    // Runs before the tabs are built; it also creates each panel's content, because reading the
    // preferred width creates it.
    adjustPanelSizes();

    tabbedPane = new JTabbedPane();
    for (int i = 0; i < optionsPanels.length; i++) {
      tabbedPane.addTab(optionsPanels[i].getTitle(), optionsPanels[i].getContent());
    }
    // A component has only one parent in Swing, so the single preview is moved into each newly
    // selected tab.
    tabbedPane.addChangeListener(new ChangeListener() {

      @Override
      public void stateChanged(ChangeEvent e) {
        movePreviewPanelToSelectedTabPanel();
      }
    });

    previewPanel = new ChartPreviewPanel(model.getChartPreviewModel());
    previewPanel.setBorder(new Insets(10, 0, 10, 0));
    // Puts the preview into the tab selected at start, as the listener covers only later changes.
    movePreviewPanelToSelectedTabPanel();

    return tabbedPane;
  }

  private PreviewChartOptionsPanel createPanel(IChartOptionsPanel optionsPanel) {
    // Order matters: the preview reads the model, so the template is saved before the preview is
    // redrawn.
    ChangeListener changeListener = new ChangeListener() {

      @Override
      public void stateChanged(ChangeEvent e) {
        saveDataToModel();
        checkInputValid();
        updatePreview();
      }
    };

    optionsPanel.addChangeListener(changeListener);
    return new PreviewChartOptionsPanel(optionsPanel);
  }

  /**
   * Gives every options column the widest preferred width, e.g. widths 300, 420 and 350 all become
   * 420, so the preview's left edge stays put when tabs change.
   */
  private void adjustPanelSizes() {

    int maximumWidth = 0;
    for (int i = 0; i < optionsPanels.length; i++) {
      int width = optionsPanels[i].getPreferredMainContentWidth();
      if (width > maximumWidth) {
        maximumWidth = width;
      }
    }

    for (int i = 0; i < optionsPanels.length; i++) {
      optionsPanels[i].setPreferredMainContentWidth(maximumWidth);
    }
  }

  private void movePreviewPanelToSelectedTabPanel() {
    PreviewChartOptionsPanel panel = getSelectedOptionsPanel();
    panel.addPreviewComponent(previewPanel.getContent());
  }

  private PreviewChartOptionsPanel getSelectedOptionsPanel() {
    return optionsPanels[tabbedPane.getSelectedIndex()];
  }

  private void updatePreview() {
    if (!previewEnabled) {
      return;
    }
    getModel().getChartPreviewModel().updatePreview();
  }

  /**
   * Template writes are suspended while the panels fill their controls, then resumed.
   */
  public void initializeFromData() {
    saveToModelEnabled = false;
    for (int i = 0; i < optionsPanels.length; i++) {
      optionsPanels[i].initializeFromData(getModel());
    }
    saveToModelEnabled = true;
  }

  @Override
  public void pageActivated() {
    // Previews are muted while tabs are enabled and controls refilled, then one update follows.
    previewEnabled = false;
    for (int i = 0; i < optionsPanels.length; i++) {
      PreviewChartOptionsPanel tabComponent = optionsPanels[i];
      // A tab whose panel does not apply, such as the map tab for a non-map chart, is disabled.
      tabbedPane.setEnabledAt(i, tabComponent.isEnabledFor(getModel()));
    }

    initializeFromData();
    previewEnabled = true;
    updatePreview();
  }

  @Override
  protected void saveDataToModel() {
    if (saveToModelEnabled) {
      for (int i = 0; i < optionsPanels.length; i++) {
        optionsPanels[i].saveDataToModel(getModel().getTemplate());
      }
    }
  }

  @Override
  public void requestFocus() {
    // Focuses the first tab's panel, which the wizard factory makes the title panel.
    optionsPanels[0].requestFocus();
  }

}
