package net.gallanix.commons.swing.layout.grid;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.JPanel;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

/**
 * Collects dialog components and lays them out in one grid whose column count is the largest
 * column count of the components.
 */
public class GridDialogPanel {

  /**
   * Kept in order until getContent builds the panel and fixes the column count.
   */
  private final List<IDialogComponent> components = new ArrayList<IDialogComponent>();
  private final boolean bordered;
  private JPanel content;

  /** Creates a panel with the default empty border. */
  public GridDialogPanel() {
    this(true);
  }

  public GridDialogPanel(boolean bordered) {
    this.bordered = bordered;
  }

  public void add(IDialogComponent component) {
    Ensure.ensureArgumentNotNull(component);
    // A component added after getContent would not reach the built panel, so it is refused.
    Ensure.ensureNull("content already created", content);
    components.add(component);
  }

  /** Adds empty space of the given height across all columns. */
  public void addVerticalSpacing(final int height) {
    add(new IDialogComponent() {
      @Override
      public int getColumnCount() {
        return 1;
      }

      @Override
      public void fillInto(JPanel panel, int columnCount) {
        GridDialogLayoutData data = new GridDialogLayoutData();
        // Spanning every column gives the spacing a row of its own.
        data.setHorizontalSpan(columnCount);
        data.setHeightHint(height);
        panel.add(Box.createVerticalStrut(height), data);
      }
    });
  }

  /** Creates the content on the first call; components can't be added afterwards. */
  public JPanel getContent() {
    if (content == null) {
      // At least one column even without components, since GridDialogLayout requires a positive
      // count.
      int columnCount = 1;
      for (IDialogComponent component : components) {
        columnCount = Math.max(columnCount, component.getColumnCount());
      }
      content = new JPanel(new GridDialogLayout(columnCount, false));
      if (bordered) {
        content.setBorder(LayoutUtilities.getDefaultEmptyBorder());
      }
      for (IDialogComponent component : components) {
        component.fillInto(content, columnCount);
        // Each component group starts on a new row, even when it uses fewer columns than the grid.
        content.add(new EndOfLineMarkerComponent());
      }
    }
    return content;
  }
}
