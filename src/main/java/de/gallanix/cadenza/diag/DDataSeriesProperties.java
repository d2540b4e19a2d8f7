/*
 * Holds the changeable drawing settings of one chart data series: colors, label font, symbol, fill
 * and line style, sizes and visibility flags. Each change is announced through the property-change
 * support inherited from DProperties. Every setter works in the same order: check object values
 * for null, build the event from the old value, assign, then fire. The package-private constructor
 * derives a default color and symbol from the series position and installs a listener that passes
 * every change on to an optional special series mapping listener. getOptions copies five of the
 * style values into a separate options object.
 */
package de.gallanix.cadenza.diag;

import de.gallanix.cadenza.diag.mapping.structure.staircase.ISpecialSeriesMappingListener;
import de.gallanix.cadenza.diag.properties.ChartDataSeriesStyleOptions;
import de.gallanix.cadenza.diag.util.ColorServer;

import java.awt.Color;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import net.gallanix.commons.core.util.ObjectUtilities;

/**
 * This bean stores configuration properties for a DataSeries.
 */
public class DDataSeriesProperties extends DProperties {

  private boolean showChartLabels = true;
  private boolean showMinMaxRegion = true;
  private boolean visible = true;
  private boolean visibleInLegend = true;

  private DSymbol symbol = DSymbol.BOX;
  private DFillStyle fillStyle = DFillStyle.SOLID;
  private DLineStyle lineStyle = DLineStyle.SOLID;

  private Color color = Color.black;
  private Color chartLabelColor = Color.black;

  private Font chartLabelFont = new Font("Dialog", Font.PLAIN, 12); //$NON-NLS-1$

  private int symbolSize = 6;
  private int lineWidth = 1;
  /**
   * Only one listener is held, and it is set through setSpecialSeriesMappingListener. Being
   * transient, it is left out of Java serialization and reads back as null, which the forwarding
   * listener tolerates through its null check.
   */
  private transient ISpecialSeriesMappingListener specialSeriesMappingListener;

  /**
   * Initializes this object.
   */
  DDataSeriesProperties(final ColorServer colorServer, final int curveIndex) {
    super();
    // The color comes from the color server for this curve index, so series at different positions
    // can get different default colors.
    this.color = colorServer.getColor(curveIndex);
    // Cycles through the relevant symbols starting at index 1, never index 0. For example, if
    // there were 5 relevant symbols, curve index 7 gives 7 % 5 = 2, plus 1, so index 3. Curve
    // index 5 wraps back to index 1.
    this.symbol =
        DSymbol.getByIndex((curveIndex % DSymbol.getNumberOfRelevantSymbols()) + 1);
    // Every property change fired by this bean also calls the mapping listener, if one is set. The
    // listener field is read when the event arrives, not when the listener is installed, so a
    // listener set later still gets notified.
    addPropertyChangeListener(new PropertyChangeListener() {
      public void propertyChange(final PropertyChangeEvent evt) {
        if (specialSeriesMappingListener != null) {
          specialSeriesMappingListener.seriesPropertiesChanged();
        }
      }
    });
  }

  /**
   * Keeps the field defaults: black color, BOX symbol, solid fill and line. It installs no
   * forwarding listener, so instances built this way never call the special series mapping
   * listener.
   */
  public DDataSeriesProperties() {
  }

  public void setChartLabelColor(final Color chartLabelColor) {
    // The null check runs first, before the event is built or the field changes. equals and
    // hashCode call methods on these object fields without their own null checks.
    ensureNotNull(chartLabelColor, "chartLabelColor"); //$NON-NLS-1$
    // The event is built while the field still holds the old value, which is how it carries both
    // the old and the new value.
    final PropertyChangeEvent e =
        getEvent(this, "chartLabelColor", this.chartLabelColor, chartLabelColor); //$NON-NLS-1$
    this.chartLabelColor = chartLabelColor;
    // Firing comes after the assignment, so a listener that reads the getter sees the new value.
    firePropertyChangeEvent(e);
  }

  public Color getChartLabelColor() {
    return chartLabelColor;
  }

