/*
 * Turns mouse drags on a business chart's plot area into rectangle selections. A static factory
 * creates the controller, which wires up a ChartSelectionEventListener that calls
 * selectionStarted, selectionEndPointMoved and then selectionEnded or selectionCancelled. Between
 * those calls, startPoint holds the drag's anchor. Moving the end point paints a full-height
 * feedback band. Ending the drag clears the band and passes the normalised rectangle to the
 * selection listener.
 */
package de.gallanix.cadenza.selection.pro.view.condition.histogram.view.chart;

import de.gallanix.cadenza.diag.sitraka.DBusinessChart;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.mousecursor.CursorId;
import net.gallanix.commons.swing.mousecursor.CursorProvider;

public class BusinessChartSelectionController {

	private DBusinessChart sitrakaChart;

	private Point startPoint;
	/**
	 * Both cursors are fetched once when the class loads and are shared by every controller.
	 */
	private static Cursor SELECTION_CURSOR = CursorProvider.getInstance().getCursor(CursorId.CROSSHAIR_SELECTION);
	private static Cursor DEFAULT_CURSOR = CursorProvider.getInstance().getCursor(CursorId.DEFAULT);
	
	private boolean enabled=true;

	private IBusinessChartRectangleSelectionListener selectionListener;
	private ChartSelectionEventListener eventListener;

	private BusinessChartSelectionController(DBusinessChart sitrakaChart, IBusinessChartRectangleSelectionListener selectionListener) {
		Ensure.ensureArgumentNotNull(sitrakaChart);
		Ensure.ensureArgumentNotNull(selectionListener);
		this.sitrakaChart = sitrakaChart;
		this.selectionListener = selectionListener;
		this.eventListener = new ChartSelectionEventListener(this);
		this.eventListener.attachTo(sitrakaChart);
		// Starting enabled sets the crosshair cursor on the chart area right away.
		setEnabled(true);
	}
	
	/**
	 * Disabling also drops any drag in progress and erases the painted band, so a later mouse
	 * release cannot complete it.
	 */
	public void setEnabled(boolean enabled) {
	  this.enabled=enabled;
	  if(enabled==false){
	    selectionCancelled();
	  }
	  sitrakaChart.getSitrakaChart().getChartArea().setCursor(enabled?SELECTION_CURSOR:DEFAULT_CURSOR);
	}
	
	public boolean isEnabled(){
	  return this.enabled;
	}
	
	public void dispose() {
		this.eventListener.removeFrom(sitrakaChart);
		selectionCancelled();
	}

	public static BusinessChartSelectionController attachTo(DBusinessChart businessChart, IBusinessChartRectangleSelectionListener selectionListener) {
		return new BusinessChartSelectionController(businessChart, selectionListener);
	}

	public void selectionCancelled() {
		startPoint = null;
		sitrakaChart.getSelectionMode().clearSelectionRectangle();
	}

	public void selectionStarted(Point startPoint) {
		this.startPoint = startPoint;
	}

	/**
	 * A null anchor means no drag is in progress, and the event listener then ignores drags and
	 * releases.
	 */
	public boolean isSelectionStarted() {
		return (startPoint != null);
	}

	public void selectionEnded(Point endPoint) {
		sitrakaChart.getSelectionMode().clearSelectionRectangle();
		selectionListener.handleSelection(createRectangle(startPoint, endPoint));
	}

	/**
	 * Normalises two corners given in any order into a rectangle with non-negative size, e.g.
	 * (50,20) and (10,80) give x=10, y=20, width=40, height=60.
	 */
	private static Rectangle createRectangle(Point p1, Point p2) {
		final int x;
		final int width;
		if (p1.x < p2.x) {
			x = p1.x;
			width = p2.x - p1.x;
		} else {
			x = p2.x;
			width = p1.x - p2.x;
		}
		final int y;
		final int height;
		if (p1.y < p2.y) {
			y = p1.y;
			height = p2.y - p1.y;
		} else {
			y = p2.y;
			height = p1.y - p2.y;
		}
		return new Rectangle(x, y, width, height);
	}

	/**
	 * Called on every drag event; only the horizontal span of the drag shows, because the band is
	 * stretched to the chart area's height.
	 */
	public void selectionEndPointMoved(Point endPoint) {
		Rectangle rectangle = createRectangle(startPoint, endPoint);
		Rectangle fullHeightRectangle = createFullChartAreaHeightRectangle(rectangle);
		sitrakaChart.getSelectionMode().paintSelectionRectangle(fullHeightRectangle);
	}

	// Keeps the horizontal extent of the selection but spans the whole chart area vertically
	private Rectangle createFullChartAreaHeightRectangle(Rectangle rectangle) {
		return new Rectangle(
				rectangle.x,
				sitrakaChart.getSitrakaChart().getChartArea().getLocation().y,
				rectangle.width,
				sitrakaChart.getSitrakaChart().getChartArea().getSize().height - 1);
	}

}
