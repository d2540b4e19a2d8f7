/*
 * Lays out children in a grid whose column and row specs are given to the constructor. Each child
 * must be added with HIGConstraints, and a copy is kept in a map. sizes turns a spec array into
 * concrete 1-based cell sizes, positions spreads any extra space by weight and returns 1-based
 * start coordinates, and layoutContainer turns each constraint's cell range and anchor into
 * bounds. Nothing is cached: sizes are worked out again on every call.
 */
package de.gallanix.lib.gui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * A grid layout after the Human Interface Guidelines: column widths and row heights are given as
 * pixels (positive), as the largest preferred size of the components in them (0) or as the size of
 * another column/row (-n: same as n). Weights share out the extra space. Components are placed with
 * HIGConstraints (1 based cells, spans and anchors l, r, t, b: both sides stretch, one side aligns,
 * none centres).
 */
@SuppressWarnings("deprecation")
public class HIGLayout implements LayoutManager2 {

  private final int[] widths;
  private final int[] heights;
  /**
   * Weights are indexed 1..n like the cells they belong to, so the row and column setters take
   * 1-based indices; slot 0 has no cell.
   */
  private final int[] columnWeights;
  private final int[] rowWeights;
  /**
   * One private copy per component; iteration order does not matter because each component is
   * placed independently.
   */
  private final Map<Component, HIGConstraints> constraints = new HashMap<Component, HIGConstraints>();

  public HIGLayout(int[] widths, int[] heights) {
    this.widths = widths.clone();
    this.heights = heights.clone();
    this.columnWeights = new int[widths.length + 1];
    this.rowWeights = new int[heights.length + 1];
  }

  public void setColumnWeight(int column, int weight) {
    columnWeights[column] = weight;
  }

  public void setRowWeight(int row, int weight) {
    rowWeights[row] = weight;
  }

  @Override
  public void addLayoutComponent(Component component, Object constraint) {
    if (!(constraint instanceof HIGConstraints)) {
      throw new IllegalArgumentException("HIGConstraints expected: " + constraint); //$NON-NLS-1$
    }
    // the caller reuses its constraints object, so a copy is kept
    constraints.put(component, new HIGConstraints((HIGConstraints) constraint));
  }

  @Override
  public void addLayoutComponent(String name, Component component) {
    // A child added with a name or without constraints is rejected here or by the check in the
    // other overload.
    throw new IllegalArgumentException("HIGConstraints expected"); //$NON-NLS-1$
  }

  @Override
  public void removeLayoutComponent(Component component) {
    constraints.remove(component);
  }

  /**
   * Works out one size per cell, indexed from 1. Fixed specs are copied as given; auto (0) specs
   * grow to the widest or tallest visible child that lies in a single cell there, and children
   * spanning several cells do not count. Negative specs are resolved last, so they copy the
   * finished auto sizes. Example: specs {50, 0, -1} with a single-cell child of preferred width 80
   * in column 2 give {_, 50, 80, 50}, 180 in total.
   */
  private int[] sizes(int[] specs, boolean horizontal, boolean preferred) {
    final int[] result = new int[specs.length + 1];
    for (int i = 1; i <= specs.length; i++) {
      // Auto and negative specs start at 0 and are filled in by the next two loops.
      result[i] = Math.max(specs[i - 1], 0);
    }
    for (Map.Entry<Component, HIGConstraints> entry : constraints.entrySet()) {
      final HIGConstraints c = entry.getValue();
      final int index = horizontal ? c.x : c.y;
      // A negative span is treated like the positive one.
      final int span = Math.abs(horizontal ? c.w : c.h);
      if (span == 1 && index >= 1 && index <= specs.length && specs[index - 1] == 0 && entry.getKey().isVisible()) {
        final Dimension size = preferred ? entry.getKey().getPreferredSize() : entry.getKey().getMinimumSize();
        result[index] = Math.max(result[index], horizontal ? size.width : size.height);
      }
    }
    for (int i = 1; i <= specs.length; i++) {
      if (specs[i - 1] < 0) {
        // The copy is read in ascending order, so a -n that points at a later cell with a negative
        // spec gets 0.
        result[i] = result[-specs[i - 1]];
      }
    }
    return result;
  }

  private static int sum(int[] values) {
    int total = 0;
    for (int value : values) {
      total += value;
    }
    return total;
  }

  private Dimension layoutSize(Container parent, boolean preferred) {
    final Insets insets = parent.getInsets();
    return new Dimension(sum(sizes(widths, true, preferred)) + insets.left + insets.right,
        sum(sizes(heights, false, preferred)) + insets.top + insets.bottom);
  }

  @Override
  public Dimension preferredLayoutSize(Container parent) {
    return layoutSize(parent, true);
  }

