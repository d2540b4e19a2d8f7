package net.gallanix.commons.swing.layout.grid;

import javax.swing.JPanel;

/** A group of components that fills itself into a panel with a {@link GridDialogLayout}. */
public interface IDialogComponent {

  /** @return the number of grid columns the components take */
  int getColumnCount();

  /** Adds the components to the panel, whose layout has the given number of columns. */
  void fillInto(JPanel panel, int columnCount);
}
