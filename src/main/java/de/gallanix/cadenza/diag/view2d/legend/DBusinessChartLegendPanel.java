/*
 * Hosts a chart's legend in a one-column panel and rebuilds it whenever the legend properties fire
 * a property change or the chart reports a legend structure change. Each rebuild runs the strategy
 * on a fresh builder and replaces the panel's single child with the resulting component. No
 * rebuild happens while the chart is batched. dispose removes both listeners from the chart and
 * its legend properties.
 */
package de.gallanix.cadenza.diag.view2d.legend;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.DLegendProperties;
import de.gallanix.cadenza.diag.legend.IChartLegendChangeListener;

import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.core.util.Ensure;

public class DBusinessChartLegendPanel {

  private final JPanel panel;
  private final DChart chart;
  private final IChartLegendBuildStrategy legendBuildStrategy;

  private final PropertyChangeListener legendPropertyListener = new PropertyChangeListener() {
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
      updateContents();
    }
  };

  private IChartLegendChangeListener legendStructorChangeListener = new IChartLegendChangeListener() {
    @Override
    public void legendStructureChanged() {
      updateContents();
    }
  };

  public DBusinessChartLegendPanel(DChart chart, IChartLegendBuildStrategy legendBuildStrategy) {
    Ensure.ensureArgumentNotNull(legendBuildStrategy);
    Ensure.ensureArgumentNotNull(chart);

    this.legendBuildStrategy = legendBuildStrategy;
    this.chart = chart;
    // GridLayout(0, 1) means one column with any number of rows, so the single legend component
    // fills the panel.
    this.panel = new JPanel(new GridLayout(0, 1));
    panel.setOpaque(false);
    getLegendProperties().addPropertyChangeListener(legendPropertyListener);
    chart.addLegendStructureChangedListener(legendStructorChangeListener);
    updateContents();
  }

  private DLegendProperties getLegendProperties() {
    return chart.getLegendProperties();
  }

  private void updateContents() {
    // Changes made while the chart is batched do not show until the next property or structure
    // event arrives after batching ends.
    if (chart.isBatched()) {
      return;
    }

    // Removing the old legend first keeps the panel to exactly one child after each rebuild.
    panel.removeAll();
    final JComponent legendComponent = createLegendComponent();
    panel.add(legendComponent);
    // Revalidate makes Swing lay out the new child, because adding a component alone does not
    // trigger a new layout.
    panel.revalidate();
  }

  /**
   * A new builder per rebuild ensures groups from earlier builds are not carried over.
   */
  private JComponent createLegendComponent() {
    final DBusinessChartLegendBuilder builder = new DBusinessChartLegendBuilder(
        chart.getLegendProperties());
    legendBuildStrategy.buildLegend(builder, chart);
    return builder.createComponent();
  }

  public JComponent getContent() {
    return panel;
  }

  public void dispose() {
    chart.getLegendProperties().removePropertyChangeListener(legendPropertyListener);
    chart.removeLegendStructureChangedListener(legendStructorChangeListener);
  }
}
