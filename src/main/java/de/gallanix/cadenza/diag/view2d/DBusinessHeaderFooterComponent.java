/*
 * Shows a header or footer text in a JLabel inside a transparent JPanel. The label's text, colors,
 * font and opacity are copied from the properties once at construction and again whenever one of
 * the listed properties changes.
 */
package de.gallanix.cadenza.diag.view2d;

import de.gallanix.cadenza.diag.DHeaderProperties;
import de.gallanix.lib.model.FilteredPropertyChangeListener;

import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows the text of a chart header or footer as a label, kept up to date with its
 * properties.
 */
public class DBusinessHeaderFooterComponent {

  private JPanel panel = new JPanel();
  private JLabel label = new JLabel();

  private final DHeaderProperties properties;

  public DBusinessHeaderFooterComponent(DHeaderProperties properties) {
    this.properties = properties;
    panel.add(label);
    // Because the panel is transparent, only the label's own opaque flag decides whether a
    // background is drawn.
    panel.setOpaque(false);
    properties.addPropertyChangeListener(new FilteredPropertyChangeListener(new String[] {
        "headerText",
        "backgroundColor",
        "opaque",
        "font",
        "foregroundColor" }) {
      @Override
      protected void handlePropertyChange(PropertyChangeEvent evt) {
        updateLabel();
      }
    });
    updateLabel();
  }

  private void updateLabel() {
    label.setText(properties.getText());
    label.setBackground(properties.getBackgroundColor());
    label.setForeground(properties.getForegroundColor());
    label.setFont(properties.getFont());
    label.setOpaque(properties.isOpaque());
    // Revalidation is needed because a change to the text or font can change the label's size.
    label.revalidate();
    label.repaint();
  }

  public JComponent getContent() {
    return panel;
  }
}
