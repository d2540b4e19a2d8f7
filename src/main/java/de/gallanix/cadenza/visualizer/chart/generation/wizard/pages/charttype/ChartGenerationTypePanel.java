/*
 * Wraps a single-selection JList of chart generation types in a scroll pane. It republishes only
 * settled selection changes to its own listener list. Callers fill the list with
 * setAvailableChartTypes, read and set the selection by value, and receive events in the order the
 * listeners were added.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.charttype;

import de.gallanix.cadenza.visualizer.chart.generation.model.type.IChartGenerationType;
import de.gallanix.cadenza.visualizer.chart.generation.model.type.IProChartGenerationProvider;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.gallanix.commons.swing.list.JListUtilities;

public class ChartGenerationTypePanel {

  private JComponent content;
  private JList typeList;
  /**
   * Raw list of ListSelectionListener instances; fire casts every element, so only listeners may
   * be added.
   */
  private List listeners = new ArrayList();

  public ChartGenerationTypePanel(IProChartGenerationProvider chartGenerationProvider) {
    super();
    this.typeList = new JList();
    this.typeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    this.typeList.addListSelectionListener(new ListSelectionListener() {
      @Override
      public void valueChanged(ListSelectionEvent e) {
        // Intermediate events, such as those during a mouse drag, are dropped, so panel listeners
        // see one event per finished selection change.
        if (!e.getValueIsAdjusting()) {
          // The republished event keeps the changed index range, but its source is this inner
          // listener rather than the JList. Panel listeners therefore read the selection through
          // getSelectedChartType.
          fire(new ListSelectionEvent(this, e.getFirstIndex(), e.getLastIndex(), e.getValueIsAdjusting()));
        }
      }
    });

    this.typeList.setCellRenderer(new ChartGenerationTypeListCellRenderer(chartGenerationProvider));
    this.content = new JScrollPane(typeList);
  }

  public Component getContent() {
    return content;
  }

  public void setSelectedChartType(IChartGenerationType type) {
    typeList.setSelectedValue(type, true);
  }

  /**
   * Returns null when nothing is selected; the page treats that as an invalid input state.
   */
  public IChartGenerationType getSelectedChartType() {
    return (IChartGenerationType) typeList.getSelectedValue();
  }

  public synchronized void addListSelectionListener(ListSelectionListener listener) {
    listeners.add(listener);
  }

  public synchronized void removeListSelectionListener(ListSelectionListener listener) {
    listeners.remove(listener);
  }

  public synchronized void fire(ListSelectionEvent event) {
    // Index-based loop that calls listeners in the order they were added; the page relies on this
    // order for its model update and validity check.
    for (int i = 0; i < listeners.size(); i++) {
      ((ListSelectionListener) listeners.get(i)).valueChanged(event);
    }
  }

  public void requestFocus() {
    typeList.requestFocus();
  }

  public void setAvailableChartTypes(IChartGenerationType[] chartTypes) {
    JListUtilities.setListItems(typeList, chartTypes);
  }
}