  public void setChartLabelFont(final Font chartLabelFont) {
    ensureNotNull(chartLabelFont, "chartLabelFont"); //$NON-NLS-1$
    final PropertyChangeEvent e =
        getEvent(this, "chartLabelFont", this.chartLabelFont, chartLabelFont); //$NON-NLS-1$
    this.chartLabelFont = chartLabelFont;
    firePropertyChangeEvent(e);
  }

  public Font getChartLabelFont() {
    return chartLabelFont;
  }

  public void setColor(final Color color) {
    ensureNotNull(color, "color"); //$NON-NLS-1$
    final PropertyChangeEvent e = getEvent(this, "color", this.color, color); //$NON-NLS-1$
    this.color = color;
    firePropertyChangeEvent(e);
  }

  public Color getColor() {
    return color;
  }

  public void setFillStyle(final DFillStyle fillStyle) {
    ensureNotNull(fillStyle, "fillStyle"); //$NON-NLS-1$
    final PropertyChangeEvent e =
        getEvent(this, "fillStyle", this.fillStyle, fillStyle); //$NON-NLS-1$
    this.fillStyle = fillStyle;
    firePropertyChangeEvent(e);
  }

  public DFillStyle getFillStyle() {
    return fillStyle;
  }

  public void setLineStyle(final DLineStyle lineStyle) {
    ensureNotNull(lineStyle, "lineStyle"); //$NON-NLS-1$
    final PropertyChangeEvent e =
        getEvent(this, "lineStyle", this.lineStyle, lineStyle); //$NON-NLS-1$
    this.lineStyle = lineStyle;
    firePropertyChangeEvent(e);
  }

  public DLineStyle getLineStyle() {
    return lineStyle;
  }

  /**
   * No range check: zero or negative widths are stored and announced like any other value.
   */
  public void setLineWidth(final int lineWidth) {
    final PropertyChangeEvent e =
        getEvent(this, "lineWIdth", this.lineWidth, lineWidth); //$NON-NLS-1$
    this.lineWidth = lineWidth;
    firePropertyChangeEvent(e);
  }

  public int getLineWidth() {
    return lineWidth;
  }

  /**
   * Always false, so this flag never makes two instances unequal in equals.
   */
  public boolean isGrayed() {
    return false;
  }

  public void showChartLabels(final boolean showChartLabels) {
    final PropertyChangeEvent e =
        getEvent(this, "showChartLabels", this.showChartLabels, showChartLabels); //$NON-NLS-1$
    this.showChartLabels = showChartLabels;
    firePropertyChangeEvent(e);
  }

  public boolean showsChartLabels() {
    return showChartLabels;
  }

  public void showMinMaxRegion(final boolean showMinMaxRegions) {
    final PropertyChangeEvent e =
        getEvent(this, "showMinMaxRegions", this.showMinMaxRegion, showMinMaxRegions); //$NON-NLS-1$
    this.showMinMaxRegion = showMinMaxRegions;
    firePropertyChangeEvent(e);
  }

  public boolean showsMinMaxRegion() {
    return showMinMaxRegion;
  }

  public void setSymbol(final DSymbol symbol) {
    ensureNotNull(symbol, "symbol"); //$NON-NLS-1$
    final PropertyChangeEvent e =
        getEvent(this, "symbol", this.symbol, symbol); //$NON-NLS-1$
    this.symbol = symbol;
    firePropertyChangeEvent(e);
  }

  public DSymbol getSymbol() {
    return symbol;
  }

  /**
   * Like the line width, any int is accepted, including zero and negative values.
   */
  public void setSymbolSize(final int symbolSize) {
    final PropertyChangeEvent e =
        getEvent(this, "symbolSize", this.symbolSize, symbolSize); //$NON-NLS-1$
    this.symbolSize = symbolSize;
    firePropertyChangeEvent(e);
  }

  public int getSymbolSize() {
    return symbolSize;
  }

