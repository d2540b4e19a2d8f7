/*
 * Builds a Swing panel that edits a DLegendProperties object. layoutConfigurationPanel lays out
 * colour buttons, visible and opaque check boxes, a position chooser, an orientation combo box and
 * a font chooser on a grid. Each control's listener writes its new value straight into the object
 * held in the properties field. setProperties swaps in the object to edit and copies its values
 * into the controls. setProperties must run before the user changes any control, since every
 * listener dereferences that field; the no-argument constructor leaves it null.
 */
package de.gallanix.cadenza.diag.dialog;

import de.gallanix.cadenza.diag.DLegendProperties;
import de.gallanix.cadenza.diag.DOrientation;
import de.gallanix.cadenza.diag.dialog.mapcharts.GridDialogLayoutUtilities;
import de.gallanix.cadenza.diag.dialog.selector.BooleanSelector;
import de.gallanix.cadenza.diag.dialog.selector.ColorSelector;
import de.gallanix.cadenza.diag.dialog.selector.FontSelector;
import de.gallanix.cadenza.diag.dialog.selector.PositionSelector;
import de.gallanix.cadenza.diag.dialog.selector.SelectorListener;
import de.gallanix.lib.gui.layout.LayoutUtilities;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.swing.layout.grid.EndOfLineMarkerComponent;
import net.gallanix.commons.swing.layout.grid.GridAlignment;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class LegendPanel extends PropertyControlPanel {

  /**
   * Each listener reads this field when it fires rather than capturing it when created, so after
   * setProperties the same controls edit the new object.
   */
  private DLegendProperties properties;

  private ColorSelector backgroundColor;
  private ColorSelector foregroundColor;
  private BooleanSelector visible;
  private BooleanSelector opaque;
  private PositionSelector position;
  private JComboBox orientation;
  private FontSelector fontSelector;

  public LegendPanel() {
    this(null);
  }

  public LegendPanel(DLegendProperties properties) {
    // getText is called inside the super(...) argument, where Java allows no instance call, so it
    // has to be static.
    super(getText(Language.LEGEND));

    addComponent(layoutConfigurationPanel());

    // This runs only after the controls exist, because setProperties pushes a value into every one
    // of them. Passing null skips this and leaves the controls at their starting values.
    if (properties != null) {
      setProperties(properties);
    }
  }

  public void setProperties(DLegendProperties properties) {
    // The field is assigned before the controls are updated. Any listener fired by the setters
    // below then writes into this object rather than into the old one or null;
    // JComboBox.setSelectedItem, for example, raises an ActionEvent.
    this.properties = properties;
    fontSelector.setFont(properties.getFont());
    orientation.setSelectedItem(properties.getOrientation());
    position.setSelectedPosition(properties.getPosition());
    opaque.setBoolean(properties.isOpaque());
    visible.setBoolean(properties.isVisible());
    backgroundColor.setColor(properties.getBackgroundColor());
    foregroundColor.setColor(properties.getForegroundColor());
  }

  protected JComponent layoutConfigurationPanel() {
    // The 3 here matches the span of 3 given to the font selector at the bottom, so that selector
    // covers a whole row.
    JPanel panel = new JPanel(new GridDialogLayout(3, false));
    panel.setBorder(LayoutUtilities.createEmptyComponentBorder());

    backgroundColor = getBackgroundColorSelector();
    panel.add(new JLabel(getText(Language.BACKGROUND_COLOR)));
    panel.add(backgroundColor.getColorButton());

    visible = getVisibleSelector();
    // The visible check box is the third cell of the first row. It is right-aligned and grabs the
    // spare width, so any extra space goes to its cell and the box sits at the right edge.
    GridDialogLayoutData rightExpandData = new GridDialogLayoutData(GridDialogLayoutData.RIGHT);
    rightExpandData.setGrabExcessHorizontalSpace(true);
    panel.add(visible.getSelectionComponent(), rightExpandData);

    foregroundColor = getForegroundColorSelector();
    panel.add(new JLabel(getText(Language.FOREGROUND_COLOR)));
    panel.add(foregroundColor.getColorButton());

    // Marker components follow each row that fills fewer than three cells: foreground colour (two
    // cells), opaque (one), and position and orientation (two each).
    panel.add(new EndOfLineMarkerComponent());

    opaque = getOpaqueSelector();
    panel.add(opaque.getSelectionComponent());

    panel.add(new EndOfLineMarkerComponent());
    // One layout-data object is shared by position and orientation. Each fills its cell across but
    // takes no spare width, so both end up as wide as their column.
    GridDialogLayoutData horizontalFillWithoutGrab = new GridDialogLayoutData();
    horizontalFillWithoutGrab.setGrabExcessHorizontalSpace(false);
    horizontalFillWithoutGrab.setHorizontalAlignment(GridAlignment.FILL);

    panel.add(new JLabel(getText(Language.POSITION)));
    position = getPositionSelector();
    panel.add(position.getSelectionComponent(), horizontalFillWithoutGrab);
    panel.add(new EndOfLineMarkerComponent());

    panel.add(new JLabel(getText(Language.ORIENTATION)));
    orientation = getOrientationSelector();
    panel.add(orientation, horizontalFillWithoutGrab);
    panel.add(new EndOfLineMarkerComponent());

    fontSelector = getFontSelector();
    panel.add(fontSelector.getSelectionComponent(),
        GridDialogLayoutUtilities.createHorizontalSpanData(
            GridDialogLayoutData.FILL_HORIZONTAL, 3));

    return panel;
  }

  private FontSelector getFontSelector() {
    // The selector is created with null; setProperties later supplies the real font.
    final FontSelector selector = new FontSelector(null);
    selector.addSelectorListener(new SelectorListener() {

      public void selectorChanged() {
        properties.setFont(selector.getFont());
      }
    });
    return selector;
  }

  private JComboBox getOrientationSelector() {
    // Items come from DOrientation.getAll(), so the cast in the listener holds only as long as the
    // box is filled from there alone.
    final JComboBox selector = new JComboBox(DOrientation.getAll());
    selector.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent e) {
        properties.setOrientation((DOrientation) selector.getSelectedItem());
      }
    });
    return selector;
  }

  private PositionSelector getPositionSelector() {
    final PositionSelector selector = new PositionSelector();
    selector.addSelectorListener(new SelectorListener() {

      public void selectorChanged() {
        properties.setPosition(selector.getSelectedPosition());
      }
    });
    return selector;
  }

  private BooleanSelector getOpaqueSelector() {
    // The check box starts unchecked, and setProperties later sets the stored value. The listener
    // copies each change into properties.
    final BooleanSelector selector = new BooleanSelector(getText(Language.OPAQUE), false);
    selector.addSelectorListener(new SelectorListener() {

      public void selectorChanged() {
        properties.setOpaque(selector.getValue());
      }
    });
    return selector;
  }

  private BooleanSelector getVisibleSelector() {
    // Same pattern as the opaque selector: it starts false and is overwritten by setProperties.
    final BooleanSelector selector = new BooleanSelector(getText(Language.VISIBLE), false);
    selector.addSelectorListener(new SelectorListener() {

      public void selectorChanged() {
        properties.setVisible(selector.getValue());
      }
    });
    return selector;
  }

  private ColorSelector getBackgroundColorSelector() {
    final ColorSelector selector = new ColorSelector();
    selector.addSelectorListener(new SelectorListener() {

      public void selectorChanged() {
        properties.setBackgroundColor(selector.getColor());
      }
    });
    return selector;
  }

  private ColorSelector getForegroundColorSelector() {
    final ColorSelector selector = new ColorSelector();
    selector.addSelectorListener(new SelectorListener() {

      public void selectorChanged() {
        properties.setForegroundColor(selector.getColor());
      }
    });
    return selector;
  }
}
