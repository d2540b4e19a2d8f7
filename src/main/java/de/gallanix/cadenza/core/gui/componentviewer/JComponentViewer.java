/*
 * Shows one component either at its natural layout size or at a fixed preferred size inside a
 * scroll pane. The component always sits in an inner panel, and a sizing change swaps only the
 * wrapper placed in this panel's center. Every path that changes the size or the component ends in
 * adjustComponentToSizingProperties. That method reads the mode and size back from the
 * controller's panel fields rather than from the caller's argument. It then rebuilds the wrapper
 * and lets the controller refresh the fixed fields.
 */
package de.gallanix.cadenza.core.gui.componentviewer;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class JComponentViewer extends JPanel implements DynamicSizeProvider {
  private JPanel inScrollPane;
  private SizeDefinitionController componentSizeController;

  public JComponentViewer() {
    super();
    setLayout(new BorderLayout());
    inScrollPane = new JPanel(new BorderLayout());
    add(inScrollPane, BorderLayout.CENTER);
    // Passing this lets the controller listen to this panel's resize events and read its current
    // size.
    this.componentSizeController = new SizeDefinitionController(this);
  }

  private void changeSize(Dimension size, boolean isFixed) {
    // Clears the previous wrapper so that the center holds only the new one.
    removeAll();
    add(getVisualizationComponent(isFixed), BorderLayout.CENTER);
    inScrollPane.setPreferredSize(size);
    this.revalidate();
  }

  public void setFixedSize(Dimension size) {
    componentSizeController.setSizingProperties(new SizingProperties(size, false));
    adjustComponentToSizingProperties();
  }

  public void setDynamicSize() {
    componentSizeController.setSizingProperties(new SizingProperties(null, true));
    adjustComponentToSizingProperties();
  }

  // A fixed size is shown inside a scroll pane, a dynamic one directly.
  private JComponent getVisualizationComponent(boolean isFixed) {
    return isFixed ? new JScrollPane(inScrollPane) : inScrollPane;
  }

  public void adjustComponentToSizingProperties() {
    SizingProperties sp = componentSizeController.getSizingProperties();
    changeSize(sp.getSize(), sp.isFixed());
    componentSizeController.adjust();
  }

  public void setComponent(JComponent component) {
    inScrollPane.removeAll();
    inScrollPane.add(component, BorderLayout.CENTER);
    adjustComponentToSizingProperties();
  }

  public SizeDefinitionPanel getComponentSizeDefinitionPanel() {
    return componentSizeController.getSizeDefinitionPanel();
  }

  public boolean isSizeDefinitionDynamic() {
    return componentSizeController.isSizeDefinitionDynamic();
  }

  public boolean isSizeDefinitionFixed() {
    return componentSizeController.isSizeDefinitionFixed();
  }

  public Dimension getFixedSize() {
    return componentSizeController.getFixedSize();
  }
}
