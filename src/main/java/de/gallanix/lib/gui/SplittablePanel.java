/*
 * Shows a primary component alone, or beside a secondary one inside a JSplitPane laid out by a
 * SplitType. A toggle button bound to toggleAction flips whether the secondary component is
 * visible. Every change to components, visibility or button settings goes through updateView,
 * which swaps the panel's center between the bare primary component and the split pane. The
 * divider position is saved when the secondary side is hidden and restored when it reappears.
 */
package de.gallanix.lib.gui;

import de.gallanix.lib.gui.resources.ExtendedIconResources;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;

import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.component.IComponentContainer;

import org.apache.commons.lang.BooleanUtils;

/**
 * Split a component into two components that can be toggled on and off.
 */
public class SplittablePanel implements IComponentContainer {

  /**
   * Pairs a JSplitPane orientation with where the primary and secondary components go. The
   * constructor is private, so only the four constants below create instances.
   */
  public static abstract class SplitType {
    private final int splitDirection;

    private SplitType(final int direction) {
      this.splitDirection = direction;
    }

    public int getSplitDirection() {
      return splitDirection;
    }

    public abstract void setComponents(JSplitPane splitPane,
        JComponent primaryComponent,
        JComponent secondaryComponent);
  }

  public static final SplitType PRIMARY_TOP = new SplitType(JSplitPane.VERTICAL_SPLIT) {
    @Override
    public void setComponents(
        final JSplitPane splitPane,
        final JComponent primaryComponent,
        final JComponent secondaryComponent) {
      splitPane.setTopComponent(primaryComponent);
      splitPane.setBottomComponent(secondaryComponent);
    }
  };

  /**
   * Secondary component on top, primary below.
   */
  public static final SplitType PRIMARY_BOTTOM = new SplitType(JSplitPane.VERTICAL_SPLIT) {
    @Override
    public void setComponents(
        final JSplitPane splitPane,
        final JComponent primaryComponent,
        final JComponent secondaryComponent) {
      splitPane.setBottomComponent(primaryComponent);
      splitPane.setTopComponent(secondaryComponent);
    }
  };

  public static final SplitType PRIMARY_LEFT = new SplitType(JSplitPane.HORIZONTAL_SPLIT) {
    @Override
    public void setComponents(
        final JSplitPane splitPane,
        final JComponent primaryComponent,
        final JComponent secondaryComponent) {
      splitPane.setLeftComponent(primaryComponent);
      splitPane.setRightComponent(secondaryComponent);
    }
  };

  /**
   * Secondary component on the left, primary on the right.
   */
  public static final SplitType PRIMARY_RIGHT = new SplitType(JSplitPane.HORIZONTAL_SPLIT) {
    @Override
    public void setComponents(
        final JSplitPane splitPane,
        final JComponent primaryComponent,
        final JComponent secondaryComponent) {
      splitPane.setRightComponent(primaryComponent);
      splitPane.setLeftComponent(secondaryComponent);
    }
  };

  private final JPanel panel;
  private final JSplitPane splitPane;
  private JComponent centerComponent;
  private JComponent primaryComponent;
  private JComponent secondaryComponent;

  private boolean secondaryComponentVisible;
  /**
   * The divider position restored when the split pane is shown again. Replacing either component
   * stores -1, which drops the remembered position.
   */
  private int dividerLocation = -1;

  private final SplitType splitType;

  private final SmartAction toggleAction;
  private final JToggleButton toggleButton;
  /**
   * Chooses which visibility state shows the toggle button as selected; see updateView.
   */
  private boolean pressedOnExpand = true;

  public SplittablePanel() {
    this(PRIMARY_TOP);
  }

  public SplittablePanel(final SplitType splitType) {
    this.splitType = splitType;
    this.panel = new JPanel(new BorderLayout());
    // The split pane gets no border of its own, so it adds no frame inside the panel.
    this.splitPane = new LazilyDividingSplitPane(splitType.getSplitDirection());
    this.splitPane.setBorder(null);
    this.toggleAction = new SmartAction(ExtendedIconResources.EXPAND) {
      @Override
      protected void execute(final Component parentComponent) {
        SplittablePanel.this.setSecondaryComponentVisible(
            !SplittablePanel.this.isSecondaryComponentVisible());
      }
    };
    // The action stays disabled until a secondary component exists, because before that there is
    // nothing to toggle.
    this.toggleAction.setEnabled(false);
    this.toggleButton = new JToggleButton(toggleAction);
    // The flag is forced to true first because setSecondaryComponentVisible returns early when the
    // value is unchanged. Forcing it makes updateView run once and sets the toggle button's
    // initial selection.
    this.secondaryComponentVisible = true;
    setSecondaryComponentVisible(false);
  }

