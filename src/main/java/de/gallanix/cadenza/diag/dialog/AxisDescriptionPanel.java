/*
 * Builds a Swing panel that edits one axis's properties: description text, its visibility and
 * rotation, annotation rotation, font, and for date X axes a date format. Each control starts from
 * the current property value, where it takes one, and writes every change straight back to the
 * properties object through a listener, so there is no separate apply step. The constructor builds
 * the whole layout at once, and getContent returns the finished panel. The panel uses a two-column
 * grid where a label and its control share a row and wider controls span both columns.
 */
package de.gallanix.cadenza.diag.dialog;

import de.gallanix.cadenza.diag.DAxisProperties;
import de.gallanix.cadenza.diag.DRotation;
import de.gallanix.cadenza.diag.DXAxisProperties;
import de.gallanix.cadenza.diag.dialog.selector.BooleanSelector;
import de.gallanix.cadenza.diag.dialog.selector.DateFormatSelector;
import de.gallanix.cadenza.diag.dialog.selector.FontSelector;
import de.gallanix.cadenza.diag.dialog.selector.SelectorListener;
import de.gallanix.cadenza.diag.dialog.selector.TextSelector;
import de.gallanix.cadenza.diag.module.VisualizerChartResources;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.swing.border.TitledPanel;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class AxisDescriptionPanel implements LayoutConstants {

  private final JPanel panel = new JPanel(new GridDialogLayout(2, false));
  /**
   * Edited in place by every control listener below.
   */
  private DAxisProperties properties;

  private TextSelector descriptionText;
  private BooleanSelector descriptionVisible;
  private DateFormatSelector dateFormat;

  public AxisDescriptionPanel(final DAxisProperties properties) {
    this.properties = properties;
    buildContent();
  }

  public JPanel getContent() {
    return panel;
  }

  private void buildContent() {
    // Shared by both adds that should span the two grid columns.
    final GridDialogLayoutData data = new GridDialogLayoutData(GridDialogLayoutData.FILL_HORIZONTAL);
    data.setHorizontalSpan(2);

    panel.add(buildAxisDescriptionPanel(), data);
    // Label and combo box fill one row of the two-column grid, so their add order sets the row's
    // layout.
    panel.add(new JLabel(getText("visualizer.annotationRotation"))); //$NON-NLS-1$
    panel.add(getAnnotationRotationChoice());

    final FontSelector fontSelector = getFontSelector();
    panel.add(fontSelector.getSelectionComponent(), data);

    // Without this row, the date format selector and its DXAxisProperties cast are never reached.
    if (definesDateAxis()) {
      panel.add(new JLabel(getText("visualizer.dateFormat"))); //$NON-NLS-1$
      panel.add(getDateFormatSelector().getComponent());
    }

    panel.setBorder(LayoutUtilities.getDefaultEmptyBorder());
  }

  private boolean definesDateAxis() {
    // ANNOTATION_DATES is the annotation method that makes this an X axis showing dates; only that
    // case gets a date format selector.
    return (definesXAxisProperties()
        && ((DXAxisProperties)properties).getAnnotationMethod() == DXAxisProperties.ANNOTATION_DATES);
  }

  private boolean definesXAxisProperties() {
    return properties instanceof DXAxisProperties;
  }

  /**
   * Groups the description controls in their own two-column grid inside a titled border.
   */
  private JPanel buildAxisDescriptionPanel() {
    final GridDialogLayoutData twoColumnsLayoutData = new GridDialogLayoutData(GridDialogLayoutData.FILL_HORIZONTAL);
    twoColumnsLayoutData.setHorizontalSpan(2);
    JPanel axisPanel = new JPanel(new GridDialogLayout(2, false));
    axisPanel.add(getDescriptionTextSelector().getSelectionComponent(), twoColumnsLayoutData);
    axisPanel.add(getDecriptionVisibleSelector().getSelectionComponent(), twoColumnsLayoutData);
    axisPanel.add(new JLabel(getText("visualizer.descriptionRotation"))); //$NON-NLS-1$
    axisPanel.add(getDescriptionRotationChoice());

    return new TitledPanel(getText("visualizer.description"), axisPanel); //$NON-NLS-1$
  }

  /**
   * Looks up a localized text by key in the shared chart resource bundle; public and static so
   * other dialogs can use it.
   */
  public static String getText(String resourceKey) {
    return VisualizerChartResources.getInstance().getString(resourceKey);
  }

  /**
   * The current rotation is selected before the listener is attached, so setting up the combo box
   * writes nothing back.
   */
  private JComboBox getAnnotationRotationChoice() {
    JComboBox choice = new JComboBox(DRotation.getAll());
    choice.setSelectedItem(properties.getAnnotationRotation());
    choice.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent event) {
        JComboBox source = (JComboBox)event.getSource();
        properties.setAnnotationRotation((DRotation)source.getSelectedItem());
      }
    });
    return choice;
  }

  private JComboBox getDescriptionRotationChoice() {
    JComboBox choice = new JComboBox(DRotation.getAll());
    choice.setSelectedItem(properties.getDescriptionRotation());
    choice.addActionListener(new ActionListener() {

      public void actionPerformed(ActionEvent event) {
        JComboBox source = (JComboBox)event.getSource();
        properties.setDescriptionRotation((DRotation)source.getSelectedItem());
      }
    });
    return choice;
  }

  /**
   * Each call makes a new selector and overwrites the field the listener reads, so
   * buildAxisDescriptionPanel calls it once.
   */
  private TextSelector getDescriptionTextSelector() {
    descriptionText = new TextSelector(properties.getDescription());
    descriptionText.addSelectorListener(new SelectorListener() {
      public void selectorChanged() {
        properties.setDescription(descriptionText.getText());
      }
    });
    return descriptionText;
  }

  /**
   * The final local is captured by the listener, which copies the chosen font into the properties.
   */
  private FontSelector getFontSelector() {
    final FontSelector font = new FontSelector(properties.getFont());
    font.addSelectorListener(new SelectorListener() {
      public void selectorChanged() {
        properties.setFont(font.getFont());
      }
    });
    return font;
  }

  private BooleanSelector getDecriptionVisibleSelector() {
    descriptionVisible = new BooleanSelector(getText("visualizer.descriptionVisible"), //$NON-NLS-1$
        properties.isDescriptionVisible());
    descriptionVisible.addSelectorListener(new SelectorListener() {
      public void selectorChanged() {
        properties.setDescriptionVisible(descriptionVisible.getValue());
      }
    });
    return descriptionVisible;
  }

  /**
   * Only reached when definesDateAxis returned true, which is what lets the listener cast
   * properties to DXAxisProperties.
   */
  private DateFormatSelector getDateFormatSelector() {
    dateFormat = new DateFormatSelector();
    // Unlike the other selectors, this one is created without the axis's current time format.
    dateFormat.addSelectorListener(new SelectorListener() {

      public void selectorChanged() {
        ((DXAxisProperties)properties).setTimeFormat(dateFormat.getSelectedFormat());
      }
    });
    return dateFormat;
  }

}
