/*
 * Renders each entry of the chart-type list as an icon plus a text label. It reuses the
 * DefaultListCellRenderer label, which handles selection and focus styling. It then dispatches on
 * the entry's concrete type through a visitor. Built-in types take their icon and text from their
 * DChartType. Custom types look up their generation object in the provider given to the
 * constructor.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.charttype;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.CustomChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.DefaultChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationTypeVisitor;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IProChartGenerationProvider;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.custom.IProCustomChartGeneration;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import net.gallanix.commons.core.util.Ensure;

public class ChartGenerationTypeListCellRenderer extends DefaultListCellRenderer {
  private final IProChartGenerationProvider chartGenerationProvider;

  public ChartGenerationTypeListCellRenderer(IProChartGenerationProvider chartGenerationProvider) {
    super();
    // Checked once here, since the custom branch dereferences the provider every time a custom
    // entry is painted.
    Ensure.ensureArgumentNotNull(chartGenerationProvider);
    this.chartGenerationProvider = chartGenerationProvider;
  }

  @Override
  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
    // The superclass call sets colours, border and font for the selection and focus state. The
    // visitor below only overwrites icon and text on that same label, which is why this is
    // returned.
    super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
    // The cast assumes the list holds only IChartGenerationType items; any other value fails with
    // a ClassCastException before anything is painted.
    IChartGenerationType chartGenerationType = (IChartGenerationType) value;
    chartGenerationType.accept(new IChartGenerationTypeVisitor() {

      @Override
      public void visitDefaultChartGenerationType(DefaultChartGenerationType generationType) {
        DChartType chartType = generationType.getChartType();
        setIcon(chartType.getIcon(false));
        setText(chartType.toString());
      }

      @Override
      public void visitCustomChartGenerationType(CustomChartGenerationType generationType) {
        IProCustomChartGeneration chartGeneration = chartGenerationProvider.getChartGeneration(generationType);
        setIcon(chartGeneration.getIcon());
        setText(chartGeneration.getPrintName());
      }
    });
    return this;
  }
}
