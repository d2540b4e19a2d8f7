/*
 * Places a lower and an upper boundary panel in one grid panel and links an IntervalSelectionModel
 * to two IntervalBoundaryModels, one per boundary. Each boundary model's change listener copies
 * its selection, value and validity into the selection model. The selection model's listener
 * copies the active flags and values back into both boundary models. Both boundary models take
 * their value type from the configuration and their format from the selection model.
 */
package de.gallanix.cadenza.pro.view.interval;

import de.gallanix.cadenza.core.interval.IntervalBoundaryModel;
import de.gallanix.cadenza.core.interval.IntervalValueType;

import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class IntervalSelectionComponent {

  private final IntervalSelectionModel model;
  private final JComponent content;
  private final IntervalBoundaryModel lowerBoundaryModel;
  private final IntervalBoundaryPanel lowerBoundaryPanel;
  private final IntervalBoundaryModel upperBoundaryModel;
  private final IntervalBoundaryPanel upperBoundaryPanel;

  /**
   * Uses the default configuration, which labels the boundaries "Minimum:" and "Maximum:".
   */
  public IntervalSelectionComponent(
      final IntervalSelectionModel intervalSelectionModel,
      final IntervalValueType intervalType) {
    this(intervalSelectionModel, new DefaultIntervalSelectionConfiguration(intervalType));
  }

  public IntervalSelectionComponent(
      final IntervalSelectionModel model,
      final IIntervalSelectionConfiguration configuration) {
    super();
    this.model = model;

    final JPanel panel = new JPanel(new GridDialogLayout(2, true));
    lowerBoundaryModel = createBoundaryModel(configuration);
    lowerBoundaryModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        model.setLowerBoundaryActive(lowerBoundaryModel.isSelected());
        // The value is copied even when it is invalid, and the validity flag set next lets readers
        // of the selection model tell the two cases apart.
        model.setLowerBoundary(lowerBoundaryModel.getValue());
        model.setLowerBoundaryValid(lowerBoundaryModel.isValueValid());
      }
    });
    lowerBoundaryPanel = new IntervalBoundaryPanel(
        lowerBoundaryModel,
        createBoundaryConfiguration(configuration.getLowerBoundaryDescription()));
    panel.add(createBoundaryPanel(lowerBoundaryPanel));
    upperBoundaryModel = createBoundaryModel(configuration);
    upperBoundaryModel.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        model.setUpperBoundaryActive(upperBoundaryModel.isSelected());
        model.setUpperBoundary(upperBoundaryModel.getValue());
        model.setUpperBoundaryValid(upperBoundaryModel.isValueValid());
      }
    });
    upperBoundaryPanel = new IntervalBoundaryPanel(
        upperBoundaryModel,
        createBoundaryConfiguration(configuration.getUpperBoundaryDescription()));
    panel.add(createBoundaryPanel(upperBoundaryPanel));
    // Only the active flags and the values flow back into the boundary models; the validity flags
    // are not copied back.
    model.addChangeListener(new IChangeListener() {
      @Override
      public void stateChanged() {
        lowerBoundaryModel.setSelected(model.isLowerBoundaryActive());
        lowerBoundaryModel.setValue(model.getLowerBoundary());
        upperBoundaryModel.setSelected(model.isUpperBoundaryActive());
        upperBoundaryModel.setValue(model.getUpperBoundary());
      }
    });
    content = panel;
  }

  /**
   * Every boundary gets an editable date field 12 columns wide. IntervalBoundaryPanel reads these
   * settings only when building a date-typed field, so numeric boundaries ignore them.
   */
  private IIntervalBoundaryConfiguration createBoundaryConfiguration(final String boundaryDescription) {
    return new IIntervalBoundaryConfiguration() {
      @Override
      public boolean isDateEditable() {
        return true;
      }

      @Override
      public String getTitle() {
        return boundaryDescription;
      }

      @Override
      public int getDateFieldLength() {
        return 12;
      }
    };
  }

  /**
   * This reads the model field, so it must run after that field is assigned in the constructor.
   */
  private IntervalBoundaryModel createBoundaryModel(final IIntervalSelectionConfiguration configuration) {
    return new IntervalBoundaryModel(configuration.getIntervalType(), model.getFormat());
  }

  /**
   * Only the check box and the value field are placed in this layout; the inclusive/exclusive
   * combo box is not added.
   */
  private JPanel createBoundaryPanel(final IntervalBoundaryPanel intervalBoundaryPanel) {

    final JPanel boundaryPanel = new JPanel(new GridDialogLayout(2, false));
    boundaryPanel.add(intervalBoundaryPanel.getBoundActiveComponent());
    boundaryPanel.add(intervalBoundaryPanel.getValueComponent(), GridDialogLayoutData.FILL_HORIZONTAL);
    return boundaryPanel;
  }

  public JComponent getContent() {
    return content;
  }

  /**
   * The value field and combo box of each panel are also governed by that boundary's selection.
   */
  public void setEnabled(final boolean enabled) {
    lowerBoundaryPanel.setEnabled(enabled);
    upperBoundaryPanel.setEnabled(enabled);
  }
}
