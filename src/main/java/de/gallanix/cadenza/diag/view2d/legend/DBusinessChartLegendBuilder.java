/*
 * Collects legend items into groups through startGroup and addItem, then turns them into Swing
 * components. Calls must come in order: startGroup before any addItem, items go to the most
 * recently started group, and createComponent runs once all groups are filled. The orientation in
 * the legend properties picks the layout: vertical gives each group its own column, with an
 * optional header above a two-column icon/text grid; horizontal stacks the groups as rows, each a
 * single line of icon/text pairs. All labels take their font and foreground color from the legend
 * properties.
 */
package de.gallanix.cadenza.diag.view2d.legend;

import de.gallanix.cadenza.diag.DLegendProperties;
import de.gallanix.cadenza.diag.DOrientation;
import de.gallanix.cadenza.diag.IOrientationVisitor;
import de.gallanix.cadenza.diag.view2d.legend.icons.ChartLegendIconFactory;
import de.gallanix.lib.basics.StringUtilities;
import de.gallanix.lib.gui.label.NoneClippingLabel;

import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.grid.GridAlignment;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public class DBusinessChartLegendBuilder {

  /**
   * Groups in the order they were started; each becomes a column in the vertical layout or a row
   * in the horizontal one.
   */
  private List groups = new ArrayList();
  /**
   * Null until the first startGroup, and while null, addItem throws IllegalStateException.
   */
  private ChartLegendGroup currentGroup;
  private final DLegendProperties legendProperties;

  public DBusinessChartLegendBuilder(DLegendProperties legendProperties) {
    Ensure.ensureArgumentNotNull(legendProperties);
    this.legendProperties = legendProperties;
  }

  /**
   * The anonymous visitor stores its result in a one-element array because it cannot assign a
   * local variable of this method.
   */
  public JComponent createComponent() {
    final JComponent[] components = new JComponent[1];
    legendProperties.getOrientation().accept(new IOrientationVisitor() {

      @Override
      public void visitVertical(DOrientation orientation) {
        components[0] = createVerticalComponent();
      }

      @Override
      public void visitHorizontal(DOrientation orientation) {
        components[0] = createHorizontalComponent();
      }
    });
    final JComponent component = components[0];
    // Opacity and background are applied only to this outer component; inner panels are
    // non-opaque, so this background shows through them.
    component.setOpaque(legendProperties.isOpaque());
    component.setBackground(legendProperties.getBackgroundColor());
    return component;
  }

  /**
   * Shows only the first group as a single transparent column, so at least one group must have
   * been started or groups.get(0) throws IndexOutOfBoundsException.
   */
  public JComponent createMapChartLegendComponent() {
    final JComponent component = createVerticalLegendComponent(1);
    component.setOpaque(false);
    return component;
  }

  private JComponent createVerticalComponent() {
    return createVerticalLegendComponent(groups.size());
  }

  /**
   * A count of zero returns an empty panel; otherwise each of the first columnCount groups gets
   * its own column, top-aligned so columns of different heights line up at the top.
   */
  private JComponent createVerticalLegendComponent(int columnCount) {
    if (columnCount == 0) {
      return new JPanel();
    }
    final GridDialogLayout layout = new GridDialogLayout(columnCount, false);
    layout.setHorizontalSpacing(LayoutUtilities.getComponentGroupsSpacing());
    final JPanel panel = new JPanel(layout);

    for (int index = 0; index < columnCount; index++) {
      final ChartLegendGroup group = (ChartLegendGroup) groups.get(index);
      final GridDialogLayoutData data = new GridDialogLayoutData();
      data.setVerticalAlignment(GridAlignment.BEGINNING);
      panel.add(createVerticalGroupComponent(group), data);
    }
    return panel;
  }

  private JComponent createVerticalGroupComponent(ChartLegendGroup group) {
    final JPanel panel = createVerticalPanel();

    final String groupName = group.getName();
    if (isGroupHeaderRendered(groupName)) {
      panel.add(createHeaderComponent(groupName));
    }

    addHorizontalContentPanel(panel, group);

    return panel;
  }

  /**
   * The two-column grid puts a centered icon in the first cell and its label in the second, so 3
   * items fill 6 cells and give 3 rows.
   */
  private void addHorizontalContentPanel(final JPanel panel, ChartLegendGroup group) {
    final JPanel contentPanel = createHorizontalPanel();
    final ChartLegendItem[] groupItems = group.getValidItems();

    for (int i = 0; i < groupItems.length; i++) {
      contentPanel.add(createIconItemComponent(groupItems[i]), GridDialogLayoutData.CENTER);
      contentPanel.add(createTextItemComponent(groupItems[i]));
    }
    panel.add(contentPanel);
  }

  private JPanel createVerticalPanel() {
    final GridDialogLayout layout = new GridDialogLayout(1, false);
    layout.setVerticalSpacing(2);
    final JPanel panel = new JPanel(layout);
    panel.setOpaque(false);
    return panel;
  }

  private JPanel createHorizontalPanel() {
    final GridDialogLayout layout = new GridDialogLayout(2, false);
    layout.setHorizontalSpacing(2);
    JPanel panel = new JPanel(layout);
    panel.setOpaque(false);
    return panel;
  }

  /**
   * Groups started with startGroup() have a null name and so never get a header, even when headers
   * are switched on.
   */
  private boolean isGroupHeaderRendered(String groupName) {
    return legendProperties.isGroupHeadersVisible() && !StringUtilities.isNullOrEmpty(groupName);
  }

  private JComponent createHeaderComponent(String name) {
    final JLabel headerLabel = new NoneClippingLabel(name);
    headerLabel.setOpaque(false);
    // Headers use the bold variant of the legend font, while item labels use it unchanged.
    headerLabel.setFont(legendProperties.getFont().deriveFont(Font.BOLD));
    headerLabel.setForeground(legendProperties.getForegroundColor());
    return headerLabel;
  }

  private JComponent createIconItemComponent(ChartLegendItem item) {
    final JLabel itemLabel = new JLabel(
        ChartLegendIconFactory.createIcon(item.getType(), item.getProperties()));
    itemLabel.setOpaque(false);
    itemLabel.setForeground(legendProperties.getForegroundColor());
    return itemLabel;
  }

  private JComponent createTextItemComponent(ChartLegendItem item) {
    final JLabel itemLabel = new NoneClippingLabel(item.getName());
    itemLabel.setOpaque(false);
    itemLabel.setFont(legendProperties.getFont());
    itemLabel.setForeground(legendProperties.getForegroundColor());
    return itemLabel;
  }

  /**
   * Groups are stacked in one column, separated by the standard spacing between component groups.
   */
  private JComponent createHorizontalComponent() {
    final GridDialogLayout layout = new GridDialogLayout(1, false);
    layout.setVerticalSpacing(LayoutUtilities.getComponentGroupsSpacing());
    final JPanel panel = new JPanel(layout);
    for (int index = 0; index < groups.size(); index++) {
      final ChartLegendGroup group = (ChartLegendGroup) groups.get(index);
      panel.add(createHorizontalGroupComponent(group));
    }
    return panel;
  }

  private JComponent createHorizontalGroupComponent(ChartLegendGroup group) {
    // Two columns per valid item keep every icon/text pair on one row; e.g. 4 valid items give 8
    // columns, and the header spans all 8 so it sits alone on the top row.
    final GridDialogLayout layout = new GridDialogLayout(group.getValidItems().length * 2, false);
    layout.setHorizontalSpacing(2);
    final JPanel panel = new JPanel(layout);
    panel.setOpaque(false);

    final String groupName = group.getName();
    if (isGroupHeaderRendered(groupName)) {
      final GridDialogLayoutData data = new GridDialogLayoutData();
      data.setHorizontalSpan(group.getValidItems().length * 2);
      panel.add(createHeaderComponent(groupName), data);
    }

    // getValidItems builds a new array on each call, but all three calls here see the same items
    // while the group is unchanged.
    final ChartLegendItem[] items = group.getValidItems();
    for (int i = 0; i < items.length; i++) {
      panel.add(createIconItemComponent(items[i]));
      panel.add(createTextItemComponent(items[i]));
    }
    return panel;
  }

  public void startGroup() {
    startGroup(null);
  }

  /**
   * The new group becomes current, so later addItem calls go to it; reusing a name creates a
   * separate group rather than extending the earlier one.
   */
  public void startGroup(String name) {
    currentGroup = new ChartLegendGroup(name);
    groups.add(currentGroup);
  }

  public void addItem(ChartLegendItem item) {
    Ensure.ensureArgumentNotNull(item);
    if (currentGroup == null) {
      throw new IllegalStateException("No group started");
    }
    currentGroup.addItem(item);
  }
}
