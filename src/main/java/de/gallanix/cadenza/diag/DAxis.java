/*
 * Ties one axis's settings to the chart axes that draw it. It keeps two lists of axis
 * visualizations, annotated ones that carry titles and labels and plain ones that are only
 * painted, plus an optional 3D axis. It also listens to its DAxisProperties: setProperties and
 * each later property change call mapProperties, which pushes color, scale, visibility, placement,
 * font, grid, spacing, title and label formatting onto every mapped Sitraka axis. Visualizations
 * added after a mapping receive settings only on the next mapping. disposeVisualization drops all
 * mappings, and subclasses decide how minimum and maximum values are applied.
 */
package de.gallanix.cadenza.diag;

import com.klg.jclass.chart.JCAxisTitle;
import com.klg.jclass.chart.JCChartStyle;
import com.klg.jclass.chart.JCLabelGenerator;
import com.klg.jclass.chart3d.JCAxis;

import de.gallanix.cadenza.diag.axis.IAxisVisualization;
import de.gallanix.cadenza.diag.axis.label.FormattingNumberAxisLabelGenerator;
import de.gallanix.cadenza.diag.axis.label.NumberFormatter;
import de.gallanix.cadenza.diag.axis.label.StaticFormatLabelGenerator;
import de.gallanix.cadenza.diag.sitraka.EmptyLabelGenerator;
import de.gallanix.cadenza.diag.structure.groups.DataSeriesGroupCollection;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dieses Objekt beschreibt die Anzeige einer Achse. Die Achse ist im Allgemeinen von mehreren
 * Charts verwendbar.
 */
public abstract class DAxis implements PropertyChangeListener {

  /**
   * Data series groups that use this axis; hasParentGroups is true as soon as one is registered.
   */
  private DataSeriesGroupCollection groups = new DataSeriesGroupCollection();

  /** Liste von IAxisVisalization - Achsen, die nur "gemalt" werden */
  private final List plainAxisVisualization = new ArrayList();
  /**
   * Liste von IAxisVisalization - Achsen, an denen die Tickmarks oder Tickmarklabels gezeichnet
   * werden
   */
  private final List annotatedAxisVisualization = new ArrayList();

  /**
   * Optional 3D axis; mapping copies only the description into its title.
   */
  private JCAxis axis3D;

  /** Label generator each annotated Sitraka axis had before this axis first mapped it */
  private final Map originalLabelGenerators = new HashMap();

  /**
   * Null until setProperties is called; mapping any visualization dereferences it, so
   * setProperties must come first.
   */
  private DAxisProperties properties;

  protected void addAnnotatedAxis(IAxisVisualization axisVisualization) {
    annotatedAxisVisualization.add(axisVisualization);
  }

  protected void addPlainAxis(IAxisVisualization axisVisualization) {
    plainAxisVisualization.add(axisVisualization);
  }

  public IAxisVisualization[] getPlainAxisVisualizations() {
    // Returns a new array, so callers cannot change the internal list through it.
    return (IAxisVisualization[]) plainAxisVisualization
        .toArray(new IAxisVisualization[plainAxisVisualization.size()]);
  }

  public IAxisVisualization[] getAnnotatedAxisVisualizations() {
    return (IAxisVisualization[]) annotatedAxisVisualization
        .toArray(new IAxisVisualization[annotatedAxisVisualization.size()]);
  }

  public JCAxis getAxis3D() {
    return axis3D;
  }

  public void setAxis3D(JCAxis axis) {
    axis3D = axis;
  }

  public boolean hasParentGroups() {
    return groups.getDataSeriesGroupCount() > 0;
  }

  public void addParentGroup(DDataSeriesGroup group) {
    groups.addDataSeriesGroup(group);
  }

  public void removeParentGroup(DDataSeriesGroup group) {
    groups.removeDataSeriesGroup(group);
  }

  public DataSeriesGroupCollection getParentGroups() {
    return groups;
  }

  /**
   * Unregisters from the old properties before registering with the new ones, so changes to a
   * replaced properties object no longer remap this axis. newProperties must not be null, because
   * it is registered as a listener at once.
   */
  public void setProperties(DAxisProperties newProperties) {
    if (properties != null) {
      properties.removePropertyChangeListener(this);
    }
    properties = newProperties;
    properties.addPropertyChangeListener(this);
    mapProperties();
  }

