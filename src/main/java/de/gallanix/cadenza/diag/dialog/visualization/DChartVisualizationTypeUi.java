/*
 * Maps each DChartVisualizationType to UI resources: icon images in normal, selected and disabled
 * form, and a localized display name. Each public method builds a fresh visitor, lets the type
 * dispatch to the matching visit method, and reads the value that method stored. The images and
 * texts are then fetched from VisualizerChartResources. The single instance is created eagerly in
 * the static initializer and holds no state of its own.
 */
package de.gallanix.cadenza.diag.dialog.visualization;

import de.gallanix.cadenza.diag.model.visualization.DChartVisualizationType;
import de.gallanix.cadenza.diag.model.visualization.IDChartVisualizationTypeVisitor;
import de.gallanix.cadenza.diag.module.VisualizerChartResources;

import javax.swing.Icon;

public class DChartVisualizationTypeUi {

	private static DChartVisualizationTypeUi instance;

	static {
		instance = new DChartVisualizationTypeUi();
	}

	private DChartVisualizationTypeUi() {
		// nothing to do
	}

	public static DChartVisualizationTypeUi getInstance() {
		return instance;
	}

	/**
	 * Returns null for the none and sliced types, because their visit methods leave every name
	 * null.
	 */
	public Icon getIcon(DChartVisualizationType targetType) {
		IconNameVisitor visitor = new IconNameVisitor();
		targetType.accept(visitor);
		return getIcon(visitor.getIconName());
	}

	public Icon getIconSelected(DChartVisualizationType targetType) {
		IconNameVisitor visitor = new IconNameVisitor();
		targetType.accept(visitor);
		return getIcon(visitor.getSelectedIconName());
	}
	
	public Icon getIconDisabled(DChartVisualizationType targetType) {
		IconNameVisitor visitor = new IconNameVisitor();
		targetType.accept(visitor);
		return getIcon(visitor.getDisabledIconName());
	}

	/**
	 * A null name short-circuits to a null icon instead of being passed to the resources.
	 */
	private Icon getIcon(String iconName) {
		if (iconName == null) {
			return null;
		} else {
			return VisualizerChartResources.getInstance().getImageIcon(iconName);
		}
	}

	public String getDisplayName(DChartVisualizationType targetType) {
		DisplayNameVisitor visitor = new DisplayNameVisitor();
		targetType.accept(visitor);
		return visitor.getDisplayName();
	}

	/**
	 * Stores one resource key per type. The value read after accept is the localized text looked
	 * up for that key.
	 */
	private final class DisplayNameVisitor implements IDChartVisualizationTypeVisitor {

		private String displayName;

		public void visitVisualizationTypeNone(DChartVisualizationType type) {
			displayName = getText("VisualizationTargetType.none");
		}

		public void visitVisualizationTypeBusinessChart2d(DChartVisualizationType type) {
			displayName = getText("VisualizationTargetType.2d");
		}

		public void visitVisualizationTypeBusinessChart3d(DChartVisualizationType type) {
			displayName = getText("VisualizationTargetType.3d");
		}

		public void visitVisualizationTypeMapChart(DChartVisualizationType type) {
			displayName = getText("VisualizationTargetType.map");
		}

		public void visitVisualizationTypeSlicedChart(DChartVisualizationType type) {
			displayName = getText("VisualizationTargetType.sliced");
		}

		public String getDisplayName() {
			return displayName;
		}

		private String getText(String key) {
			return VisualizerChartResources.getInstance().getString(key);
		}
	}

	/**
	 * A single visit fills all three path names. The types without icons leave all three null.
	 */
	private final class IconNameVisitor implements IDChartVisualizationTypeVisitor {

		private String selectedIconName;
		private String iconName;
		private String disabledIconName;

		public void visitVisualizationTypeNone(DChartVisualizationType type) {
			// no icon available
		}

		public void visitVisualizationTypeBusinessChart2d(DChartVisualizationType type) {
			iconName = "visualization/target/2d_chart.gif";
			selectedIconName = "visualization/target/2d_chart_selected.gif";
			// The 2D type has no separate disabled image, so its normal image is reused here.
			disabledIconName = "visualization/target/2d_chart.gif";
		}

		public void visitVisualizationTypeBusinessChart3d(DChartVisualizationType type) {
			iconName = "visualization/target/3d_chart.gif";
			selectedIconName = "visualization/target/3d_chart_selected.gif";
			disabledIconName = "visualization/target/3d_chart_disabled.gif";

		}

		public void visitVisualizationTypeMapChart(DChartVisualizationType type) {
			iconName = "visualization/target/map_chart.gif";
			selectedIconName = "visualization/target/map_chart_selected.gif";
			disabledIconName = "visualization/target/map_chart_disabled.gif";
		}

		public void visitVisualizationTypeSlicedChart(DChartVisualizationType type) {
			// no icon available
		}

		public String getIconName() {
			return iconName;
		}

		public String getDisabledIconName() {
			return disabledIconName;
		}
		
		public String getSelectedIconName() {
			return selectedIconName;
		}
	}

}
