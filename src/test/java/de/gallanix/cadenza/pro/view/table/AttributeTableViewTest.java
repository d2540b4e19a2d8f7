/*
 * Verifies that a title from an overridden getTitle is already in place right after construction,
 * as a JLabel in the NORTH slot of the view's BorderLayout.
 */
package de.gallanix.cadenza.pro.view.table;

import static org.junit.Assert.assertEquals;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/** A title given by a subclass shows above the table. */
public class AttributeTableViewTest {

  @Test
  public void titleOfASubclassIsLaidOutAboveTheTable() {
    AttributeTableView view = new AttributeTableView(new DefaultTableModel(2, 2), "") {
      @Override
      public String getTitle() {
        return "Messstellen";
      }
    };
    // The casts expect a BorderLayout with a JLabel in the north; anything else fails with
    // ClassCastException.
    JLabel title = (JLabel) ((BorderLayout) view.getLayout()).getLayoutComponent(BorderLayout.NORTH);
    assertEquals("Messstellen", title.getText());
  }
}
