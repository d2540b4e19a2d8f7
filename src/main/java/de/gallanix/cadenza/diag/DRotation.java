/*
 * Fixed set of four rotations with indices 0 to 3, each added to ALL by its constructor in
 * declaration order. Lookups by index or description, and the combo box, delegate to DAttribute
 * helpers that use that list.
 */
package de.gallanix.cadenza.diag;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

public class DRotation extends DAttribute {

  /**
   * Must be declared before the constants, because static fields initialize top to bottom and a
   * later declaration would leave ALL null when the constructors run.
   */
  private static final List ALL = new ArrayList();

  public static final DRotation ROTATE_NONE = new DRotation(0, "Rotate_None", "visualizer.rotationNone");
  public static final DRotation ROTATE_90 = new DRotation(1, "Rotate_90", "visualizer.rotation90");
  public static final DRotation ROTATE_180 = new DRotation(2, "Rotate_180", "visualizer.rotation180");
  public static final DRotation ROTATE_270 = new DRotation(3, "Rotate_270", "visualizer.rotation270");

  private DRotation(final int index, final String txt, final String resKey) {
    super(index, txt, resKey);
    ALL.add(this);
  }

  /**
   * Returns the rotation for the given Sitraka index, which is the same as the own index.
   * 
   * @param sitrakaIndex the Sitraka rotation index.
   * @return the matching rotation.
   */
  public static DRotation getBySitrakaIndex(final int sitrakaIndex) {
    // Index 2, for example, yields ROTATE_180.
    return getByIndex(sitrakaIndex);
  }

  public static DRotation getByIndex(final int index) {
    return (DRotation)getByIndex(ALL, "Rotation", index);
  }

  public static DRotation getByDescription(final String description) {
    return (DRotation)getByDescription(ALL, "Rotation", description);
  }

  public static JComboBox getChoice() {
    return getChoice(ALL);
  }

  public static DRotation[] getAll() {
    return (DRotation[])ALL.toArray(new DRotation[ALL.size()]);
  }

}
