/*
 * Swing editor that binds a host text field and a port spinner to a ProxyModel in both directions.
 * Model events push values into the widgets, while document and spinner changes write back to the
 * model. Each direction stops once the value already matches, which keeps the round trip from
 * looping. The widgets are laid out through an IDialogComponent that a grid dialog panel fills.
 */
package de.gallanix.cadenza.pro.connection.proxy.view;

import de.gallanix.cadenza.core.properties.IProxy;
import de.gallanix.cadenza.pro.module.CadenzaProResources;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.swing.events.AbstractDocumentChangeListener;
import net.gallanix.commons.swing.events.CheckInputValidListener;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;

/**
 * View for a proxy model.
 */
public class ProxyView {

  private final SpinnerNumberModel portModel = new SpinnerNumberModel(0, IProxy.PORT_RANGE.getLowerBound(),
      IProxy.PORT_RANGE.getUpperBound(), 1);
  private final JSpinner portField = new JSpinner(portModel);
  private final JTextField hostField = new JTextField(8);

  private final IDialogComponent dialogComponent = new IDialogComponent() {

    public int getColumnCount() {
      return 2;
    }

    // Puts each label in the first column and lets its input span the remaining columns; one
    // layout data object serves both rows.
    public void fillInto(JPanel panel, int columnCount) {
      panel.add(new JLabel(CadenzaProResources.getInstance().getString("ProxyView.Label.Host"))); //$NON-NLS-1$
      GridDialogLayoutData inputData = new GridDialogLayoutData(GridDialogLayoutData.FILL_HORIZONTAL);
      inputData.setHorizontalSpan(columnCount - 1);
      panel.add(hostField, inputData);

      panel.add(new JLabel(CadenzaProResources.getInstance().getString("ProxyView.Label.Port"))); //$NON-NLS-1$
      panel.add(portField, inputData);
    }
  };

  public ProxyView(final ProxyModel model) {
    model.addPropertyChangeListener(new PropertyChangeListener() {

      public void propertyChange(PropertyChangeEvent evt) {
        if (evt.getPropertyName().equals(ProxyModel.PROPERTY_HOST)) {
          updateHostView((String) evt.getNewValue());
        }
        if (evt.getPropertyName().equals(ProxyModel.PROPERTY_PORT)) {
          // SpinnerNumberModel fires a change only when the value differs, so the echo of a
          // spinner edit ends here.
          portModel.setValue(evt.getNewValue());
        }
      }
    });
    // The widgets receive their initial values before the widget listeners are added, so this
    // setup does not write back into the model.
    updateHostView(model.getHost());
    portModel.setValue(new Integer(model.getPort()));
    portModel.addChangeListener(new ChangeListener() {

      public void stateChanged(ChangeEvent e) {
        model.setPort(portModel.getNumber().intValue());
      }
    });
    hostField.getDocument().addDocumentListener(new AbstractDocumentChangeListener() {

      @Override
      protected void documentChanged() {
        model.setHost(hostField.getText());
      }
    });
  }

  private void updateHostView(String hostName) {
    // Returning on equal text ends the round trip that typing starts, where the document change
    // sets the model host and the resulting event comes back here.
    if (hostField.getText().equals(hostName)) {
      return;
    }
    hostField.setText(hostName);
  }

  public IDialogComponent getDialogComponent() {
    return dialogComponent;
  }

  /**
   * Adds the listener to both the host document and the port spinner, so an edit to either one
   * triggers it.
   */
  public void addCheckInputValidListener(CheckInputValidListener checkInputValidListener) {
    hostField.getDocument().addDocumentListener(checkInputValidListener);
    portModel.addChangeListener(checkInputValidListener);
  }

  public void requestFocus() {
    hostField.requestFocus();
  }
}
