/*
 * Dialog that edits one DDataSeriesProperties object: color, visibility, symbol style and size,
 * line style and width, fill style, min-max region, legend visibility, and chart label on/off,
 * color and font. All controls are created with the fields. init first copies the object's values
 * into them and only then attaches listeners, and each listener writes its control's new value
 * straight back into the current properties object. The createFor factories find an owner window
 * for any component and supply defaults when properties or the title is missing.
 */
package de.gallanix.cadenza.diag.dialog;

import de.gallanix.cadenza.diag.DDataSeriesProperties;
import de.gallanix.cadenza.diag.DFillStyle;
import de.gallanix.cadenza.diag.DLineStyle;
import de.gallanix.cadenza.diag.DSymbol;
import de.gallanix.cadenza.diag.dialog.selector.BooleanSelector;
import de.gallanix.cadenza.diag.dialog.selector.ColorSelector;
import de.gallanix.cadenza.diag.dialog.selector.FontSelector;
import de.gallanix.cadenza.diag.dialog.selector.IntSelector;
import de.gallanix.cadenza.diag.dialog.selector.SelectorListener;
import de.gallanix.lib.gui.layout.LayoutUtilities;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import net.gallanix.commons.swing.layout.GridDialogLayoutDataUtilities;
import net.gallanix.commons.swing.layout.grid.EndOfLineMarkerComponent;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.util.GuiUtilities;

public class DDataSeriesPropertyDialog extends StandardDialog {

	/**
	 * This is the target of every listener. setProperties replaces it, and the listeners read it
	 * when an event fires, so after a replacement, edits go to the new object.
	 */
	private DDataSeriesProperties properties;

	/**
	 * The controls are built at field initialization, so they exist before the constructors call
	 * init.
	 */
	private BooleanSelector chartLabelSelector = new BooleanSelector(getText("visualizer.showChartLabels"));
	private FontSelector chartLabelFontSelector = new FontSelector();
	private ColorSelector chartLabelColorSelector = new ColorSelector();
	private ColorSelector colorSelector = new ColorSelector();
	private JComboBox fillStyleCombo = new JComboBox<DFillStyle>(DFillStyle.getAll());
	private JComboBox lineStyleCombo = new JComboBox<DLineStyle>(DLineStyle.getAll());
	private IntSelector lineWidthSelector = new IntSelector(getText("visualizer.width"));
	private BooleanSelector minMaxRegionSelector = new BooleanSelector(getText("visualizer.showMinMax"));
	private IntSelector symbolSizeSelector = new IntSelector(getText("visualizer.size"));
	private JComboBox symbolStyleCombo = new JComboBox<DSymbol>(DSymbol.getAll());
	private BooleanSelector visibleInLegendSelector = new BooleanSelector(getText("visualizer.visibleInLegend"));
	private BooleanSelector visibleSelector = new BooleanSelector(getText("visualizer.visible"));

	public DDataSeriesPropertyDialog(
			final Dialog parent,
			final DDataSeriesProperties properties,
			final String title) {
		super(parent);
		init(properties, title);
	}

	private void init(final DDataSeriesProperties properties, final String title) {
		// A null title gives just the localized edit-series text. Otherwise the title is appended
		// after a space; for example, a title of "A" yields the edit-series text followed by " A".
		if (title == null) {
			setTitle(getText("visualizer.editSeries"));
		} else {
			setTitle(getText("visualizer.editSeries") + " " + title);
		}
		// The order matters here. Values are copied in before any listener exists, so filling the
		// controls cannot write back into properties. The line-style and symbol listener setup
		// also reads properties, which would fail while it is still null.
		setProperties(properties);
		buildEventHandling();
		// Layout comes last; it only places controls that are already configured.
		addContentPanel(buildContentPanel());
	}

	public DDataSeriesPropertyDialog(
			final Frame parent,
			final DDataSeriesProperties properties,
			final String title) {
		super(parent);
		init(properties, title);
	}

	public static DDataSeriesPropertyDialog createFor(final Component parentComponent) {
		// With no properties given, a new default DDataSeriesProperties is edited and no title
		// suffix is added.
		return createFor(parentComponent, new DDataSeriesProperties(), null);
	}

	public static DDataSeriesPropertyDialog createFor(
			final Component parentComponent,
			final DDataSeriesProperties properties) {
		return createFor(parentComponent, properties, null);
	}

