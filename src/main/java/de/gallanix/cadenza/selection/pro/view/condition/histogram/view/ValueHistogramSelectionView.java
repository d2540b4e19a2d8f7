/*
 * Builds the selection dialog body for a value histogram. From top to bottom it holds a header
 * with a message, the chart (or, for dates, a tab pane with chart and date input), the text
 * boundary input, and the selected-amount label. Two message providers are combined, one for the
 * text input and one for the selection. Whenever the combined state changes, the view recomputes
 * the current message, stores whether it is an error as input validity, notifies its Swing change
 * listeners and shows the message.
 */
package de.gallanix.cadenza.selection.pro.view.condition.histogram.view;

import de.gallanix.cadenza.core.interval.IIntervalValueTypeVisitor;
import de.gallanix.cadenza.core.interval.IntervalValueType;
import de.gallanix.cadenza.selection.pro.view.condition.histogram.view.chart.ChartHistogramSelectionPanel;
import de.gallanix.cadenza.selection.pro.view.condition.histogram.view.date.DateIntervalPanel;
import de.gallanix.cadenza.selection.pro.view.condition.histogram.view.text.TextHistogramSelectionPanel;
import de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram.IHistogramModelListener;
import de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram.TextHistogramSelectionMessageProvider;
import de.gallanix.lfu.sds.client.model.condition.valueintervalhistogram.ValueHistogramSelectionModel;
import de.gallanix.lib.collection.CollectionUtilities;
import de.gallanix.lib.message.AbstractMessageProvider;
import de.gallanix.lib.message.MessageProviderList;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.core.util.IBlock;
import net.gallanix.commons.swing.dialog.core.DialogHeaderPanel;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class ValueHistogramSelectionView {

  /**
   * The shown hint depends on the interval value type; see getDefaultMessage.
   */
  private static final IBasicMessage DEFAULT_VALUE_MESSAGE = new BasicMessage(
      "W\u00e4hlen Sie einen Wertebereich aus. Sie k\u00f6nnen mit der Maus im Diagramm einen Bereich aufziehen oder die Werte direkt eingeben.");

  private static final IBasicMessage DEFAULT_DATE_MESSAGE = new BasicMessage(
      "W\u00e4hlen Sie einen Wertebereich aus. Sie k\u00f6nnen mit der Maus im Diagramm einen Bereich aufziehen oder in der Datumseingabe die Datumswerte direkt eingeben.");

  /**
   * This is shown as an error while the histogram model has no selection.
   */
  private static final IBasicMessage NO_INTERVAL_MESSAGE = new BasicMessage(
      "Bitte geben Sie ein nicht-leeres Intervall ein.",
      MessageType.ERROR);

  private final JComponent content;
  private DialogHeaderPanel headerPanel;
  /**
   * The order of providers here is the order in which they are added in the constructor.
   */
  private MessageProviderList messageProviderList = new MessageProviderList();
  private Collection listeners = new ArrayList();
  /**
   * Starts as false and is only set in updateMessage, so isInputValid reports false until the
   * combined providers first change.
   */
  private boolean inputValid;
  private TextHistogramSelectionPanel textSelectionPanel;

  private final ValueHistogramSelectionModel model;

  public ValueHistogramSelectionView(ValueHistogramSelectionModel model) {
    Ensure.ensureArgumentNotNull(model);
    this.model = model;
    headerPanel = new DialogHeaderPanel();
    headerPanel.setDescription(null);

    // The text panel must exist before createValueSelectionPanel runs, because the date tab reads
    // its boundary panels.
    textSelectionPanel = new TextHistogramSelectionPanel(
        model.getHistogramModel().getType(),
        model.getTextSelectionModel());
    messageProviderList.addMessageProvider(new TextHistogramSelectionMessageProvider(model.getTextSelectionModel()));

    JPanel panel = new JPanel(new GridDialogLayout(1, false));
    panel.add(headerPanel.getContent(), GridDialogLayoutData.FILL_HORIZONTAL);
    GridDialogLayoutData mainComponentData = new GridDialogLayoutData(GridDialogLayoutData.FILL_BOTH);
    // The chart area gets a fixed height hint of 260 and fills the rest of its cell.
    mainComponentData.setHeightHint(260);
    panel.add(createValueSelectionPanel(), mainComponentData);
    panel.add(textSelectionPanel.getContent(), GridDialogLayoutData.CENTER);
    panel.add(new SelectionAmountLabel(model.getHistogramModel()).getContent(), GridDialogLayoutData.FILL_HORIZONTAL);
    content = panel;
    // The listener is attached only after both providers are added. Until the first change, the
    // header shows the default message set below.
    messageProviderList.addMessageProvider(new HistogramMessageProvider());
    messageProviderList.addChangeListener(new IChangeListener() {

      @Override
      public void stateChanged() {
        updateMessage();
      }
    });
    headerPanel.setMessage(messageProviderList.getDefaultMessage());
  }

  private JComponent createValueSelectionPanel() {
    // A one-element holder lets the anonymous type visitor hand the chosen component back.
    final JComponent[] valueSelectionPanelHolder = new JComponent[1];
    final ChartHistogramSelectionPanel chartSelectionPanel = new ChartHistogramSelectionPanel(
        model.getHistogramModel());
    final JComponent chartComponent = chartSelectionPanel.getContent();
    chartComponent.setBorder(BorderFactory.createLoweredBevelBorder());

    // Double types show only the chart. Date types put the chart, padded by 4 on each side, and
    // the date input into separate tabs.
    model.getHistogramModel().getType().accept(new IIntervalValueTypeVisitor() {

      @Override
      public void visitDouble(IntervalValueType type) {
        valueSelectionPanelHolder[0] = chartComponent;
      }

      @Override
      public void visitDate(IntervalValueType type) {
        JTabbedPane tabbedPane = new JTabbedPane();
        tabbedPane.addTab(
            "Histogramm",
            new EmptyBorderedPanel(chartComponent, 4, 4, 4, 4));
        tabbedPane.addTab(
            "Datumseingabe",
            createDateIntervalPanel());
        valueSelectionPanelHolder[0] = tabbedPane;
      }
    });
    // Adds the standard component spacing on the left and right only.
    return new EmptyBorderedPanel(
        valueSelectionPanelHolder[0],
        0,
        LayoutUtilities.getComponentSpacing(),
        0,
        LayoutUtilities.getComponentSpacing());
  }

  private JComponent createDateIntervalPanel() {
    DateIntervalPanel dateIntervalPanel = new DateIntervalPanel(model.getDateIntervalModel());
    // Hands the start and end date panels to the active checkbox of the matching lower or upper
    // text boundary panel, pairing start with lower and end with upper.
    textSelectionPanel.getLowerBoundaryPanel().connectToActiveCheckBox(
        new JComponent[]{dateIntervalPanel.getStartDatePanel()});
    textSelectionPanel.getUpperBoundaryPanel().connectToActiveCheckBox(
        new JComponent[]{dateIntervalPanel.getEndDatePanel()});
    return dateIntervalPanel.getContent();
  }

  /**
   * Reports an error while there is no selection and otherwise the type-specific hint. It fires
   * only on selection changes, because histogram changes do not affect its message.
   */
  private class HistogramMessageProvider extends AbstractMessageProvider {

    public HistogramMessageProvider() {
      model.getHistogramModel().addHistogramModelListener(new IHistogramModelListener() {

        @Override
        public void histogramChanged() {
        }

        @Override
        public void selectionChanged() {
          fireStateChanged();
        }
      });
    }

    @Override
    public IBasicMessage getCurrentMessage() {
      if (model.getHistogramModel().getSelection() == null) {
        return NO_INTERVAL_MESSAGE;
      }
      return getDefaultMessage();
    }

    @Override
    public IBasicMessage getDefaultMessage() {
      final IBasicMessage[] message = new IBasicMessage[1];
      model.getHistogramModel().getType().accept(new IIntervalValueTypeVisitor() {

        @Override
        public void visitDouble(IntervalValueType typeToHandle) {
          message[0] = DEFAULT_VALUE_MESSAGE;
        }

        @Override
        public void visitDate(IntervalValueType type) {
          message[0] = DEFAULT_DATE_MESSAGE;
        }
      });
      return message[0];
    }
  }

  private void updateMessage() {
    IBasicMessage message = messageProviderList.getCurrentMessage();
    // Validity is stored before listeners are notified, so a listener that calls isInputValid sees
    // the new value.
    inputValid = !message.isErrorMessage();
    fireStateChanged();
    headerPanel.setMessage(message);
  }

  public JComponent getContent() {
    return content;
  }

  /**
   * Adding, removing and firing all synchronize on this view.
   */
  public synchronized void addChangeListener(ChangeListener listener) {
    listeners.add(listener);
  }

  public synchronized void removeChangeListener(ChangeListener listener) {
    listeners.remove(listener);
  }

  private synchronized void fireStateChanged() {
    final ChangeEvent event = new ChangeEvent(this);
    CollectionUtilities.forEachModifiable(listeners, new IBlock() {

      @Override
      public void execute(Object obj) {
        ((ChangeListener) obj).stateChanged(event);
      }
    });
  }

  protected final boolean isInputValid() {
    return inputValid;
  }
}
