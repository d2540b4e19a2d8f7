/*
 * Builds a tabbed Swing dialog that edits one axis-properties object in place. Each control is
 * seeded from the current property value and gets a listener that writes every change straight
 * back, so getProperties returns the same instance that was passed in, already updated. createFor
 * picks a Frame or Dialog owner, and the constructors reject x-axis properties with an undefined
 * annotation method. init stores the map-chart flag and the properties before any tab is built,
 * because every builder reads them. Whether the properties belong to an x- or y-axis, and the
 * x-axis annotation method, decide which tabs and rows appear.
 */
package de.gallanix.cadenza.diag.dialog;

import de.gallanix.cadenza.diag.DAxisProperties;
import de.gallanix.cadenza.diag.DLineStyle;
import de.gallanix.cadenza.diag.DPlacement;
import de.gallanix.cadenza.diag.DXAxis;
import de.gallanix.cadenza.diag.DXAxisProperties;
import de.gallanix.cadenza.diag.DYAxisProperties;
import de.gallanix.cadenza.diag.dialog.selector.AutomatedDateSelector;
import de.gallanix.cadenza.diag.dialog.selector.AutomatedDoubleSelector;
import de.gallanix.cadenza.diag.dialog.selector.BooleanSelector;
import de.gallanix.cadenza.diag.dialog.selector.PlacementSelector;
import de.gallanix.cadenza.diag.dialog.selector.SelectorListener;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import net.gallanix.commons.swing.color.widgets.ColorChooserButton;
import net.gallanix.commons.swing.color.widgets.ColorModel;
import net.gallanix.commons.swing.color.widgets.DefaultColorChooserConfiguration;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;
import net.gallanix.commons.swing.util.GuiUtilities;

/**
 * The AxisPropertyDialog provides tabbed views in which you may
 * configure all axis properties of a chart.
 */
public class AxisPropertyDialog extends StandardDialog {

  /**
   * The object every control edits; it is assigned once in init and the listeners call its setters
   * directly rather than working on a separate object.
   */
  private DAxisProperties properties;
  /**
   * These selector fields hold the most recently built selectors so their anonymous listeners can
   * read the value back; each call of the matching getter replaces the field.
   */
  private AutomatedDoubleSelector minimum,
      maximum;
  private BooleanSelector visible, logarithmic;
  private AutomatedDoubleSelector tickSpacing,
      numSpacing;
  /**
   * When true, the description tab is left out of the tabbed pane.
   */
  private boolean isMapChart;

  /**
   * Resolves the window that contains the component and uses it as the owner; if it is neither a
   * Frame nor a Dialog, a new JFrame becomes the owner, so a dialog is always returned. Throws
   * IllegalArgumentException for x-axis properties whose annotation method is undefined.
   */
  public static AxisPropertyDialog createFor(Component component, String axisTitle, DAxisProperties properties, boolean isMapChart) {
    Window window = GuiUtilities.getWindowForComponent(component);
    if (window instanceof Frame) {
      return new AxisPropertyDialog((Frame) window, axisTitle, properties, isMapChart);
    }
    if (window instanceof Dialog) {
      return new AxisPropertyDialog((Dialog) window, axisTitle, properties, isMapChart);
    }
    return new AxisPropertyDialog(new JFrame(), axisTitle, properties, isMapChart);
  }

  /**
   * Constructor for a new AxisPropertyDialog. Use createFor() factory
   * methods to retrieve the most appropriate dialog implementation.
   */
  private AxisPropertyDialog(Frame frame, String axisTitle, DAxisProperties properties, boolean isMapChart) {
    super(frame);
    // Validation runs before init, so invalid properties fail before any component is built.
    ensureLegalProperties(properties);
    init(axisTitle, properties, isMapChart);
  }

  /**
   * Constructor for a new AxisPropertyDialog. Use createFor() factory
   * methods to retrieve the most appropriate dialog implementation.
   */
  private AxisPropertyDialog(Dialog dialog, String axisTitle, DAxisProperties properties, boolean isMapChart) {
    super(dialog);
    ensureLegalProperties(properties);
    init(axisTitle, properties, isMapChart);
  }

  /**
   * isMapChart and properties must be assigned before buildContentPanel runs, because the tab and
   * row builders read both fields.
   */
  private void init(String axisTitle, DAxisProperties properties, boolean isMapChart) {
    this.isMapChart = isMapChart;
    setTitle(getText("visualizer.editAxisTitle") + " " + axisTitle);
    this.properties = properties;
    addContentPanel(buildContentPanel());
  }

