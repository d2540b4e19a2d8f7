/*
 * Offers Year, Month and Day as spacing choices in a combo box, each a SpacingItem that shows its
 * name and carries a numeric spacing. All three values derive from the single year value, and
 * every combo action fires a selector change.
 */
package de.gallanix.cadenza.diag.dialog.selector;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public class DateSpacingSelector extends Selector {

  /**
   * Combo entry: toString gives the label the combo shows, and getSpacing gives the value read
   * back by getSelectedSpacing.
   */
  private class SpacingItem {
    private String name;
    private double spacing;

    public SpacingItem(final String name, final double spacing) {
      super();
      this.name = name;
      this.spacing = spacing;
    }

    public double getSpacing() {
      return spacing;
    }

    @Override
    public String toString() {
      return name;
    }
  }

  private JComboBox choice;

  public DateSpacingSelector() {
    final Object[] items = new Object[] {
      new SpacingItem("Year", getYearSpacing()), //$NON-NLS-1$
      new SpacingItem("Month", getMonthSpacing()), //$NON-NLS-1$
      new SpacingItem("Day", getDaySpacing()) //$NON-NLS-1$
      };
    choice = new JComboBox(items);
    choice.addActionListener(new ActionListener() {

      public void actionPerformed(final ActionEvent event) {
        fireSelectorChangedEvent();
      }
    });
  }

  public JComponent getSelectionComponent() {
    return choice;
  }

  private double getYearSpacing() {
    return 3.0476190476190478E07;
  }

  private double getMonthSpacing() {
    // Month and day spacings are fixed fractions of the year value, a twelfth and a 365th of it.
    return getYearSpacing() / 12;
  }

  private double getDaySpacing() {
    return getYearSpacing() / 365;
  }

  public double getSelectedSpacing() {
    // The cast holds because the constructor puts only SpacingItem objects into the combo.
    return ((SpacingItem) choice.getSelectedItem()).getSpacing();
  }

}
