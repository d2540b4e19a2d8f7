/*
 * Defines the fixed set of chart-type entries shown in a chart type selector, as two kinds of
 * instance built only through private constructors: leaf entries that carry a DChartType and a
 * 100-percent flag, and category entries that group leaf entries under a localized title. Leaf
 * constants are declared first so that each category array refers to objects that already exist.
 * ALL_CATEGORIES must be declared before the category constants because the category constructor
 * adds to it during static initialization. A leaf's title is derived from its chart type, while a
 * category's title is looked up through StandardDialog.getText.
 */
package de.gallanix.cadenza.diag.dialog.selector;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.dialog.StandardDialog;

import java.util.ArrayList;
import java.util.List;

public class TitledIcon {

	/**
	 * This icon is intended to represent using no type at all.
	 */
	public static final TitledIcon NONE_TYPE = new TitledIcon("type_none", DChartType.NO_CHART, false);

	/**
	 * Columns.
	 */
	public static final TitledIcon COLUMN_TYPE = new TitledIcon("type_column", DChartType.COLUMN_CHART, false);

	/**
	 * Columns with stacking.
	 */
	public static final TitledIcon STACKED_COLUMN_TYPE = new TitledIcon("type_stackedcolumn", DChartType.STACKED_COLUMN_CHART, false);

	/**
	 * Columns with percentual stacking.
	 */
	public static final TitledIcon STACKED_COLUMN_TYPE_100 = new TitledIcon("type_stackedcolumn100", DChartType.STACKED_COLUMN_CHART,
			true);

	/**
	 * Bars.
	 */
	public static final TitledIcon BAR_TYPE = new TitledIcon("type_bar", DChartType.BAR_CHART, false);

	/**
	 * Bars with stacking.
	 */
	public static final TitledIcon STACKED_BAR_TYPE = new TitledIcon("type_stackedbar", DChartType.STACKED_BAR_CHART, false);

	/**
	 * Bars with percentual stacking.
	 */
	public static final TitledIcon STACKED_BAR_TYPE_100 = new TitledIcon("type_stackedbar100", DChartType.STACKED_BAR_CHART, true);

	/**
	 * Areas.
	 */
	public static final TitledIcon AREA_TYPE = new TitledIcon("type_area", DChartType.AREA_CHART, false);

	/**
	 * Areas with stacking.
	 */
	public static final TitledIcon STACKED_AREA_TYPE = new TitledIcon("type_stackedarea", DChartType.STACKED_AREA_CHART, false);

	/**
	 * Areas with percentual stacking.
	 */
	public static final TitledIcon STACKED_AREA_TYPE_100 = new TitledIcon("type_stackedarea100", DChartType.STACKED_AREA_CHART, true);

	/**
	 * Plot (Functional)
	 */
	public static final TitledIcon PLOT_TYPE = new TitledIcon("type_plot", DChartType.PLOT_CHART, false);
	/**
	 * Scatter Plot (Functional)
	 */
	public static final TitledIcon SCATTER_PLOT_TYPE = new TitledIcon("type_scatterplot", DChartType.SCATTERPLOT_CHART, false);

	/**
	 * Hi-Low
	 */
	public static final TitledIcon HILO_TYPE = new TitledIcon("type_hilo", DChartType.HILO_CHART, false);

	/**
	 * Hi-Low with open and close bars
	 */
	public static final TitledIcon HILO_OPENCLOSE_TYPE = new TitledIcon("type_hiloopenclose", DChartType.HILO_OPENCLOSE_CHART, false);

	/**
	 * Candles
	 */
	public static final TitledIcon CANDLE_TYPE = new TitledIcon("type_candle", DChartType.CANDLE_CHART, false);

	/**
	 * Pie:
	 */
	public static final TitledIcon PIE_TYPE = new TitledIcon("type_pie", DChartType.PIE_CHART, false);

	/**
	 * Radar:
	 */
	public static final TitledIcon RADAR_TYPE = new TitledIcon("type_radar", DChartType.RADAR_CHART, false);

	/**
	 * Reference value
	 */
	public static final TitledIcon REFERENCE_TYPE = new TitledIcon("type_reference", DChartType.REFERENCE_VALUE_CHART, false);

	/**
	 * Staircase
	 */
	public static final TitledIcon STAIR_CASE_TYPE = new TitledIcon("type_staircase", DChartType.STAIR_CASE_CHART, false);

	/**
	 * All constructed categories (TitledIcons with subcategories) are added to this list.
	 */
	public static final List ALL_CATEGORIES = new ArrayList();