  /**
   * Rejects x-axis properties whose annotation method is ANNOTATION_UNDEFINED; y-axis properties
   * pass unchecked.
   */
  private void ensureLegalProperties(DAxisProperties properties) {
    if (properties instanceof DXAxisProperties) {
      DXAxisProperties xAxisProperties = (DXAxisProperties) properties;
      if (xAxisProperties.getAnnotationMethod() == DXAxis.ANNOTATION_UNDEFINED) {
        throw new IllegalArgumentException("Annotation type "
            + "for x-Axis properties must be defined.");
      }
    }
  }

  /**
   * Returns the axis properties that have been created or altered with this
   * dialog.
   */
  public DAxisProperties getProperties() {
    return properties;
  }

  /**
   * The basic tab is always added and the description tab is skipped for map charts. The values
   * tab appears for every y-axis and for an x-axis annotated with values or dates, so an x-axis
   * with any other annotation method gets no values tab.
   */
  private Component buildContentPanel() {
    JTabbedPane pane = new JTabbedPane();
    pane.add(getText("visualizer.axisBasicTab"), buildBasicAxisPropertiesPanel());
    if (!this.isMapChart) {
      pane.add(getText("visualizer.axisDescriptionTab"),
          new AxisDescriptionPanel(properties).getContent());
    }
    if (definesDateAxis() || definesDoubleAxis()) {
      pane.add(getText("visualizer.axisValuesTab"), createValuesPanel());
    }

    return pane;
  }

  private JPanel buildBasicAxisPropertiesPanel() {
    // Two-column grid with right-aligned labels in the first column and editors in the second;
    // checkbox-style selectors span both columns.
    JPanel panel = new JPanel(new GridDialogLayout(2, false));
    panel.setBorder(LayoutUtilities.getDefaultEmptyBorder());

    GridDialogLayoutData twoColumnsLayoutData = new GridDialogLayoutData();
    twoColumnsLayoutData.setHorizontalSpan(2);

    panel.add(getVisibleSelector().getSelectionComponent(), twoColumnsLayoutData);

    panel.add(new JLabel(getText("visualizer.placement")), GridDialogLayoutData.RIGHT);
    panel.add(getPlacementSelector().getSelectionComponent());

    panel.add(new JLabel(getText("visualizer.color")), GridDialogLayoutData.RIGHT);
    panel.add(createColorChooserButton().getContent());

    panel.add(new JLabel(getText("visualizer.gridLineStyle")), GridDialogLayoutData.RIGHT);
    panel.add(getGridLineStyleSelector());

    panel.add(getGridSelector().getSelectionComponent(), twoColumnsLayoutData);
    // Logarithmic scaling is offered for every y-axis, but for an x-axis only when its annotation
    // method is ANNOTATION_VALUES, the numeric case.
    if (definesYAxisProperties()
        || (definesXAxisProperties()
          && ((DXAxisProperties) properties).getAnnotationMethod() == DXAxisProperties.ANNOTATION_VALUES)) {
      panel.add(getLogarithmicSelector().getSelectionComponent(), twoColumnsLayoutData);
    }

    return panel;
  }

  /**
   * Adds minimum, maximum, tick-spacing and number-spacing rows for a numeric axis, or minimum and
   * maximum date rows for a date axis. The maximum rows are chosen with else-if, so at most one
   * maximum row is added.
   */
  private JPanel createValuesPanel() {
    JPanel panel = new JPanel(new GridDialogLayout(2, false));
    panel.setBorder(LayoutUtilities.getDefaultEmptyBorder());
    if (definesDoubleAxis()) {
      panel.add(new JLabel(getText("visualizer.minimum")), GridDialogLayoutData.RIGHT);
      panel.add(getMinimumSelector().getComponent(), GridDialogLayoutData.FILL_HORIZONTAL);
    }
    if (definesDateAxis()) {
      panel.add(new JLabel(getText("visualizer.minimum")), GridDialogLayoutData.RIGHT);
      panel.add(getMinimumDateSelector().getComponent(), GridDialogLayoutData.FILL_HORIZONTAL);
    }

    if (definesDoubleAxis()) {
      panel.add(new JLabel(getText("visualizer.maximum")), GridDialogLayoutData.RIGHT);
      panel.add(getMaximumSelector().getComponent(), GridDialogLayoutData.FILL_HORIZONTAL);
    }
    else if (definesDateAxis()) {
      panel.add(new JLabel(getText("visualizer.maximum")), GridDialogLayoutData.RIGHT);
      panel.add(getMaximumDateSelector().getComponent(), GridDialogLayoutData.FILL_HORIZONTAL);
    }
    if (definesDoubleAxis()) {
      panel.add(new JLabel(getText("visualizer.tickSpacing")), GridDialogLayoutData.RIGHT);
      panel.add(getTickSpacingSelector().getComponent(), GridDialogLayoutData.FILL_HORIZONTAL);
    }

    if (definesDoubleAxis()) {
      panel.add(new JLabel(getText("visualizer.numSpacing")), GridDialogLayoutData.RIGHT);
      panel.add(getNumSpacingSelector().getComponent(), GridDialogLayoutData.FILL_HORIZONTAL);
    }

    return panel;
  }

