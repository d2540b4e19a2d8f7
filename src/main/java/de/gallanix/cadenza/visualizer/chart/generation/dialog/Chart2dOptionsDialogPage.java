/*
 * Dialog page that edits a private clone of the owner's chart model in one tab per options panel.
 * createContent must run first, because it builds the panel array that the other methods loop
 * over. Each panel loads its controls from the clone, and any panel change triggers the page's
 * input check. Apply saves every panel into the clone's template and hands the owner a fresh
 * clone, so further edits stay inside the dialog until the next apply.
 */
package de.gallanix.cadenza.visualizer.chart.generation.dialog;

import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.ChartOptionsPanelsFactory;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.IChartOptionsPanel;

import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;

public class Chart2dOptionsDialogPage extends AbstractDialogPage {

  private static final BasicMessage DEFAULT_MESSAGE = new BasicMessage(
      "Nehmen Sie die gewünschten Einstellungen an der aktuellen Diagrammdarstellung vor."); //$NON-NLS-1$

  private final SimpleChartGenerationModel model;
  private IChartOptionsPanel[] optionsPanels;
  private final ISimpleChartModelOwner modelChangeHandler;

  public Chart2dOptionsDialogPage(ISimpleChartModelOwner modelOwner) {
    super(DEFAULT_MESSAGE);
    Ensure.ensureArgumentNotNull(modelOwner);
    this.modelChangeHandler = modelOwner;
    this.model = modelOwner.getModel().getClone();
  }

  /**
   * The first panel in tab order that reports an error wins; with no errors the default hint is
   * shown.
   */
  @Override
  public IBasicMessage createCurrentMessage() {
    for (int i = 0; i < optionsPanels.length; i++) {
      final IBasicMessage currentErrorMessage = optionsPanels[i].getCurrentErrorMessage();
      if (currentErrorMessage != null) {
        return currentErrorMessage;
      }
    }
    return getDefaultMessage();
  }

  @Override
  public JComponent createContent() {
    optionsPanels = ChartOptionsPanelsFactory.createChartOptionsPanelsForDialog(model);
    final JTabbedPane tabbedPane = new JTabbedPane();
    for (int i = 0; i < optionsPanels.length; i++) {
      final JComponent content = optionsPanels[i].createContent();
      content.setBorder(new EmptyBorder(6, 5, 6, 5));
      tabbedPane.addTab(optionsPanels[i].getTitle(), content);
    }
    // Listeners are added only after every tab exists, so validation never runs against a
    // half-built set of panels.
    for (int i = 0; i < optionsPanels.length; i++) {
      optionsPanels[i].addChangeListener(getCheckInputValidListener());
    }
    initializeFromData();
    return tabbedPane;
  }

  public void initializeFromData() {
    for (int i = 0; i < optionsPanels.length; i++) {
      optionsPanels[i].initializeControlsFromData(model);
    }
  }

  @Override
  public String getTitle() {
    return "Diagrammeigenschaften";
  }

  @Override
  public boolean performOk() {
    performApply();
    return true;
  }

  /**
   * Handing over a clone rather than the working model keeps the owner's model separate from later
   * edits in the dialog.
   */
  public void performApply() {
    for (int i = 0; i < optionsPanels.length; i++) {
      optionsPanels[i].saveDataToModel(model.getTemplate());
    }
    modelChangeHandler.setModel(model.getClone());
  }

  /**
   * Assumes the factory returned at least one panel.
   */
  @Override
  public void requestFocus() {
    optionsPanels[0].requestFocus();
  }

}