	/**
	 * Base name of the image; TitledIconList turns it into a resource path such as
	 * type/type_column.gif.
	 */
	private String iconName;

	private String title;

	/**
	 * Only set by the category constructor and stays null for leaf entries, so a null array marks
	 * a leaf.
	 */
	private TitledIcon[] subcategories;

	/**
	 * Categories keep this default NO_CHART value, since only the leaf constructor assigns a type.
	 */
	private DChartType chartType = DChartType.NO_CHART;

	/**
	 * Separates the percentual stacked variants from the plain stacked ones, which share the same
	 * DChartType, e.g. STACKED_BAR_TYPE and STACKED_BAR_TYPE_100 both use STACKED_BAR_CHART.
	 */
	private boolean is100Percent = false;

	/**
	 * <h2>Available but not applicable options</h2>
	 */
	public static final TitledIcon NO_TYPES = new TitledIcon("", StandardDialog.getText("visualizer.noTypes"), new TitledIcon[] { NONE_TYPE });

	/**
	 * <h2>Columns</h2>
	 */
	public static final TitledIcon COLUMN_TYPES = new TitledIcon("type_column", StandardDialog.getText("visualizer.columns"), new TitledIcon[] {
		COLUMN_TYPE, STACKED_COLUMN_TYPE, STACKED_COLUMN_TYPE_100, REFERENCE_TYPE

	});

	/**
	 * <h2>Bars</h2>
	 */
	public static final TitledIcon BAR_TYPES = new TitledIcon("type_bar", StandardDialog.getText("visualizer.bars"), new TitledIcon[] { BAR_TYPE, STACKED_BAR_TYPE, STACKED_BAR_TYPE_100

	});

	/**
	 * <h2>Areas</h2>
	 */
	public static final TitledIcon AREA_TYPES = new TitledIcon("type_area", StandardDialog.getText("visualizer.areas"), new TitledIcon[] { AREA_TYPE, STACKED_AREA_TYPE, STACKED_AREA_TYPE_100

	});

	/**
	 * <h2>Plots</h2>
	 */
	public static final TitledIcon POINT_TYPES = new TitledIcon("type_plot", StandardDialog.getText("visualizer.curves"), new TitledIcon[] {
		PLOT_TYPE, SCATTER_PLOT_TYPE, STAIR_CASE_TYPE

	});

	/**
	 * <h2>Statistic Charts</h2>
	 */
	public static final TitledIcon STATISTIC_TYPES = new TitledIcon("type_candle", StandardDialog.getText("visualizer.statistics"),
			new TitledIcon[] { HILO_TYPE, HILO_OPENCLOSE_TYPE, CANDLE_TYPE

			});

	/**
	 * <h2>Pie Charts</h2>
	 */
	public static final TitledIcon PIE_TYPES = new TitledIcon("type_pie", StandardDialog.getText("visualizer.pies"), new TitledIcon[] { PIE_TYPE });

	/**
	 * <h2>Radar Charts</h2>
	 */
	public static final TitledIcon RADAR_TYPES = new TitledIcon("type_radar", StandardDialog.getText("visualizer.radars"), new TitledIcon[] { RADAR_TYPE });

	/**
	 * Category constructor: each category adds itself to ALL_CATEGORIES in declaration order, so
	 * the list ends up holding the eight category constants from NO_TYPES to RADAR_TYPES. Leaf
	 * entries are never added.
	 */
	private TitledIcon(String iconName, String title, TitledIcon[] subcategories) {
		this.iconName = iconName;
		this.title = title;
		this.subcategories = subcategories;
		ALL_CATEGORIES.add(this);
	}

	/**
	 * Leaf constructor: the title is the chart type's text, with " 100 %" appended for percentual
	 * variants, so STACKED_AREA_TYPE_100 reads as the stacked area type's text followed by " 100
	 * %".
	 */
	private TitledIcon(String iconName, DChartType type, boolean is100Percent) {
		this.iconName = iconName;
		this.title = type.toString() + (is100Percent ? " 100 %" : "");
		this.is100Percent = is100Percent;
		this.chartType = type;
	}

	/**
	 * The returned title is the text the list cell renderer in TitledIconList displays for this
	 * entry.
	 */
	public String toString() {
		return this.title;
	}

	public String getIconName() {
		return this.iconName;
	}

	public TitledIcon[] getSubCategories() {
		return this.subcategories;
	}

	public DChartType getChartType() {
		return this.chartType;
	}

	public boolean is100Percent() {
		return this.is100Percent;
	}

}
