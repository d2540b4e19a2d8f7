/*
 * Builds a one-row Swing panel with two DateTimePanel editors side by side. The left editor is
 * bound to the interval model's start date and the right one to its end date, and the panel and
 * both editors are exposed through getters.
 */
package de.gallanix.cadenza.selection.pro.view.condition.histogram.view.date;

import de.gallanix.cadenza.selection.pro.view.condition.date.DateTimePanel;
import de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram.DateIntervalModel;

import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.core.util.Ensure;

public class DateIntervalPanel {

  private final DateIntervalModel model;
  private JComponent content;
  private DateTimePanel startDatePanel;
  private DateTimePanel endDatePanel;

  /**
   * The model must be non-null. The GUI is built at once, so every getter returns a non-null value
   * once the constructor has returned.
   */
  public DateIntervalPanel(DateIntervalModel model) {
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
    initGui();
  }

  private void initGui() {
    // GridLayout(1, 0) gives one row with as many equally wide columns as there are children, here
    // two.
    final JPanel datePanel = new JPanel(new GridLayout(1, 0));
    startDatePanel = new DateTimePanel(model.getStartDateModel(), "Von", false);
    datePanel.add(startDatePanel);
    endDatePanel = new DateTimePanel(model.getEndDateModel(), "Bis", true);
    datePanel.add(endDatePanel);

    // The component is stored only after both editors are added, so getContent hands out a
    // complete panel.
    this.content = datePanel;
  }

  public JComponent getContent() {
    return content;
  }

  public DateTimePanel getEndDatePanel() {
    return endDatePanel;
  }

  public DateTimePanel getStartDatePanel() {
    return startDatePanel;
  }
}