  public void setVisible(final boolean visible) {
    final PropertyChangeEvent e =
        getEvent(this, "visible", this.visible, visible); //$NON-NLS-1$
    this.visible = visible;
    firePropertyChangeEvent(e);
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisibleInLegend(final boolean visibleInLegend) {
    final PropertyChangeEvent e =
        getEvent(this, "visibleInLegend", this.visibleInLegend, visibleInLegend); //$NON-NLS-1$
    this.visibleInLegend = visibleInLegend;
    firePropertyChangeEvent(e);
  }

  public boolean isVisibleInLegend() {
    return visibleInLegend;
  }

  @Override
  public boolean equals(final Object object) {
    if (!(object instanceof DDataSeriesProperties)) {
      return false;
    }
    final DDataSeriesProperties other = (DDataSeriesProperties) object;
    // Colors and the font are compared with equals. Fill and line styles are compared with ==,
    // which works because those classes create instances only as their own static constants. The
    // special series mapping listener takes no part in equality.
    return getChartLabelColor().equals(other.getChartLabelColor())
        && getChartLabelFont().equals(other.getChartLabelFont())
        && getColor().equals(other.getColor())
        && getFillStyle() == other.getFillStyle()
        && isGrayed() == other.isGrayed()
        && getLineStyle() == other.getLineStyle()
        && getLineWidth() == other.getLineWidth()
        && showsChartLabels() == other.showsChartLabels()
        && showsMinMaxRegion() == other.showsMinMaxRegion()
        && getSymbol() == other.getSymbol()
        && getSymbolSize() == other.getSymbolSize()
        && isVisible() == other.isVisible()
        && isVisibleInLegend() == other.isVisibleInLegend();
  }

  @Override
  public int hashCode() {
    // A plain sum of the parts, using the style indexes rather than object hashes. Because equal
    // styles are the same constant with the same index, equal instances always produce equal sums.
    return getChartLabelColor().hashCode()
        + getChartLabelFont().hashCode()
        + getColor().hashCode()
        + getFillStyle().getIndex()
        + getLineStyle().getIndex()
        + getLineWidth()
        + ObjectUtilities.getHashCode(showsChartLabels())
        + ObjectUtilities.getHashCode(showsMinMaxRegion())
        + getSymbol().getIndex()
        + getSymbolSize()
        + ObjectUtilities.getHashCode(isVisible())
        + ObjectUtilities.getHashCode(isVisibleInLegend());
  }

  @Override
  public void addPropertyChangeListener(final PropertyChangeListener obj) {
    super.addPropertyChangeListener(obj);
  }

  @Override
  public String toString() {
    return "DDataSeriesProps" //$NON-NLS-1$
      + " [chartLabelColor:" + getChartLabelColor() //$NON-NLS-1$
      + ", chartLabelFont:" + getChartLabelFont() //$NON-NLS-1$
      + ", color:" + getColor() //$NON-NLS-1$
      + ", fillStyle:" + getFillStyle() //$NON-NLS-1$
      + ", lineStyle:" + getLineStyle() //$NON-NLS-1$
      + ", lineWidth:" + getLineWidth() //$NON-NLS-1$
      + ", showsChartLabels:" + showsChartLabels() //$NON-NLS-1$
      + ", symbolStyle:" + getSymbol() //$NON-NLS-1$
      + ", symbolSize:" + getSymbolSize() //$NON-NLS-1$
      + ", visible:" + isVisible() //$NON-NLS-1$
      + ", visibleInLegend:" + isVisibleInLegend(); //$NON-NLS-1$
  }

  /**
   * Replaces the single listener without firing an event. Passing null turns forwarding off.
   */
  public void setSpecialSeriesMappingListener(
      final ISpecialSeriesMappingListener specialSeriesMappingListener) {
    this.specialSeriesMappingListener = specialSeriesMappingListener;
  }

  public ChartDataSeriesStyleOptions getOptions() {
    // A new options object is built on each call. It captures only color, symbol, fill style, line
    // style and line width, not sizes, labels or visibility.
    return new ChartDataSeriesStyleOptions(
        getColor(),
        getSymbol(),
        getFillStyle(),
        getLineStyle(),
        getLineWidth());
  }
}