	public static DDataSeriesPropertyDialog createFor(
			final Component parentComponent,
			final DDataSeriesProperties properties,
			final String title) {
		// This checks the AWT Dialog and Frame types, so any dialog or frame window can own this
		// dialog. When there is no such window, a new JFrame is the owner.
		final Window parentWindow = GuiUtilities.getWindowForComponent(parentComponent);
		if (parentWindow instanceof Dialog) { return new DDataSeriesPropertyDialog((Dialog)parentWindow, properties, title); }
		if (parentWindow instanceof Frame) { return new DDataSeriesPropertyDialog((Frame)parentWindow, properties, title); }
		return new DDataSeriesPropertyDialog(new JFrame(), properties, title);
	}

	public DDataSeriesProperties getProperties() {
		return properties;
	}

	private void buildEventHandling() {
		// Each listener is bound to one control and one property, so the order among these calls
		// is free. All of them must run after properties is set.
		initChartLabelColorListening();
		initChartLabelFontListening();
		initChartLabelListening();
		initColorListening();
		initFillStyleListening();
		initLineStyleListening();
		initLineWidthListening();
		initMinMaxRegionListening();
		initSymbolSizeListening();
		initSymbolStyleListening();
		initVisibleInLegendListening();
		initVisibleListening();
	}

	public void setProperties(final DDataSeriesProperties properties) {
		// The field is assigned before the controls change, so a listener fired by any of these
		// setters writes into the new object.
		this.properties = properties;
		chartLabelSelector.setBoolean(properties.showsChartLabels());
		chartLabelFontSelector.setFont(properties.getChartLabelFont());
		chartLabelColorSelector.setColor(properties.getChartLabelColor());
		colorSelector.setColor(properties.getColor());
		fillStyleCombo.setSelectedItem(properties.getFillStyle());
		lineStyleCombo.setSelectedItem(properties.getLineStyle());
		lineWidthSelector.setInt(properties.getLineWidth());
		minMaxRegionSelector.setBoolean(properties.showsMinMaxRegion());
		symbolSizeSelector.setInt(properties.getSymbolSize());
		symbolStyleCombo.setSelectedItem(properties.getSymbol());
		visibleInLegendSelector.setBoolean(properties.isVisibleInLegend());
		visibleSelector.setBoolean(properties.isVisible());
	}

	private JPanel buildContentPanel() {
		// In this three-column grid, each of the first four rows holds a label, the main control
		// and a third-column item. Every row after that spans all three columns.
		final int columnCount = 3;
		final JPanel panel = new JPanel(new GridDialogLayout(columnCount, false));
		panel.setBorder(LayoutUtilities.createEmptyComponentBorder());

		panel.add(new JLabel(getText("visualizer.color")));
		panel.add(colorSelector.getColorButton());
		// The visibility checkbox shares the color row and is pushed to the right edge of the
		// third column.
		panel.add(visibleSelector.getSelectionComponent(), GridDialogLayoutData.RIGHT);

		panel.add(new JLabel(getText("visualizer.symbol")));
		panel.add(symbolStyleCombo, GridDialogLayoutData.FILL_HORIZONTAL);
		panel.add(symbolSizeSelector.getSelectionComponent());

		panel.add(new JLabel(getText("visualizer.lineStyle")));
		panel.add(lineStyleCombo, GridDialogLayoutData.FILL_HORIZONTAL);
		panel.add(lineWidthSelector.getSelectionComponent());

		panel.add(new JLabel(getText("visualizer.fillStyle")));
		panel.add(fillStyleCombo, GridDialogLayoutData.FILL_HORIZONTAL);
		// The fill-style row has no third control, so this marker ends the row before the spanning
		// rows begin.
		panel.add(new EndOfLineMarkerComponent());

		panel.add(minMaxRegionSelector.getSelectionComponent(),
				GridDialogLayoutDataUtilities.createHorizontalSpanData(columnCount));
		panel.add(visibleInLegendSelector.getSelectionComponent(),
				GridDialogLayoutDataUtilities.createHorizontalSpanData(columnCount));
		panel.add(chartLabelSelector.getSelectionComponent(),
				GridDialogLayoutDataUtilities.createHorizontalSpanData(columnCount));
		panel.add(createChartLabelColorPanel(), GridDialogLayoutDataUtilities.createHorizontalSpanData(columnCount));
		// Only the font selector also gets horizontal fill within its three-column span.
		panel.add(
				chartLabelFontSelector.getSelectionComponent(),
				GridDialogLayoutDataUtilities.createHorizontalSpanData(columnCount, GridDialogLayoutData.FILL_HORIZONTAL));
		return panel;
	}

	private JPanel createChartLabelColorPanel() {
		// The label and the color button are paired in a two-column sub-grid so they can share one
		// spanning row.
		final JPanel chartLabelColorPanel = new JPanel(new GridDialogLayout(2, false));
		chartLabelColorPanel.add(new JLabel(getText("visualizer.chartLabelColor")));
		chartLabelColorPanel.add(chartLabelColorSelector.getColorButton());
		return chartLabelColorPanel;
	}