  public DAxisProperties getProperties() {
    return properties;
  }

  /**
   * Weist don Properties die entsprechsneden Properties in allen dependenten Axen (Sitrakaursprung
   * und 3d) zu
   */
  protected void mapProperties() {
    // Annotated visualizations are mapped first, then plain ones, then the 3D axis if one is set.
    for (int i = 0; i < annotatedAxisVisualization.size(); i++) {
      mapProperties(
          (IAxisVisualization) annotatedAxisVisualization.get(i));
    }
    for (int i = 0; i < plainAxisVisualization.size(); i++) {
      mapProperties(
          (IAxisVisualization) plainAxisVisualization.get(i));
    }

    if (axis3D != null) {
      mapProperties3d(axis3D);
    }
  }

  /**
   * Weist don Properties die min und max Values in allen dependenten Axen (Sitrakaursprung und 3d)
   * zu
   */
  public void mapMinMax() {
    // Only the 2D visualizations receive minimum and maximum values; the 3D axis is not touched
    // here.
    for (int i = 0; i < annotatedAxisVisualization.size(); i++) {
      mapMinMax(
          (IAxisVisualization) annotatedAxisVisualization.get(i));
    }
    for (int i = 0; i < plainAxisVisualization.size(); i++) {
      mapMinMax((IAxisVisualization) plainAxisVisualization
          .get(i));
    }
  }

  protected abstract void mapMinMax(IAxisVisualization axisVisualization);

  protected void mapProperties(IAxisVisualization axisVisualization) {
    // Null entries are ignored. Boundaries and annotation settings are applied first, then the
    // generic axis settings.
    if (axisVisualization == null) {
      return;
    }
    com.klg.jclass.chart.JCAxis sitrakaAxis = axisVisualization.getSitrakaAxis();

    mapBoundaries(axisVisualization);

    mapAnnotationAxisProperties(axisVisualization);

    // A grayed axis is drawn in the deactivated color instead of its normal color; the title color
    // follows the same rule.
    sitrakaAxis.setForeground(properties.isGrayed() ? properties.getDeactivatedColor() : properties
        .getColor());
    sitrakaAxis.setLogarithmic(properties.isLogarithmic());
    sitrakaAxis.setVisible(properties.isVisible());
    sitrakaAxis.setPlacement(properties.getPlacement().getSitrakaAxisPlacement());

    sitrakaAxis.setFont(properties.getFont());
    sitrakaAxis.setGridVisible(properties.isGridVisible());

    // The grid style is read, modified and then set back on the axis.
    JCChartStyle style = sitrakaAxis.getGridStyle();
    style.setLinePattern(properties.getGridLineStyle().getSitrakaStyle());
    style.setLineColor(properties.getGridProperties().getColor());
    sitrakaAxis.setGridStyle(style);
    // An unspecified spacing is NaN in the properties and hands spacing back to the chart's
    // default.
    if (properties.tickSpacingSpecified()) {
      sitrakaAxis.setTickSpacing(properties.getTickSpacing());
    }
    else {
      sitrakaAxis.setTickSpacingIsDefault(true);
    }
    if (properties.numSpacingSpecified()) {
      sitrakaAxis.setNumSpacing(properties.getNumSpacing());
    }
    else {
      sitrakaAxis.setNumSpacingIsDefault(true);
    }
    // With labels hidden, an empty generator replaces whatever generator the annotation step or
    // the chart had installed.
    if (!getProperties().isAxisLabelsVisible()) {
      sitrakaAxis.setLabelGenerator(new EmptyLabelGenerator());
    }
  }

