/*
 * Base for the axis scale panels, building a titled box with an interval selection area and a
 * "logarithmic" check box. The numeric interval model is created here; subclasses decide, through
 * createIntervalSelectionComponent, how that interval editor is wrapped for display. Changes to
 * the check box and the interval model are registered as input changes with the superclass.
 * Subclasses load and save through the shared helpers and read or write the numeric bounds with
 * setVisibleNumberInterval, getMinimum and getMaximum.
 */
package de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.scale;

import de.gallanix.cadenza.core.interval.IntervalValueType;
import de.gallanix.cadenza.pro.view.interval.IntervalSelectionComponent;
import de.gallanix.cadenza.pro.view.interval.IntervalSelectionModel;
import de.gallanix.cadenza.visualizer.chart.generation.model.template.dataset.AbstractAxisSettings;
import de.gallanix.cadenza.visualizer.chart.generation.wizard.pages.chartoptions.axis.AbstractAxisOptionsPanel;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.swing.border.TitledPanel;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public abstract class AbstractAxisScaleOptionsPanel extends AbstractAxisOptionsPanel {

  private final JComponent content;
  private final JCheckBox logarithmicCheckBox = new JCheckBox("logarithmisch"); //$NON-NLS-1$
  private final IntervalSelectionModel intervalSelectionModel;
  private final IntervalSelectionComponent intervalSelectionComponent;

  /**
   * createIntervalSelectionComponent is called here, before any subclass constructor body or field
   * initializer has run. A subclass may assign its own fields in that call only if those fields
   * have no initializers, because initializers would overwrite them after this constructor
   * returns.
   */
  public AbstractAxisScaleOptionsPanel(String panelTitle) {
    addInputChangedActionListener(logarithmicCheckBox);
    int columnCount = 3;
    final JPanel panel = new JPanel(new GridDialogLayout(columnCount, false, LayoutUtilities
        .getComponentSpacing(), 1));
    intervalSelectionModel = new IntervalSelectionModel();
    intervalSelectionComponent = new IntervalSelectionComponent(intervalSelectionModel, IntervalValueType.DOUBLE);
    addInputChangedListener(intervalSelectionModel);
    // The same layout data is used for both rows, so each spans all three grid columns.
    final GridDialogLayoutData allColumnsData = createHorizontallySpannedLayoutData(columnCount);
    panel.add(createIntervalSelectionComponent(intervalSelectionComponent), allColumnsData);
    panel.add(logarithmicCheckBox, allColumnsData);
    content = new TitledPanel(panelTitle, panel);
  }

  /**
   * Called once from the constructor; the returned component fills the first row of the grid.
   */
  protected abstract JComponent createIntervalSelectionComponent(IntervalSelectionComponent doubleIntervalSelectionComponent);

  public final JComponent getContent() {
    return content;
  }

  /**
   * The logarithmic flag is always restored from the settings, but the check box can only be
   * changed when numeric is true.
   */
  protected final void initializeCommonFromData(AbstractAxisSettings axisSettings, boolean numeric) {
    logarithmicCheckBox.setSelected(axisSettings.isLogarithmic());
    logarithmicCheckBox.setEnabled(numeric);
    updateEnabled();
  }

  /**
   * Hook called after the common initialization; it does nothing in this class.
   */
  @Override
  protected void updateEnabled() {
    // nothing
  }

  protected final void saveCommonDataToModel(AbstractAxisSettings axisSettings) {
    axisSettings.setLogarithmic(logarithmicCheckBox.isSelected());
  }

  public IntervalSelectionModel getNumberIntervalSelectionModel() {
    return intervalSelectionModel;
  }

  public IntervalSelectionComponent getNumberIntervalSelectionComponent() {
    return intervalSelectionComponent;
  }

  /**
   * A null bound switches that boundary off and leaves its stored value untouched; otherwise the
   * value is converted to a Double. For example, (null, 10) gives an inactive lower bound and an
   * active upper bound of 10.0.
   */
  protected void setVisibleNumberInterval(Number minimum, Number maximum) {
    if (minimum == null) {
      intervalSelectionModel.setLowerBoundaryActive(false);
    }
    else {
      intervalSelectionModel.setLowerBoundaryActive(true);
      intervalSelectionModel.setLowerBoundary(new Double(minimum.doubleValue()));
    }
    if (maximum == null) {
      intervalSelectionModel.setUpperBoundaryActive(false);
    }
    else {
      intervalSelectionModel.setUpperBoundaryActive(true);
      intervalSelectionModel.setUpperBoundary(new Double(maximum.doubleValue()));
    }
  }

  /**
   * Returns null when the lower boundary is switched off, whatever value the model still holds;
   * getMaximum follows the same rule for the upper boundary.
   */
  protected Number getMinimum() {
    if (intervalSelectionModel.isLowerBoundaryActive()) {
      return (Number)intervalSelectionModel.getLowerBoundary();
    }
    return null;
  }

  protected Number getMaximum() {
    if (intervalSelectionModel.isUpperBoundaryActive()) {
      return (Number)intervalSelectionModel.getUpperBoundary();
    }
    return null;
  }
}
