/*
 * Base class for chart data sources backed by a Swing TableModel. It implements the parts that the
 * data source, description, hole value, reference value, geo reference and domain interfaces
 * share, and leaves counts, cell values and index values to subclasses. Subclasses return the
 * fixed hole value for missing cells. Every index gets the same constant reference value. Listener
 * registration and event firing share one monitor. Every geo query is delegated to a replaceable
 * IDataSourceGeoReference.
 */
package de.gallanix.cadenza.visualizer.chart.generation.converter.datasources;

import de.gallanix.cadenza.diag.datasource.DDataDomain;
import de.gallanix.cadenza.diag.datasource.DDataDomainDataSource;
import de.gallanix.cadenza.diag.datasource.DDataEvent;
import de.gallanix.cadenza.diag.datasource.DDataListener;
import de.gallanix.cadenza.diag.datasource.DDataSource;
import de.gallanix.cadenza.diag.datasource.DGeoCoordinate;
import de.gallanix.cadenza.diag.datasource.DGeoReference;
import de.gallanix.cadenza.diag.datasource.DHoleValueDataSource;
import de.gallanix.cadenza.diag.datasource.DReferenceValueGeoReference;
import de.gallanix.cadenza.diag.datasource.DSeriesDescriptionDataSource;
import de.gallanix.cadenza.visualizer.chart.generation.converter.datasources.georeference.IDataSourceGeoReference;
import de.gallanix.cadenza.visualizer.chart.generation.converter.datasources.georeference.NullGeoReference;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.Ensure;

public abstract class AbstractDataSource implements DDataSource, DSeriesDescriptionDataSource, DGeoReference,
    DHoleValueDataSource, DReferenceValueGeoReference, DDataDomainDataSource {

  /**
   * NaN until setConstantReferenceValue is called; getReferenceValue returns it for every index.
   */
  private double constantReferenceValue = Double.NaN;
  /**
   * Double.MIN_VALUE is the smallest positive double, not the most negative one. It cannot be
   * changed, because setHoleValue throws.
   */
  private double holeValue = Double.MIN_VALUE;
  private String description;
  /**
   * A raw list that is guarded by this object's monitor in add, remove and fire.
   */
  private List listeners = new ArrayList();
  private DDataDomain rowIndexDomain;
  /**
   * Starts as a NullGeoReference, so the geo methods can delegate without null checks until
   * setGeoReference replaces it.
   */
  private IDataSourceGeoReference geoReference = new NullGeoReference();
  private final TableModel table;

  public AbstractDataSource(TableModel table) {
    Ensure.ensureArgumentNotNull(table);
    this.table = table;
  }

  protected final TableModel getTableModel() {
    return table;
  }

  @Override
  public final double getHoleValue() {
    return holeValue;
  }

  @Override
  public final boolean hasHoleValue() {
    // Always true, so chart code treats getHoleValue results as gaps rather than as real data.
    return true;
  }

  @Override
  public void setHoleValue(double holeValue) {
    throw new UnsupportedOperationException();
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public void setDescription(String description) {
    this.description = description;
  }

  @Override
  public final synchronized void addDataListener(DDataListener listener) {
    listeners.add(listener);
  }

  @Override
  public final synchronized void removeDataListener(DDataListener listener) {
    listeners.remove(listener);
  }

  /**
   * Listeners run while the monitor is held, so a listener that adds or removes listeners from
   * another thread blocks until firing ends.
   */
  protected final synchronized void fireDataEvent(DDataEvent evt) {
    for (int i = 0; i < listeners.size(); i++) {
      ((DDataListener) listeners.get(i)).dataChanged(evt);
    }
  }

  @Override
  public final double getReferenceValue(int index) {
    return constantReferenceValue;
  }

  public final void setConstantReferenceValue(double referenceValue) {
    this.constantReferenceValue = referenceValue;
  }

  @Override
  public final DDataDomain getDataValueDomain() {
    // No data value domain is offered; the column index domain below is null as well, and only the
    // row index domain can be set.
    return null;
  }

  @Override
  public final DDataDomain getRowIndexDomain() {
    return rowIndexDomain;
  }

  public final void setRowIndexDomain(DDataDomain rowIndexDomain) {
    this.rowIndexDomain = rowIndexDomain;
  }

  @Override
  public final DDataDomain getColumnIndexDomain() {
    return null;
  }

  @Override
  public final int getGeoReferenceType() {
    return geoReference.getType();
  }

  @Override
  public final DGeoCoordinate getGeoCoordinate(int index) {
    return geoReference.getGeoCoordinate(index);
  }

  @Override
  public final int getGeoCoordinateCount() {
    return geoReference.getCoordinateCount();
  }

  @Override
  public final boolean hasGeoReference() {
    return geoReference.hasGeoReference();
  }

  public final void setGeoReference(IDataSourceGeoReference geoReference) {
    this.geoReference = geoReference;
  }
}
