/*
 * Places a container's components in a grid with a fixed column count, filling rows left to right
 * in child order and skipping cells already taken by row-spanning components placed earlier. Each
 * size or layout request rebuilds a Grid from the current children. The Grid finds each
 * component's cell, then sizes columns and rows from preferred or minimum sizes, single cells
 * first and spanning cells after. Laying out then gives surplus space to grabbing columns and rows
 * or takes a shortfall from all of them, computes cell offsets, and sets each component's bounds
 * by its alignment.
 */
package net.gallanix.commons.swing.layout.grid;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

/**
 * Lays out components row by row in a fixed number of columns. Each component's
 * {@link IGridDialogLayoutData} gives its spans, alignment, size hints and whether its column or
 * row takes excess space. The container's insets form the margin.
 */
public class GridDialogLayout implements LayoutManager2 {

  /**
   * Shared by every component without stored data; it is only read here.
   */
  private static final IGridDialogLayoutData DEFAULT_DATA = new GridDialogLayoutData();

  private final int columnCount;
  private final boolean makeColumnsEqualWidth;
  private int horizontalSpacing;
  private int verticalSpacing;
  /**
   * Holds data only for components added with constraints; all others fall back to DEFAULT_DATA.
   */
  private final Map<Component, IGridDialogLayoutData> dataByComponent = new HashMap<Component, IGridDialogLayoutData>();

  public GridDialogLayout(int columnCount, boolean makeColumnsEqualWidth) {
    this(columnCount,
        makeColumnsEqualWidth,
        LayoutUtilities.getComponentSpacing(),
        LayoutUtilities.getComponentSpacing());
  }

  public GridDialogLayout(
      int columnCount,
      boolean makeColumnsEqualWidth,
      int horizontalSpacing,
      int verticalSpacing) {
    Ensure.ensureArgumentTrue("column count must be positive", columnCount > 0);
    this.columnCount = columnCount;
    this.makeColumnsEqualWidth = makeColumnsEqualWidth;
    this.horizontalSpacing = horizontalSpacing;
    this.verticalSpacing = verticalSpacing;
  }

  /**
   * Takes effect on the next size or layout request, since each request rebuilds the grid.
   */
  public void setHorizontalSpacing(int horizontalSpacing) {
    this.horizontalSpacing = horizontalSpacing;
  }

  public void setVerticalSpacing(int verticalSpacing) {
    this.verticalSpacing = verticalSpacing;
  }

  @Override
  public void addLayoutComponent(Component component, Object constraints) {
    // Null constraints clear any earlier data, which sends the component back to the defaults.
    if (constraints == null) {
      dataByComponent.remove(component);
      return;
    }
    // Rejects any other constraint type.
    Ensure.ensureArgumentInstanceOf(constraints, IGridDialogLayoutData.class);
    dataByComponent.put(component, (IGridDialogLayoutData) constraints);
  }

  @Override
  public void addLayoutComponent(String name, Component component) {
    // no constraints: default layout data
  }

  @Override
  public void removeLayoutComponent(Component component) {
    dataByComponent.remove(component);
  }

  private IGridDialogLayoutData getData(Component component) {
    IGridDialogLayoutData data = dataByComponent.get(component);
    return data == null ? DEFAULT_DATA : data;
  }

  /** A component placed in the grid, with its cell and preferred size. */
  private static class Cell {
    Component component;
    IGridDialogLayoutData data;
    int row;
    int column;
    int hSpan;
    int vSpan;
    int width;
    int height;
  }

  /** Column widths/row heights and grab flags computed from the preferred sizes. */
  private class Grid {
    final List<Cell> cells = new ArrayList<Cell>();
    int rowCount;
    /**
     * Widths are sized by the column count. Heights and row grab flags are sized after placement,
     * once the row count is known.
     */
    int[] widths = new int[columnCount];
    int[] heights;
    boolean[] grabColumns = new boolean[columnCount];
    boolean[] grabRows;

