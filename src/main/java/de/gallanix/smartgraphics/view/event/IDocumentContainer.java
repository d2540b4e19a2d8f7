/*
 * Gives event code the edited document, its physical size limits and on-screen display limits, the
 * hosting Swing component, and operations adding or removing the current selection.
 */
package de.gallanix.smartgraphics.view.event;

import de.gallanix.lib.basics.measure.PhysicalDimension;
import de.gallanix.smartgraphics.model.IGraphicsDocument;

import java.awt.Component;

import net.gallanix.commons.swing.geometry.SmartDimension;

public interface IDocumentContainer {

  public PhysicalDimension getDocumentLimits();

  public void addSelectionToDocument();

  public void deleteSelectionFromDocument();

  public IGraphicsDocument getDocument();

  public Component getContainerComponent();

  public SmartDimension getDisplayLimits();

}
