/*
 * Builds a labelled text field for the root data set's legend name. Every edit is copied into the
 * data set at once through a document listener, so no separate save step is needed.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.datasource.generic;

import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.DataSet;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.gallanix.commons.swing.layout.grid.GridDialogLayout;

public class DataSetNamePanel {

  private final JComponent content;

  public DataSetNamePanel(final DataSet dataSet) {
    JPanel panel = new JPanel(new GridDialogLayout(2, false));
    panel.add(new JLabel("Bezeichnung des Datensatzes in der Legende:"));
    // Starts with the data set's current name and is sized for about 15 characters.
    final JTextField textField = new JTextField(dataSet.getName(), 15);
    // All three document events save, so inserts, removals and attribute changes each write the
    // full current text back to the data set.
    textField.getDocument().addDocumentListener(new DocumentListener() {

      public void changedUpdate(DocumentEvent e) {
        saveData();
      }

      public void insertUpdate(DocumentEvent e) {
        saveData();
      }

      public void removeUpdate(DocumentEvent e) {
        saveData();
      }

      private void saveData() {
        dataSet.setName(textField.getText());
      }
    });
    panel.add(textField);
    this.content = panel;
  }

  public JComponent getContent() {
    return content;
  }
}