  @Override
  public Dimension minimumLayoutSize(Container parent) {
    return layoutSize(parent, false);
  }

  @Override
  public Dimension maximumLayoutSize(Container target) {
    // No upper limit; the grid takes whatever size it is given.
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  /**
   * Start coordinates, 1-based. Each weighted cell gets extra * weight / totalWeight pixels,
   * truncated, and the truncated remainder is added to the last weighted cell. With no weights, or
   * no spare space, cells keep their sizes and may overflow. The loop sets starts only up to the
   * last cell; that cell's extent comes from the container edge in layoutContainer. Example: sizes
   * {_, 50, 80, 50}, available 280 and weights 1, 2, 0: shares 33 and 66, rest 1, giving starts 0,
   * 83, 230.
   */
  private static int[] positions(int[] sizes, int[] weights, int available, int start) {
    final int extra = available - sum(sizes);
    final int totalWeight = sum(weights);
    final int[] positions = new int[sizes.length + 1];
    positions[1] = start;
    int given = 0;
    for (int i = 1; i < sizes.length; i++) {
      int size = sizes[i];
      if (totalWeight > 0 && extra > 0 && weights[i] > 0) {
        final int share = extra * weights[i] / totalWeight;
        size += share;
        given += share;
      }
      positions[i + 1] = positions[i] + size;
    }
    if (totalWeight > 0 && extra > 0 && given < extra) {
      // the rounding rest goes to the last weighted cell
      for (int i = sizes.length - 1; i >= 1; i--) {
        if (weights[i] > 0) {
          for (int j = i + 1; j <= sizes.length; j++) {
            positions[j] += extra - given;
          }
          break;
        }
      }
    }
    return positions;
  }

  @Override
  public void layoutContainer(Container parent) {
    final Insets insets = parent.getInsets();
    final int[] xs = positions(sizes(widths, true, true), columnWeights,
        parent.getWidth() - insets.left - insets.right, insets.left);
    final int[] ys = positions(sizes(heights, false, true), rowWeights,
        parent.getHeight() - insets.top - insets.bottom, insets.top);
    for (Map.Entry<Component, HIGConstraints> entry : constraints.entrySet()) {
      final HIGConstraints c = entry.getValue();
      // The cell range is clamped to the grid. Starting cells c.x and c.y must lie within it, or
      // the array lookups fail.
      final int lastColumn = Math.min(widths.length, c.x + Math.abs(c.w) - 1);
      final int lastRow = Math.min(heights.length, c.y + Math.abs(c.h) - 1);
      final int cellX = xs[c.x];
      final int cellY = ys[c.y];
      // An inner cell reaches to the start of the next one; the last column or row reaches to the
      // inner edge of the container.
      final int cellWidth = xs[lastColumn] + (lastColumn < widths.length ? xs[lastColumn + 1] - xs[lastColumn]
          : parent.getWidth() - insets.right - xs[lastColumn]) - cellX;
      final int cellHeight = ys[lastRow] + (lastRow < heights.length ? ys[lastRow + 1] - ys[lastRow]
          : parent.getHeight() - insets.bottom - ys[lastRow]) - cellY;
      final Dimension preferred = entry.getKey().getPreferredSize();
      // A missing anchor stretches the child over the whole cell in both directions.
      final String anchor = c.anchor == null ? "lrtb" : c.anchor; //$NON-NLS-1$
      final boolean left = anchor.indexOf('l') >= 0;
      final boolean right = anchor.indexOf('r') >= 0;
      final boolean top = anchor.indexOf('t') >= 0;
      final boolean bottom = anchor.indexOf('b') >= 0;
      final int width = left && right ? cellWidth : Math.min(cellWidth, preferred.width);
      final int height = top && bottom ? cellHeight : Math.min(cellHeight, preferred.height);
      // Example: a cell 100 wide and a child 40 wide give x = cellX for "l", cellX + 60 for "r"
      // and cellX + 30 for neither.
      final int x = left ? cellX : (right ? cellX + cellWidth - width : cellX + (cellWidth - width) / 2);
      final int y = top ? cellY : (bottom ? cellY + cellHeight - height : cellY + (cellHeight - height) / 2);
      // The corrections are added after fitting, so they can move or grow the child beyond its
      // cell.
      entry.getKey().setBounds(x + c.xCorrection, y + c.yCorrection, width + c.wCorrection, height + c.hCorrection);
    }
  }

  @Override
  public float getLayoutAlignmentX(Container target) {
    return 0.5f;
  }

  @Override
  public float getLayoutAlignmentY(Container target) {
    return 0.5f;
  }

  @Override
  public void invalidateLayout(Container target) {
    // sizes are computed on each layout
  }
}
