/*
 * Wizard tab for editing the chart title and footer. createContent creates two working
 * DHeaderProperties, each edited by a HeaderEditPanel and each with a listener that forwards any
 * change as the tab's change event. initializeControlsFromData copies the template's header and
 * footer into these working copies, which the edit panels then display. saveDataToModel copies
 * them back into the template. The working copies exist only after createContent, so the transfer
 * methods and requestFocus need it to have run first.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.title;

import de.gallanix.cadenza.diag.DHeaderProperties;
import de.gallanix.cadenza.visualizer.chart.generation.model.SimpleChartGenerationModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.ISimpleChartTemplate;
import de.gallanix.cadenza.visualizer.chart.generation.module.SimpleChartGenerationResources;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.AbstractChartOptionsTabPanel;
import de.gallanix.lib.attribute.ITableAttributeDescription;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class TitleOptionsPanel extends AbstractChartOptionsTabPanel {

  /**
   * Only the title editor is kept, because requestFocus needs it. The footer editor lives only in
   * the layout.
   */
  private HeaderEditPanel titleEditPanel;
  private final ITableAttributeDescription[] attributes;
  private DHeaderProperties titleProperties;
  private DHeaderProperties footerProperties;

  public TitleOptionsPanel(ITableAttributeDescription[] attributes) {
    Ensure.ensureArgumentNotNull(attributes);
    this.attributes = attributes;
  }

  @Override
  public JComponent createContent() {
    titleProperties = new DHeaderProperties();
    // Every property change fires a tab change event, including changes made by adjustTo while
    // loading from the template.
    titleProperties.addPropertyChangeListener(new PropertyChangeListener() {
      @Override
      public void propertyChange(PropertyChangeEvent evt) {
        fireChangeEvent();
      }
    });
    titleEditPanel = new HeaderEditPanel("Diagrammtitel", attributes, titleProperties);

    footerProperties = new DHeaderProperties();
    footerProperties.addPropertyChangeListener(new PropertyChangeListener() {
      @Override
      public void propertyChange(PropertyChangeEvent evt) {
        fireChangeEvent();
      }
    });
    final HeaderEditPanel footerEditPanel = new HeaderEditPanel("Fußzeile", attributes, footerProperties);

    final JPanel content = new JPanel(new GridDialogLayout(1, false));
    content.add(titleEditPanel.getContent(), GridDialogLayoutData.FILL_HORIZONTAL);
    content.add(footerEditPanel.getContent(), GridDialogLayoutData.FILL_HORIZONTAL);
    return content;
  }

  @Override
  public String getTitle() {
    return SimpleChartGenerationResources.getInstance().getString("TitleOptionsPanel.tabTitle");
  }

  @Override
  public void initializeControlsFromData(SimpleChartGenerationModel model) {
    final ISimpleChartTemplate template = model.getTemplate();
    adjustTo(titleProperties, template.getChartOptions().getHeaderProperties());
    adjustTo(footerProperties, template.getChartOptions().getFooterProperties());
  }

  /**
   * Copies six attributes one at a time onto the target, visible before text. When the target is a
   * working copy, each setter can refresh its edit panel and fire a tab change event.
   */
  private void adjustTo(DHeaderProperties properties, DHeaderProperties newProperties) {
    properties.setVisible(newProperties.isVisible());
    properties.setText(newProperties.getText());
    properties.setForegroundColor(newProperties.getForegroundColor());
    properties.setBackgroundColor(newProperties.getBackgroundColor());
    properties.setOpaque(newProperties.isOpaque());
    properties.setFont(newProperties.getFont());
  }

  @Override
  public void saveDataToModel(ISimpleChartTemplate template) {
    adjustTo(template.getChartOptions().getHeaderProperties(), titleProperties);
    adjustTo(template.getChartOptions().getFooterProperties(), footerProperties);
  }

  /**
   * Always true, so this tab is offered for every model.
   */
  public boolean isEnabledFor(SimpleChartGenerationModel model) {
    return true;
  }

  @Override
  public void requestFocus() {
    titleEditPanel.requestFocus();
  }
}
