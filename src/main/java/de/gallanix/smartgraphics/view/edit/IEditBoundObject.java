/*
 * Per-object edit view: starting bounds in dots and physical units, the resize type, the
 * resolution linking them, and where the edited area goes.
 */
package de.gallanix.smartgraphics.view.edit;

import de.gallanix.lib.basics.measure.PhysicalArea;
import de.gallanix.smartgraphics.model.objects.resize.ResizeType;

import net.gallanix.commons.core.model.IntModel;
import net.gallanix.commons.swing.geometry.SmartRectangle;

public interface IEditBoundObject {

  SmartRectangle getInitialBounds();

  ResizeType getResizeType();

  void updateEditDisplayArea(PhysicalArea editDisplayArea);

  IntModel getResolutionModel();

  PhysicalArea getInitialDisplayArea();

}