    Grid(Container parent, boolean minimum) {
      // One boolean row per grid row, grown on demand. True marks a cell already taken, including
      // cells in lower rows reached by vertical spans.
      List<boolean[]> occupied = new ArrayList<boolean[]>();
      int row = 0;
      int column = 0;
      for (Component component : parent.getComponents()) {
        // A marker takes no cell. At the start of a row it has no effect, so two markers in a row
        // do not leave an empty row.
        if (component instanceof EndOfLineMarkerComponent) {
          // ends the current row early
          if (column > 0) {
            row++;
            column = 0;
          }
          continue;
        }
        Cell cell = new Cell();
        cell.component = component;
        cell.data = getData(component);
        // A span wider than the grid is cut to the column count so the component still fits in one
        // row; the vertical span is not limited.
        cell.hSpan = Math.min(cell.data.getHorizontalSpan(), columnCount);
        cell.vSpan = cell.data.getVerticalSpan();
        // find the next free position wide enough for the span
        while (true) {
          // With three columns, for example, a span of 2 starting at column 2 does not fit, so the
          // search moves to column 0 of the next row.
          if (column + cell.hSpan > columnCount) {
            row++;
            column = 0;
          }
          // Rows not yet in the occupancy list count as free, so the search ends once it passes
          // the last occupied row.
          if (isFree(occupied, row, column, cell.hSpan)) {
            break;
          }
          column++;
        }
        for (int r = row; r < row + cell.vSpan; r++) {
          for (int c = column; c < column + cell.hSpan; c++) {
            // getRow grows the list for rows below that the vertical span reaches.
            getRow(occupied, r)[c] = true;
          }
        }
        cell.row = row;
        cell.column = column;
        // invisible components keep their cells but take no space
        Dimension size = component.isVisible()
            ? (minimum ? component.getMinimumSize() : component.getPreferredSize())
            : new Dimension();
        // A hint of zero or more replaces the measured size. The indent is added to the width so
        // the column makes room for it.
        cell.width = (cell.data.getWidthHint() >= 0 ? cell.data.getWidthHint() : size.width)
            + cell.data.getHorizontalIndent();
        cell.height = cell.data.getHeightHint() >= 0 ? cell.data.getHeightHint() : size.height;
        cells.add(cell);
        column += cell.hSpan;
      }
      // Counts rows reached only by vertical spans too.
      rowCount = occupied.size();
      heights = new int[rowCount];
      grabRows = new boolean[rowCount];
      // Single cells go first so that spanning cells only add what their columns or rows still
      // lack.
      for (int pass = 0; pass < 2; pass++) {
        // first the single cells, then the spanning ones take what they lack
        for (Cell cell : cells) {
          boolean single = pass == 0;
          if ((cell.hSpan == 1) == single) {
            distribute(widths, grabColumns, cell.column, cell.hSpan, cell.width, horizontalSpacing,
                cell.data.isGrabExcessHorizontalSpace(), single);
          }
          if ((cell.vSpan == 1) == single) {
            distribute(heights, grabRows, cell.row, cell.vSpan, cell.height, verticalSpacing,
                cell.data.isGrabExcessVerticalSpace(), single);
          }
        }
      }
      if (makeColumnsEqualWidth) {
        int max = 0;
        for (int width : widths) {
          max = Math.max(max, width);
        }
        // Each column takes the widest column's width.
        java.util.Arrays.fill(widths, max);
      }
    }

    private void distribute(
        int[] sizes,
        boolean[] grabs,
        int start,
        int span,
        int size,
        int spacing,
        boolean grab,
        boolean single) {
      // Keeps the range inside the array.
      int end = Math.min(start + span, sizes.length);
      if (single) {
        // A single cell raises its column or row to at least its own size and passes on its grab
        // flag.
        sizes[start] = Math.max(sizes[start], size);
        grabs[start] |= grab;
        return;
      }
      // The space the covered columns or rows already give, counting the gaps between them.
      int available = spacing * (end - start - 1);
      boolean anyGrab = false;
      for (int i = start; i < end; i++) {
        available += sizes[i];
        anyGrab |= grabs[i];
      }
      // A grabbing spanning component marks the last of its columns or rows as grabbing, unless
      // one of them already grabs.
      if (grab && !anyGrab) {
        grabs[end - 1] = true;
      }
      // Example: widths 10, 20 and 30 with spacing 5 give 70. A spanning cell of 80 lacks 10,
      // which is split as 4, 3 and 3, with the remainder going to the first ones.
      if (size > available) {
        int missing = size - available;
        int count = end - start;
        for (int i = start; i < end; i++) {
          sizes[i] += missing / count + (i - start < missing % count ? 1 : 0);
        }
      }
    }

    int total(int[] sizes, int spacing) {
      int sum = 0;
      for (int size : sizes) {
        sum += size;
      }
      // Adds the gaps between entries; an empty array gives 0.
      return sum + Math.max(0, sizes.length - 1) * spacing;
    }
  }

  private boolean[] getRow(List<boolean[]> occupied, int row) {
    // Rows are created lazily as placement or spans reach them.
    while (occupied.size() <= row) {
      occupied.add(new boolean[columnCount]);
    }
    return occupied.get(row);
  }

  private boolean isFree(List<boolean[]> occupied, int row, int column, int span) {
    if (row >= occupied.size()) {
      return true;
    }
    boolean[] cells = occupied.get(row);
    for (int c = column; c < column + span; c++) {
      if (cells[c]) {
        return false;
      }
    }
    return true;
  }

  private Dimension layoutSize(Container parent, boolean minimum) {
    // Holding the tree lock keeps the children stable while the grid is built from them.
    synchronized (parent.getTreeLock()) {
      Grid grid = new Grid(parent, minimum);
      Insets insets = parent.getInsets();
      // The container's insets are added as the margin around the grid.
      return new Dimension(
          grid.total(grid.widths, horizontalSpacing) + insets.left + insets.right,
          grid.total(grid.heights, verticalSpacing) + insets.top + insets.bottom);
    }
  }

