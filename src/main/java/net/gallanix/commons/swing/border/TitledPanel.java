/*
 * Wraps one component in a single-column grid panel framed by a titled border, with an inner
 * margin of the component spacing on every side. The border is kept in a field so that enabling or
 * disabling the panel can recolour its title from the look-and-feel label colours.
 */
package net.gallanix.commons.swing.border;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;

import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.IGridDialogLayoutData;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

/** A panel with a titled border around one content component. */
public class TitledPanel extends JPanel {

  private final TitledBorder titledBorder;

  public TitledPanel(String title, JComponent content) {
    this(title, content, GridDialogLayoutData.FILL_BOTH);
  }

  public TitledPanel(String title, JComponent content, IGridDialogLayoutData layoutData) {
    super(new GridDialogLayout(1, false));
    titledBorder = BorderFactory.createTitledBorder(title);
    int gap = LayoutUtilities.getComponentSpacing();
    // The compound border puts the titled frame outside and the empty margin inside, so the gap
    // lies between the frame and the content.
    setBorder(BorderFactory.createCompoundBorder(titledBorder, BorderFactory.createEmptyBorder(gap, gap, gap, gap)));
    add(content, layoutData);
  }

  /** A disabled panel shows its title greyed out. */
  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    titledBorder.setTitleColor(UIManager.getColor(enabled ? "Label.foreground" : "Label.disabledForeground")); //$NON-NLS-1$ //$NON-NLS-2$
    // Needed so the new title colour shows at once.
    repaint();
  }
}