  public SplittablePanel(final SplitType splitType, final JComponent primary,
      final JComponent secondary) {
    this(splitType);
    setPrimaryComponent(primary);
    setSecondaryComponent(secondary);
  }

  public void setPrimaryComponent(final JComponent primaryComponent) {
    // Assigning the same component again does nothing.
    if (this.primaryComponent != primaryComponent) {
      this.primaryComponent = primaryComponent;
      dividerLocation = -1;
      updateView();
    }
  }

  public void setSecondaryComponent(final JComponent secondaryComponent) {
    if (this.secondaryComponent != secondaryComponent) {
      this.secondaryComponent = secondaryComponent;
      dividerLocation = -1;
      updateView();
      // Setting null disables the toggle and hides the split, because isSecondaryComponentVisible
      // also requires a non-null secondary component.
      toggleAction.setEnabled(secondaryComponent != null);
    }
  }

  public void setSecondaryComponentVisible(final boolean visible) {
    if (secondaryComponentVisible != visible) {
      this.secondaryComponentVisible = visible;
      updateView();
    }
  }

  public boolean isSecondaryComponentVisible() {
    // Both the flag and a non-null secondary component are needed. With the flag true but no
    // secondary component, the primary component is shown alone.
    return secondaryComponent != null && secondaryComponentVisible;
  }

  public void setBackground(final Color color) {
    // Both are made opaque, because a non-opaque component does not paint its background color.
    this.panel.setOpaque(true);
    this.panel.setBackground(color);
    this.splitPane.setOpaque(true);
    this.splitPane.setBackground(color);
  }

  private void updateView() {
    if (isSecondaryComponentVisible()) {
      // The components are placed again on every show, because hiding removes them from the split
      // pane.
      splitType.setComponents(splitPane, primaryComponent, secondaryComponent);
      setCenterComponent(splitPane);
      splitPane.setDividerLocation(dividerLocation);
    }
    else {
      // The current position is saved before the components are detached, so the next show can
      // restore it.
      dividerLocation = splitPane.getDividerLocation();
      // In JSplitPane the top and left slots are the same, as are bottom and right, so these two
      // calls clear both slots for any SplitType. This frees the primary component to be placed
      // directly in the panel.
      splitPane.setTopComponent(null);
      splitPane.setBottomComponent(null);
      setCenterComponent(primaryComponent);
    }
    // The button is selected when exactly one of visibility and pressedOnExpand is true. With
    // pressedOnExpand true it is selected while the secondary side is hidden and clear while it
    // shows; with false it is the reverse.
    toggleButton.setSelected(BooleanUtils.xor(new boolean[] {
        isSecondaryComponentVisible(), pressedOnExpand }));
  }

  private void setCenterComponent(final JComponent newCenterComponent) {
    // Replacing the center with itself is skipped. Otherwise the old child is removed and layout
    // and painting are refreshed.
    if (centerComponent != newCenterComponent) {
      if (centerComponent != null)
        panel.remove(centerComponent);
      centerComponent = newCenterComponent;
      panel.add(centerComponent, BorderLayout.CENTER);
      panel.revalidate();
      panel.repaint();
    }
  }

  @Override
  public JComponent getContent() {
    return panel;
  }

  public JToggleButton getToggleButton() {
    return toggleButton;
  }

  /**
   * The double form is a fraction of the split pane's size, as JSplitPane defines it, so 0.5 puts
   * the divider in the middle.
   */
  public void setDividerLocation(final double location) {
    // Showing the secondary side first puts the split pane in the panel with both components
    // before the new location is applied.
    setSecondaryComponentVisible(true);
    splitPane.setDividerLocation(location);
  }

  public void setDividerLocation(final int location) {
    setSecondaryComponentVisible(true);
    splitPane.setDividerLocation(location);
  }

  public int getDividerLocation() {
    return splitPane.getDividerLocation();
  }

  public int getMaximumDividerLocation() {
    return splitPane.getMaximumDividerLocation();
  }

  public int getLastDividerLocation() {
    return splitPane.getLastDividerLocation();
  }

  public int getMinimumDividerLocation() {
    return splitPane.getMinimumDividerLocation();
  }

  public void setButtonIcon(final Icon icon, final boolean pressedOnExpand) {
    // updateView is called so the button selection is recomputed with the new pressedOnExpand.
    this.pressedOnExpand = pressedOnExpand;
    toggleButton.setIcon(icon);
    updateView();
  }

  public void setButtonToolTipText(final String toolTip) {
    toggleButton.setToolTipText(toolTip);
    updateView();
  }
}
