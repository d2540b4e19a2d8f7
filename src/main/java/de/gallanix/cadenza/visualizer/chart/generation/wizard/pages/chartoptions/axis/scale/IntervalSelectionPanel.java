/*
 * Holds the x-axis interval editors in a card panel, so that either the number or the date editor
 * is shown in the same place. The number card is added on construction, while the date card is
 * added later through addDateIntervalSelectionComponent.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.scale;

import de.gallanix.cadenza.pro.view.interval.IntervalSelectionComponent;

import javax.swing.JComponent;

import net.gallanix.commons.swing.cardlayout.CardPanel;
import net.gallanix.commons.swing.cardlayout.CardPanelKey;

public class IntervalSelectionPanel {

  /**
   * Card keys; KEY_DATE only refers to a card once addDateIntervalSelectionComponent has been
   * called.
   */
  public final static CardPanelKey KEY_DOUBLE = new CardPanelKey("double"); //$NON-NLS-1$
  public final static CardPanelKey KEY_DATE = new CardPanelKey("date"); //$NON-NLS-1$

  private CardPanel cardPanel;

  public IntervalSelectionPanel(IntervalSelectionComponent doubleIntervalSelectionComponent) {
    cardPanel = new CardPanel();
    cardPanel.add(doubleIntervalSelectionComponent.getContent(), KEY_DOUBLE);
  }

  public JComponent getContent() {
    return cardPanel.getContent();
  }

  public void addDateIntervalSelectionComponent(IntervalSelectionComponent component) {
    cardPanel.add(component.getContent(), KEY_DATE);
  }

  /**
   * Expects the date card to have been added first.
   */
  public void showDateIntervalSelection() {
    cardPanel.setSelectedSubPanel(KEY_DATE);
  }

  public void showDoubleIntervalSelection() {
    cardPanel.setSelectedSubPanel(KEY_DOUBLE);
  }
}
