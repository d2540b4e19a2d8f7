/*
 * Builds a non-modal tabbed dialog for a 3D business chart with chart, header/footer and legend
 * tabs, each panel built from the DChart given to the constructor. createFor chooses a JDialog or
 * JFrame owner from the component's window and falls back to a new JFrame. init must store the
 * chart before buildContentPane runs, since every tab builder reads it.
 */
package de.gallanix.cadenza.diag.dialog;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DHeaderProperties;
import de.gallanix.cadenza.diag.DLegendProperties;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import net.gallanix.commons.swing.util.GuiUtilities;

public class BusinessChart3DPropertiesDialog extends StandardDialog {
  
  /**
   * These fields keep references to the tab panels after construction.
   */
  private Chart3DPanel chart3DPanel;
  private HeaderFooterPanel headerFooterPanel;
  private LegendPanel legendPanel;
  private DChart chart;
  private JPanel contentPanel;

  public BusinessChart3DPropertiesDialog(JFrame parent, DChart chart) {
    super(parent);
    init(chart);
  }

  public BusinessChart3DPropertiesDialog(JDialog parent, DChart chart) {
    super(parent);
    init(chart);
  }
  
  public static BusinessChart3DPropertiesDialog createFor(
      Component parentComponent, DChart chart) {
    Window parentWindow = GuiUtilities.getWindowForComponent(parentComponent);
    // JDialog is tested before JFrame, and a window that is neither, such as a plain Frame, gets a
    // new JFrame as owner.
    if (parentWindow instanceof JDialog)
      return new BusinessChart3DPropertiesDialog((JDialog) parentWindow, chart);
    if (parentWindow instanceof JFrame) 
      return new BusinessChart3DPropertiesDialog((JFrame) parentWindow, chart);
    return new BusinessChart3DPropertiesDialog(new JFrame(), chart);
  }

  private void init(DChart dChart) {
    // setModal(false) leaves the other application windows usable while the dialog is open.
    setModal(false);
    setTitle(getText("visualizer.threeDUserDialogTitle"));
    chart = dChart;
    addContentPanel(buildContentPane());
  }

  public JPanel buildContentPane() {
    contentPanel = new JPanel(new BorderLayout());
    // Empty border of 12 pixels top, 12 left, 0 bottom and 11 right around the tabs.
    contentPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 0, 11));

    JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);

    tabbedPane.add(getText("visualizer.chartTab"), buildChartPanel());
    tabbedPane.add(getText("visualizer.headerFooterTab"), buildHeaderFooterPanel());
    tabbedPane.add(getText("visualizer.legendTab"), buildLegendPanel());

    contentPanel.add(tabbedPane, BorderLayout.CENTER);

    return contentPanel;
  }

  private Chart3DPanel buildChartPanel() {
    chart3DPanel = new Chart3DPanel(chart);
    return chart3DPanel;
  }

  /**
   * Header and footer properties both come from the chart and are passed to one shared panel.
   */
  private HeaderFooterPanel buildHeaderFooterPanel() {
    DHeaderProperties headerProperties = chart.getHeaderProperties();
    DHeaderProperties footerProperties = chart.getFooterProperties();
    headerFooterPanel = new HeaderFooterPanel(headerProperties, footerProperties);
    return headerFooterPanel;
  }

  private LegendPanel buildLegendPanel() {
    DLegendProperties properties = chart.getLegendProperties();
    legendPanel = new LegendPanel(properties);
    return legendPanel;
  }
}