	private void initChartLabelListening() {
		// Each init method first names its component with setName, giving it a fixed string that
		// getName returns.
		chartLabelSelector.getSelectionComponent().setName("showChartLabels");
		chartLabelSelector.addSelectorListener(new SelectorListener() {
			@Override
			public void selectorChanged() {
				properties.showChartLabels(chartLabelSelector.getValue());
			}
		});
	}

	private void initChartLabelFontListening() {
		chartLabelFontSelector.getSelectionComponent().setName("chartLabelFont");
		chartLabelFontSelector.addSelectorListener(new SelectorListener() {
			@Override
			public void selectorChanged() {
				properties.setChartLabelFont(chartLabelFontSelector.getFont());
			}
		});
	}

	private void initChartLabelColorListening() {
		chartLabelColorSelector.getColorButton().setName("chartLabelColor");
		chartLabelColorSelector.addSelectorListener(new SelectorListener() {
			@Override
			public void selectorChanged() {
				properties.setChartLabelColor(chartLabelColorSelector.getColor());
			}
		});
	}

	private void initColorListening() {
		colorSelector.getColorButton().setName("color");
		colorSelector.addSelectorListener(new SelectorListener() {
			@Override
			public void selectorChanged() {
				properties.setColor(colorSelector.getColor());
			}
		});
	}

	private void initFillStyleListening() {
		fillStyleCombo.setName("fillStyle");
		fillStyleCombo.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				// The combo is filled from DFillStyle.getAll(), so the selected item casts to
				// DFillStyle.
				final JComboBox source = (JComboBox)e.getSource();
				properties.setFillStyle((DFillStyle)source.getSelectedItem());
			}
		});
	}

	private void initLineStyleListening() {
		lineStyleCombo.setName("lineStyle");
		// This repeats the selection made by setProperties. It runs before the listener below is
		// added, so the listener is not triggered by it, and it needs properties to be non-null.
		lineStyleCombo.setSelectedItem(properties.getLineStyle());
		lineStyleCombo.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				final JComboBox source = (JComboBox)e.getSource();
				properties.setLineStyle((DLineStyle)source.getSelectedItem());
			}
		});
	}

	private void initLineWidthListening() {
		// The name is set on the value field, not on the selector component as it is for the
		// boolean selectors.
		lineWidthSelector.getValueField().setName("lineWIdth");
		lineWidthSelector.addSelectorListener(new SelectorListener() {
			@Override
			public void selectorChanged() {
				// The int selector's value goes into the line width unchanged; no range check
				// happens here.
				properties.setLineWidth(lineWidthSelector.getValue());
			}
		});
	}

	private void initMinMaxRegionListening() {
		minMaxRegionSelector.getSelectionComponent().setName("showMinMaxRegions");
		minMaxRegionSelector.addSelectorListener(new SelectorListener() {
			@Override
			public void selectorChanged() {
				properties.showMinMaxRegion(minMaxRegionSelector.getValue());
			}
		});
	}

	private void initSymbolSizeListening() {
		symbolSizeSelector.getValueField().setName("symbolSize");
		symbolSizeSelector.addSelectorListener(new SelectorListener() {
			@Override
			public void selectorChanged() {
				properties.setSymbolSize(symbolSizeSelector.getValue());
			}
		});
	}

	private void initSymbolStyleListening() {
		symbolStyleCombo.setName("symbol");
		// As in the line-style case, the selection is set before the listener exists and requires
		// properties to be non-null.
		symbolStyleCombo.setSelectedItem(properties.getSymbol());
		symbolStyleCombo.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent e) {
				final JComboBox source = (JComboBox)e.getSource();
				properties.setSymbol((DSymbol)source.getSelectedItem());
			}
		});
	}

	private BooleanSelector initVisibleListening() {
		visibleSelector.getSelectionComponent().setName("visible");
		visibleSelector.addSelectorListener(new SelectorListener() {
			@Override
			public void selectorChanged() {
				// Hiding the series here and hiding it in the legend are separate properties, each
				// with its own selector.
				properties.setVisible(visibleSelector.getValue());
			}
		});
		return visibleSelector;
	}

	private void initVisibleInLegendListening() {
		visibleInLegendSelector.getSelectionComponent().setName("visibleInLegend");
		visibleInLegendSelector.addSelectorListener(new SelectorListener() {
			@Override
			public void selectorChanged() {
				properties.setVisibleInLegend(visibleInLegendSelector.getValue());
			}
		});
	}
}