  /**
   * Every y-axis counts as numeric. The cast is reached only for x-axis properties, because the
   * y-axis check short-circuits first.
   */
  private boolean definesDoubleAxis() {
    return definesYAxisProperties()
        || ((DXAxisProperties) properties).getAnnotationMethod() == DXAxisProperties.ANNOTATION_VALUES;
  }

  private boolean definesDateAxis() {
    return definesXAxisProperties()
        && ((DXAxisProperties) properties).getAnnotationMethod() == DXAxisProperties.ANNOTATION_DATES;
  }

  /**
   * Preselects the stored grid line style among DLineStyle.getAll() and writes the selected style
   * back on every action event.
   */
  private JComboBox getGridLineStyleSelector() {
    JComboBox choice = new JComboBox(DLineStyle.getAll());
    choice.setSelectedItem(properties.getGridLineStyle());
    choice.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent event) {
        JComboBox source = (JComboBox) event.getSource();
        properties.setGridLineStyle((DLineStyle) source.getSelectedItem());
      }
    });
    return choice;
  }

  /**
   * Stores the selector in the visible field, which the listener reads to get the checked state.
   */
  private BooleanSelector getVisibleSelector() {
    visible = new BooleanSelector(getText("visualizer.visible"), properties.isVisible());
    visible.addSelectorListener(new SelectorListener() {
      @Override
            public void selectorChanged() {
        AxisPropertyDialog.this.properties.setVisible(visible.getValue());
      }
    });
    return visible;
  }

  private BooleanSelector getGridSelector() {
    final BooleanSelector grid = new BooleanSelector(getText("visualizer.showGrid"),
                                     properties.isGridVisible());
    grid.addSelectorListener(new SelectorListener() {
      @Override
      public void selectorChanged() {
        properties.setGridVisible(grid.getValue());
      }
    });
    return grid;
  }

  /**
   * Colour changes reach the properties through the ColorModel's change listener, not through the
   * button itself.
   */
  private ColorChooserButton createColorChooserButton() {
    final ColorModel model = new ColorModel(properties.getColor());
    model.addChangeListener(new ChangeListener() {
      @Override
      public void stateChanged(ChangeEvent e) {
          properties.setColor(model.getColor());
      }
    });
    return new ColorChooserButton(model, new DefaultColorChooserConfiguration(true));
  }

  private BooleanSelector getLogarithmicSelector() {
    logarithmic = new BooleanSelector(getText("visualizer.logarithmic"),
                                      properties.isLogarithmic());
    logarithmic.addSelectorListener(new SelectorListener() {
      @Override
            public void selectorChanged() {
        properties.setLogarithmic(logarithmic.getValue());
      }
    });
    return logarithmic;
  }

  /**
   * The second argument is true when no tick spacing has been specified, which puts the selector
   * in its automatic state; each change writes the selector value back.
   */
  private AutomatedDoubleSelector getTickSpacingSelector() {
    tickSpacing = new AutomatedDoubleSelector(properties.getTickSpacing(),
                                              !properties.tickSpacingSpecified());
    tickSpacing.addSelectorListener(new SelectorListener() {
      @Override
      public void selectorChanged() {
        properties.setTickSpacing(tickSpacing.getValue());
      }
    });
    return tickSpacing;
  }

  /**
   * Same pattern as the tick-spacing selector, applied to the number spacing.
   */
  private AutomatedDoubleSelector getNumSpacingSelector() {
    numSpacing = new AutomatedDoubleSelector(properties.getNumSpacing(),
                                             !properties.numSpacingSpecified());
    numSpacing.addSelectorListener(new SelectorListener() {
      @Override
      public void selectorChanged() {
        properties.setNumSpacing(numSpacing.getValue());
      }
    });
    return numSpacing;
  }

  /**
   * For a y-axis the above and below entries are removed, and for an x-axis the left and right
   * entries, so only the placements that fit the axis orientation can be chosen.
   */
  private PlacementSelector getPlacementSelector() {
    final PlacementSelector selector = new PlacementSelector(properties.getPlacement());
    if (definesYAxisProperties()) {
      selector.getSelectionComponent().removeItem(DPlacement.PLACEMENT_ABOVE);
      selector.getSelectionComponent().removeItem(DPlacement.PLACEMENT_BELOW);
    } else {
      selector.getSelectionComponent().removeItem(DPlacement.PLACEMENT_LEFT);
      selector.getSelectionComponent().removeItem(DPlacement.PLACEMENT_RIGHT);
    }

    selector.addSelectorListener(new SelectorListener() {
      @Override
            public void selectorChanged() {
        properties.setPlacement(selector.getSelectedPlacement());
      }
    });

    return selector;
  }

  private AutomatedDoubleSelector getMinimumSelector() {
    // For a y-axis the minimum is a primitive double, and minSpecified decides whether the
    // selector starts in its automatic state.
    if (definesYAxisProperties()) {
      final DYAxisProperties thisProperties = (DYAxisProperties) properties;
      minimum = new AutomatedDoubleSelector(thisProperties.getMin(),
                                            !thisProperties.minSpecified());
      minimum.addSelectorListener(new SelectorListener() {
        @Override
              public void selectorChanged() {
          thisProperties.setMin(minimum.getValue());
        }
      });
      return minimum;
    }

    final DXAxisProperties thisProperties = (DXAxisProperties) properties;
    // NaN stands for an unspecified minimum. It seeds the selector when none is set, and the
    // listener turns a NaN value back into null, so an unset minimum round-trips as null, then
    // NaN, then null; a value of 5 is stored as the Double 5.0.
    double initValue = Double.NaN;
    if (thisProperties.isMinimumNumberSpecified()) {
      initValue = thisProperties.getMinimumNumber().doubleValue();
    }
    minimum = new AutomatedDoubleSelector(initValue, !thisProperties.isMinimumNumberSpecified());
    minimum.addSelectorListener(new SelectorListener() {
      @Override
              public void selectorChanged() {
        thisProperties.setMinimumNumber(Double.isNaN(minimum.getValue()) ? null
                                        : new Double(minimum.getValue()));
      }
    });
    return minimum;
  }

  /**
   * Mirrors getMinimumSelector for the upper bound, with the same NaN-for-null mapping on the
   * x-axis branch.
   */
  private AutomatedDoubleSelector getMaximumSelector() {
    if (definesYAxisProperties()) {
      final DYAxisProperties thisProperties = (DYAxisProperties) properties;
      maximum = new AutomatedDoubleSelector(thisProperties.getMax(),
                                            !thisProperties.maxSpecified());
      maximum.addSelectorListener(new SelectorListener() {
        @Override
              public void selectorChanged() {
          thisProperties.setMax(maximum.getValue());
        }
      });
      return maximum;
    }

    final DXAxisProperties thisProperties = (DXAxisProperties) properties;
    double initValue = Double.NaN;
    if (thisProperties.isMaximumNumberSpecified()) {
      initValue = thisProperties.getMaximumNumber().doubleValue();
    }
    maximum = new AutomatedDoubleSelector(initValue, !thisProperties.isMaximumNumberSpecified());
    maximum.addSelectorListener(new SelectorListener() {
      @Override
              public void selectorChanged() {
        thisProperties.setMaximumNumber(Double.isNaN(maximum.getValue()) ? null
                                        : new Double(maximum.getValue()));
      }
    });
    return maximum;
  }

  /**
   * Seeded with the stored maximum date, and each selected date is written back. Unlike the
   * numeric selectors, this selector is not kept in a field.
   */
  private AutomatedDateSelector getMaximumDateSelector() {
    final DXAxisProperties thisProperties = (DXAxisProperties) properties;

    final AutomatedDateSelector selector = new AutomatedDateSelector(
        thisProperties.getMaximumDate());
    selector.addSelectorListener(new SelectorListener() {
      @Override
      public void selectorChanged() {
        thisProperties.setMaximumDate(selector.getSelectedDate());
      }
    });
    return selector;
  }

  /**
   * Same as getMaximumDateSelector, applied to the minimum date.
   */
  private AutomatedDateSelector getMinimumDateSelector() {
    final DXAxisProperties thisProperties = (DXAxisProperties) properties;

    final AutomatedDateSelector selector = new AutomatedDateSelector(
        thisProperties.getMinimumDate());
    selector.addSelectorListener(new SelectorListener() {
      @Override
      public void selectorChanged() {
        thisProperties.setMinimumDate(selector.getSelectedDate());
      }
    });
    return selector;
  }

  private boolean definesXAxisProperties() {
    return (properties instanceof DXAxisProperties);
  }

  /**
   * Any properties object that is not a DXAxisProperties is treated as y-axis properties.
   */
  private boolean definesYAxisProperties() {
    return !definesXAxisProperties();
  }

}
