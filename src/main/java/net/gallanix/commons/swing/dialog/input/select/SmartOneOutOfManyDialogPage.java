/*
 * Shows the configuration's items in a single-selection list rendered through the configuration's
 * object ui. Each selection change is written into the model and triggers a new input check, and a
 * double click with an item selected asks the dialog to finish. The page's message is an error
 * while the model is null and the default message otherwise.
 */
package net.gallanix.commons.swing.dialog.input.select;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.model.ObjectModel;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.dialog.userdialog.AbstractDialogPage;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;
import net.gallanix.commons.swing.ui.ObjectUiListCellRenderer;

/** Lets the user pick one item from a list; the model holds the selected item. */
public class SmartOneOutOfManyDialogPage<T> extends AbstractDialogPage {

  private final AbstractOneOutOfManyDialogConfiguration<T> configuration;
  private final ObjectModel<T> model;
  private JList<T> list;

  public SmartOneOutOfManyDialogPage(AbstractOneOutOfManyDialogConfiguration<T> configuration, ObjectModel<T> model) {
    super(configuration.getDefaultMessageText());
    Ensure.ensureArgumentNotNull(model);
    this.configuration = configuration;
    this.model = model;
  }

  @Override
  public String getTitle() {
    return configuration.getTitle();
  }

  @Override
  public String getDescription() {
    return configuration.getDescription();
  }

  @Override
  public JComponent createContent() {
    list = new JList<T>(configuration.getItems());
    list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    list.setCellRenderer(new ObjectUiListCellRenderer<T>(configuration.getObjectUi()));
    // Preselects the model's item and scrolls it into view; an item not in the list leaves nothing
    // selected. This runs before the selection listener is attached, so the preselection is not
    // echoed into the model or the input check.
    list.setSelectedValue(model.getValue(), true);
    list.addListSelectionListener(e -> {
      model.setValue(list.getSelectedValue());
      checkInputValid();
    });
    list.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        // Finishes only when an item is selected, so the model is not null when the request is
        // sent.
        if (e.getClickCount() == 2 && list.getSelectedValue() != null) {
          fireRequestFinish();
        }
      }
    });
    JPanel panel = new JPanel(LayoutUtilities.createDefaultBorderLayout());
    if (configuration.getLabel() != null) {
      panel.add(new JLabel(configuration.getLabel()), BorderLayout.NORTH);
    }
    panel.add(new JScrollPane(list), BorderLayout.CENTER);
    return panel;
  }

  @Override
  public IBasicMessage createCurrentMessage() {
    // Example: with nothing selected, the configuration's error text is shown; once an item is
    // picked, the default message returns.
    if (model.getValue() == null) {
      return new BasicMessage(configuration.getNoItemSelectedErrorMessageText(), MessageType.ERROR);
    }
    return getDefaultMessage();
  }

  @Override
  public void requestFocus() {
    if (list != null) {
      list.requestFocusInWindow();
    }
  }
}
