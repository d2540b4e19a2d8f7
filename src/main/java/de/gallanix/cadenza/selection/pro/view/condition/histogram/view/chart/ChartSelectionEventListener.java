/*
 * Translates keyboard and mouse events on a chart into calls on a
 * BusinessChartSelectionController: a press starts a selection, drags move its end point, a
 * release ends it and Escape cancels it. The three listeners are created once per controller, so
 * removeFrom unregisters exactly the instances that attachTo registered.
 */
package de.gallanix.cadenza.selection.pro.view.condition.histogram.view.chart;

import de.gallanix.cadenza.diag.sitraka.DBusinessChart;

import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionAdapter;
import java.awt.event.MouseMotionListener;

import net.gallanix.commons.core.util.Ensure;

public class ChartSelectionEventListener {

	private final KeyListener keyListener;
	private final MouseListener mouseListener;
	private final MouseMotionListener mouseMotionListener;

	public ChartSelectionEventListener(final BusinessChartSelectionController controller) {
		Ensure.ensureArgumentNotNull(controller);

		keyListener = new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				// Escape is honoured only while a drag is in progress, and it only reaches this
				// listener when the chart component has keyboard focus.
				if (controller.isSelectionStarted()
						&& e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					controller.selectionCancelled();
				}
			}
		};

		mouseListener = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// A press on a disabled controller records no anchor, so the drag and release
				// events that follow are ignored too.
				if (!controller.isEnabled()){
				  return;
				}
				Point startPoint = e.getPoint();
				controller.selectionStarted(startPoint);
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				if (!controller.isSelectionStarted()){
				  return;
				}
				Point endPoint = e.getPoint();
				controller.selectionEnded(endPoint);
			}
		};

		mouseMotionListener = new MouseMotionAdapter() {
			@Override
			public void mouseDragged(MouseEvent e) {
				if (!controller.isSelectionStarted()){
				  return;
				}
				Point endPoint = e.getPoint();
				controller.selectionEndPointMoved(endPoint);
				
			}
		};
	}
	
	public void attachTo(DBusinessChart sitrakaChart) {
		// The key listener goes on the chart component itself, while the mouse listeners go on its
		// chart area, so mouse points are relative to that area.
		sitrakaChart.getSitrakaChart().addKeyListener(keyListener);
		sitrakaChart.getSitrakaChart().getChartArea().addMouseListener(mouseListener);
		sitrakaChart.getSitrakaChart().getChartArea().addMouseMotionListener(mouseMotionListener);
	}
	
	public void removeFrom(DBusinessChart sitrakaChart) {
		sitrakaChart.getSitrakaChart().removeKeyListener(keyListener);
		sitrakaChart.getSitrakaChart().getChartArea().removeMouseListener(mouseListener);
		sitrakaChart.getSitrakaChart().getChartArea().removeMouseMotionListener(mouseMotionListener);
	}
	
}