  protected void mapAnnotationAxisProperties(IAxisVisualization axisVisualization) {
    com.klg.jclass.chart.JCAxis sitrakaAxis = axisVisualization.getSitrakaAxis();

    // Titles and label formatting apply to annotated visualizations only.
    if (axisVisualization.isAnnotatedAxis()) {
      // Only the first generator seen for each Sitraka axis is stored. Later remaps therefore wrap
      // that original again instead of the formatting wrapper installed last time, so wrappers
      // never nest. A null generator is stored as well and is kept.
      if (!originalLabelGenerators.containsKey(sitrakaAxis)) {
        originalLabelGenerators.put(sitrakaAxis, sitrakaAxis.getLabelGenerator());
      }
      // A null description leaves any title already on the axis unchanged.
      if (properties.getDescription() != null) {
        JCAxisTitle title = new JCAxisTitle(properties.getDescription());
        sitrakaAxis.setTitle(title);
        title.setForeground(getTitleColor());
        title.setVisible(properties.isDescriptionVisible());
        // Placement depends on both the title rotation and whether the axis is vertical.
        title.setPlacement(properties.getPlacement().getSitrakaAxisTitlePlacement(
            properties.getDescriptionRotation(), sitrakaAxis.isVertical()));
        title.setRotation(properties.getDescriptionRotation().getIndex());
      }
      if (properties.isAxisLabelsVisible()) {
        // The generator the axis had before this axis first mapped it is wrapped so its labels get
        // number formatting; only when there was none does a fixed decimal pattern apply.
        final JCLabelGenerator originalLabelGenerator =
            (JCLabelGenerator) originalLabelGenerators.get(sitrakaAxis);
        if (originalLabelGenerator != null) {
          NumberFormatter numberFormatter = new NumberFormatter(properties);
          sitrakaAxis.setLabelGenerator(new FormattingNumberAxisLabelGenerator(
              originalLabelGenerator, numberFormatter));
        }
        else {
          // Without an original generator, a set pattern gives fixed formatting; for example,
          // "0.00" shows 2.5 as 2.50. Without a pattern the generator is cleared.
          final String decimalFormatPattern = getProperties().getDecimalFormatPattern();
          if (decimalFormatPattern != null) {
            final DecimalFormat decimalFormat = new DecimalFormat(decimalFormatPattern);
            sitrakaAxis.setLabelGenerator(new StaticFormatLabelGenerator(decimalFormat));
          }
          else {
            sitrakaAxis.setLabelGenerator(null);
          }
        }
        sitrakaAxis.setAnnotationRotation(properties.getAnnotationRotation().getIndex());
      }
    }
  }

  private Color getTitleColor() {
    return properties.isGrayed() ? properties.getDeactivatedColor() : properties.getColor();
  }

  /**
   * Maps the given properties to the given axis.
   * @param sitrakaAxis3D The axis to map.
   */
  protected void mapProperties3d(JCAxis sitrakaAxis3D) {
    // A null axis is ignored.
    if (sitrakaAxis3D == null) {
      return;
    }
    sitrakaAxis3D.setTitle(properties.getDescription());
  }

  /**
   * Hebt die Zuordnung auf Sitrakaaxis / 3dAchse auf.
   */
  public void disposeVisualization() {
    // Clearing the stored generators means the next mapping records each axis's current generator
    // afresh.
    plainAxisVisualization.clear();
    annotatedAxisVisualization.clear();
    originalLabelGenerators.clear();
    axis3D = null;
  }

  public List getMappedAxisVisualizations() {
    // Builds a new list in this order: plain visualizations, annotated visualizations, then the 3D
    // axis. Elements are therefore not all of one type.
    List axes = new ArrayList();
    axes.addAll(plainAxisVisualization);
    axes.addAll(annotatedAxisVisualization);
    if (axis3D != null) {
      axes.add(axis3D);
    }
    return axes;
  }

  /**
   * @see java.beans.PropertyChangeListener#propertyChange(java.beans.PropertyChangeEvent)
   */
  public void propertyChange(PropertyChangeEvent evt) {
    // Every property change remaps all settings, not only the one that changed.
    mapProperties();
  }

  public void refreshPropertyVisualization() {
    mapProperties();
  }

  /**
   * Prefers the first annotated axis, then the first plain one, and returns null when nothing is
   * mapped.
   */
  protected com.klg.jclass.chart.JCAxis getRelevantSitrakaAxis() {
    IAxisVisualization[] annotatedAxisVisualizations = getAnnotatedAxisVisualizations();
    if (annotatedAxisVisualizations.length > 0) {
      return annotatedAxisVisualizations[0].getSitrakaAxis();
    }
    IAxisVisualization[] plainAxisVisualizations = getPlainAxisVisualizations();
    if (plainAxisVisualizations.length > 0) {
      return plainAxisVisualizations[0].getSitrakaAxis();
    }
    return null;
  }

  private void mapBoundaries(IAxisVisualization axisVisualization) {
    // DAxisProperties starts with an empty array and rejects null, so the value passed on here is
    // never null.
    axisVisualization
        .setBoundaryValues(getProperties().getBoundaryValues());
  }

}
