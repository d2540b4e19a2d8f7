package de.gallanix.lfu.sds.client.model.condition;

import de.gallanix.lfu.sds.client.model.condition.polygon.EnvelopeStringConverter;
import de.gallanix.lfu.sds.client.model.selector.IConditionContainerModel;
import de.gallanix.lfu.sds.framework.description.IConditionDescription;

import com.vividsolutions.jts.geom.Envelope;
import com.vividsolutions.jts.geom.Geometry;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Condition on drawn geometries: each result row holds one geometry as WKT, or for bounding box
 * polygons the box as text.
 */
public class PolygonConditionModel extends ConditionModel {

  public PolygonConditionModel(IConditionDescription conDesc, IConditionContainerModel conditionContainerModel) {
    super(conDesc, conditionContainerModel);
  }

  @Override
  protected String[] getResultColumnNames() {
    return new String[] { "Geometry" };
  }

  /** Geometries are drawn, not chosen from values. */
  @Override
  protected TableModel loadTableModel() {
    return new DefaultTableModel(getResultColumnNames(), 0);
  }

  /** Adds a JTS geometry or envelope to the result. */
  public void addGeometryToResult(Object geometry) {
    String text;
    // Null and any other object are rejected here, before the result or srcRows change.
    if (geometry instanceof Envelope) {
      text = EnvelopeStringConverter.convertEnvelope((Envelope) geometry);
    }
    else if (geometry instanceof Geometry) {
      text = ((Geometry) geometry).toText();
    }
    else {
      throw new IllegalArgumentException("no geometry: " + geometry);
    }
    conditionResultModel.getResult().addRow(new Object[] { text });
    // One srcRows entry per result row keeps both lists the same length; -1 is stored because the
    // value table has no rows for a drawn geometry to come from.
    srcRows.addElement(Integer.valueOf(-1));
    // Called only after the row and its srcRows entry are both in place.
    resultChanged();
  }

  @Override
  public void accept(IConditionModelVisitor visitor) {
    visitor.visitPolygonConditionModel(this);
  }
}