  @Override
  public Dimension preferredLayoutSize(Container parent) {
    return layoutSize(parent, false);
  }

  @Override
  public Dimension minimumLayoutSize(Container parent) {
    return layoutSize(parent, true);
  }

  @Override
  public Dimension maximumLayoutSize(Container target) {
    // No upper limit on the container size.
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  @Override
  public float getLayoutAlignmentX(Container target) {
    return 0.5f;
  }

  @Override
  public float getLayoutAlignmentY(Container target) {
    return 0.5f;
  }

  /**
   * Nothing to clear, because each request builds a new Grid.
   */
  @Override
  public void invalidateLayout(Container target) {
    // nothing cached
  }

  @Override
  public void layoutContainer(Container parent) {
    synchronized (parent.getTreeLock()) {
      Grid grid = new Grid(parent, false);
      Insets insets = parent.getInsets();
      int width = parent.getWidth() - insets.left - insets.right;
      int height = parent.getHeight() - insets.top - insets.bottom;
      // A positive difference is surplus for the grabbing columns; a negative one is a shortfall
      // taken from all columns.
      spread(grid.widths, grid.grabColumns, width - grid.total(grid.widths, horizontalSpacing));
      spread(grid.heights, grid.grabRows, height - grid.total(grid.heights, verticalSpacing));
      int[] xs = offsets(grid.widths, insets.left, horizontalSpacing);
      int[] ys = offsets(grid.heights, insets.top, verticalSpacing);
      for (Cell cell : grid.cells) {
        int lastColumn = cell.column + cell.hSpan - 1;
        // The min keeps the last row index inside the grid.
        int lastRow = Math.min(cell.row + cell.vSpan, grid.rowCount) - 1;
        // The indent shifts the cell start, and the cell still ends at its last column's edge.
        int cellX = xs[cell.column] + cell.data.getHorizontalIndent();
        int cellWidth = xs[lastColumn] + grid.widths[lastColumn] - cellX;
        int cellY = ys[cell.row];
        int cellHeight = ys[lastRow] + grid.heights[lastRow] - cellY;
        // The preferred width without the indent, capped to the cell.
        int w = Math.min(cell.width - cell.data.getHorizontalIndent(), cellWidth);
        int h = Math.min(cell.height, cellHeight);
        int x = align(cell.data.getHorizontalAlignment(), cellX, cellWidth, w);
        int y = align(cell.data.getVerticalAlignment(), cellY, cellHeight, h);
        // align returns the cell start for FILL, so stretching to the full cell afterwards keeps
        // the component at the start.
        if (cell.data.getHorizontalAlignment() == GridAlignment.FILL) {
          w = cellWidth;
        }
        if (cell.data.getVerticalAlignment() == GridAlignment.FILL) {
          h = cellHeight;
        }
        // Sizes can go negative, for example when the indent exceeds the cell; they are raised to
        // zero.
        cell.component.setBounds(x, y, Math.max(0, w), Math.max(0, h));
      }
    }
  }

  /** Hands extra space to the grabbing columns/rows, or takes missing space from all. */
  private static void spread(int[] sizes, boolean[] grabs, int extra) {
    // An empty grid or an exact fit needs no change.
    if (sizes.length == 0 || extra == 0) {
      return;
    }
    int grabCount = 0;
    for (boolean grab : grabs) {
      grabCount += grab ? 1 : 0;
    }
    // Surplus with no grabbing entry is left unused, and the grid keeps its natural size at the
    // top left.
    if (extra > 0 && grabCount == 0) {
      return;
    }
    int count = extra > 0 ? grabCount : sizes.length;
    int remaining = extra;
    for (int i = 0, n = 0; i < sizes.length; i++) {
      if (extra > 0 && !grabs[i]) {
        continue;
      }
      n++;
      // The last entry takes the rest, so 7 over two grabbing columns gives 3 and 4.
      int share = n == count ? remaining : extra / count;
      // No size drops below zero, and the part that is cut is carried on in remaining. For
      // example, sizes 10 and 40 with -30 give -15 clamped to -10, leaving 0, then -20, leaving
      // 20.
      share = Math.max(share, -sizes[i]);
      sizes[i] += share;
      remaining -= share;
    }
  }

  private static int[] offsets(int[] sizes, int start, int spacing) {
    int[] offsets = new int[sizes.length];
    int position = start;
    for (int i = 0; i < sizes.length; i++) {
      offsets[i] = position;
      // Each offset is the start plus all earlier sizes and gaps; sizes 50 and 30 from 5 with
      // spacing 4 start at 5 and 59.
      position += sizes[i] + spacing;
    }
    return offsets;
  }

  private static int align(GridAlignment alignment, int start, int available, int size) {
    switch (alignment) {
      case CENTER:
        // Half the slack goes before the component; for a start of 10, an available 100 and a size
        // of 40, CENTER gives 40 and END gives 70.
        return start + (available - size) / 2;
      case END:
        return start + available - size;
      default:
        // BEGINNING and FILL both start at the cell start.
        return start;
    }
  }
}
