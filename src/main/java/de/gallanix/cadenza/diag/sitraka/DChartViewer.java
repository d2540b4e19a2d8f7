/*
 * A JComponentViewer for charts whose overrides all forward to the superclass unchanged, so
 * component setting, sizing and fixed or dynamic size queries behave exactly as in
 * JComponentViewer.
 */
package de.gallanix.cadenza.diag.sitraka;

import de.gallanix.cadenza.core.gui.componentviewer.JComponentViewer;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class DChartViewer extends JComponentViewer {

  @Override
  public void adjustComponentToSizingProperties() {
    super.adjustComponentToSizingProperties();
  }

  /**
   * Hands out the superclass size-definition panel under a name meant for use as a dialog
   * component.
   */
  public JPanel getDialogComponent() {
    return super.getComponentSizeDefinitionPanel();
  }

  @Override
  public void setComponent(JComponent component) {
    super.setComponent(component);
  }

  @Override
  public void setDynamicSize() {
    super.setDynamicSize();
  }

  @Override
  public void setFixedSize(Dimension size) {
    super.setFixedSize(size);
  }

  @Override
  public boolean isSizeDefinitionDynamic() {
    return super.isSizeDefinitionDynamic();
  }

  @Override
  public boolean isSizeDefinitionFixed() {
    return super.isSizeDefinitionFixed();
  }

  @Override
  public Dimension getFixedSize() {
    return super.getFixedSize();
  }
}
