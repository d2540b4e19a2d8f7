package net.gallanix.commons.swing.dialog.input;

import java.util.List;

/** Collects the panels of a smart dialog page, top to bottom. */
public interface ISmartDialogPanelsBuilder {

  void add(ISmartDialogPanel panel);

  /**
   * Adds the panels in list order, the same as calling add for each.
   */
  void add(List<? extends ISmartDialogPanel> panels);
}
