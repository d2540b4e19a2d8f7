/*
 * Turns key table models into FeatureLayer objects, either as point layers or as spatial layers
 * that take a data name, an ident array and a column-info map. Each kind has three overloads: a
 * plain one, one with red, green and blue ints, and one with a ClassificationType plus first and
 * last values.
 */
package de.gallanix.lfu.sds.framework.interfaces;

import gis.gisterm.KeyTableModel;
import gis.gisterm.map.FeatureLayer;
import gis.gistermserver.abstraction.legend.ClassificationType;

import java.util.Map;

public interface KeyTableModelAcceptor
{

	/**
	 * LOOP_HORIZONTAL, LOOP_VERTICAL and MATERIAL are plain int parameters. Every overload ends
	 * with a name and returns a FeatureLayer.
	 */
	public abstract FeatureLayer putPointTableModel(KeyTableModel keyTableModel, int LOOP_HORIZONTAL, int LOOP_VERTICAL, int MATERIAL, String name);
	public abstract FeatureLayer putPointTableModel(KeyTableModel keyTableModel, int LOOP_HORIZONTAL, int LOOP_VERTICAL, int MATERIAL, int redColor, int greenColor, int blueColor, String name);
	/**
	 * Takes a ClassificationType with firstValue and lastValue in place of the three color ints.
	 */
	public abstract FeatureLayer putPointTableModel(KeyTableModel keyTableModel, int LOOP_HORIZONTAL, int LOOP_VERTICAL, int MATERIAL, ClassificationType clType, int firstValue, int lastValue, String name);

	
	/**
	 * Spatial variants take the data name, an int array and column info.
	 */
	public abstract FeatureLayer putSpatialTableModel(String dataName, KeyTableModel keyTableModel, int[] idents, Map colInfo, String name);
	/**
	 * Same as the plain spatial variant, with red, green and blue ints added before the name.
	 */
	public abstract FeatureLayer putSpatialTableModel(String dataName, KeyTableModel keyTableModel, int[] idents, Map colInfo, int red, int green, int blue, String name);
	/**
	 * Takes a ClassificationType with firstValue and lastValue in place of the color ints.
	 */
	public abstract FeatureLayer putSpatialTableModel(String dataName, KeyTableModel keyTableModel, int[] idents, Map colInfo, ClassificationType clType, int firstValue, int lastValue, String name);
	
	
	
}
