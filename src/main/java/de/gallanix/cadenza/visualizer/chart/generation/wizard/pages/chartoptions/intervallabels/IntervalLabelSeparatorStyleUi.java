/*
 * Supplies the combo-box display text for separator styles, with no icon. getLabel visits the
 * style and picks one of three fixed German labels.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.intervallabels;

import de.gallanix.cadenza.diag.intervallabels.IIntervalLabelSeparatorStyleVisitor;
import de.gallanix.cadenza.diag.intervallabels.IntervalLabelSeparatorStyle;

import javax.swing.Icon;

import net.gallanix.commons.swing.ui.IObjectUi;

public class IntervalLabelSeparatorStyleUi implements IObjectUi {

  @Override
  public Icon getIcon(Object value) {
    return null;
  }

  @Override
  public String getLabel(Object value) {
    final IntervalLabelSeparatorStyle style = (IntervalLabelSeparatorStyle)value;
    // A one-element array lets the anonymous visitor hand a result back to this method, since a
    // captured local cannot be reassigned.
    final String[] styleLabel = new String[1];
    style.accept(new IIntervalLabelSeparatorStyleVisitor() {
      @Override
      public void visitNone(IntervalLabelSeparatorStyle visitedStyle) {
        styleLabel[0] = "Keine";
      }

      @Override
      public void visitLineOnly(IntervalLabelSeparatorStyle visitedStyle) {
        styleLabel[0] = "Nur Linie";
      }

      @Override
      public void visitLineAndValue(IntervalLabelSeparatorStyle visitedStyle) {
        styleLabel[0] = "Linie und Wert";
      }
    });
    // Stays null if accept calls none of the three visit methods.
    return styleLabel[0];
  }
}
