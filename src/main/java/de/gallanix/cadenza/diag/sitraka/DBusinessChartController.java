/*
 * Drives mouse and keyboard interaction for a 2D chart component. The constructor relays
 * chart-area mouse events to the component with coordinates shifted by the chart area's offset,
 * then registers for global modifier-key changes. In select mode, a press stores the start point,
 * drags paint a rubber-band rectangle, and a release selects that rectangle, combined by the
 * selection mode that Control or Shift choose. setInteractionMode swaps listeners through remove
 * and add visitors, and pick prints the picked item to standard output.
 */
package de.gallanix.cadenza.diag.sitraka;

import com.klg.jclass.chart.JCChartArea;
import com.klg.jclass.chart.JCDataIndex;
import com.klg.jclass.chart.JCPickEvent;
import com.klg.jclass.chart.JCPickListener;

import de.gallanix.cadenza.diag.businesschart.interaction.DBusinessChartInteractionMode;
import de.gallanix.cadenza.diag.businesschart.interaction.DBusinessChartInteractionModeAddVisitor;
import de.gallanix.cadenza.diag.businesschart.interaction.DBusinessChartInteractionModeRemoveVisitor;
import de.gallanix.cadenza.diag.view2d.DBusinessChartChartComponent;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import net.gallanix.commons.core.util.Ensure;
import net.gallanix.commons.swing.events.modifier.GlobalInputModifierStateModel;
import net.gallanix.commons.swing.events.modifier.IInputModifierStateListener;
import net.gallanix.commons.swing.events.modifier.InputModifierStateChangeEvent;
import net.gallanix.commons.swing.mousecursor.CursorId;
import net.gallanix.commons.swing.mousecursor.CursorProvider;

public class DBusinessChartController extends MouseAdapter implements
    MouseMotionListener,
    KeyListener,
    JCPickListener,
    IInputModifierStateListener {

  private final DBusinessChartChartComponent sitrakaChart;

  /**
   * Corners of the rubber-band rectangle in event coordinates; startPoint stays null until the
   * first press in select mode.
   */
  private Point startPoint;
  private Point endPoint;

  /**
   * One of the DBusinessChart SELECT codes, set from the modifier keys and passed to select on
   * release.
   */
  private int selectionMode = DBusinessChart.SELECT;

  /**
   * These cursors are static, so all controllers share them; the plain crosshair is also the
   * cursor handed to the add visitor.
   */
  private static Cursor cursorSelection = CursorProvider.getInstance().getCursor(
      CursorId.CROSSHAIR_SELECTION);

  private static Cursor cursorSelectionPlus = CursorProvider.getInstance().getCursor(
      CursorId.CROSSHAIR_SELECTION_PLUS);

  private static Cursor cursorSelectionMinus = CursorProvider.getInstance().getCursor(
      CursorId.CROSSHAIR_SELECTION_MINUS);

  /**
   * Starts at NONE, so the first setInteractionMode runs the remove visitor on this value.
   */
  private DBusinessChartInteractionMode interactionMode = DBusinessChartInteractionMode.NONE;

  public DBusinessChartController(final DBusinessChartChartComponent sitrakaChart) {
    Ensure.ensureArgumentNotNull(sitrakaChart);
    this.sitrakaChart = sitrakaChart;

    int n = sitrakaChart.getNumData();
    for (int i = 0; i < n; i++) {
      sitrakaChart.getDataView(i).setPickFocus(-1);
    }

    {
      sitrakaChart.getChartArea().addKeyListener(this);
      // Relays each mouse event from the chart area to the chart component after translating it
      // into the component's coordinates.
      sitrakaChart.getChartArea().addMouseListener(new MouseListener() {

        @Override
        public void mouseExited(MouseEvent e) {
          sitrakaChart.mouseExited(translateMouseEvent(e));
        }

        @Override
        public void mouseEntered(MouseEvent e) {
          sitrakaChart.mouseEntered(translateMouseEvent(e));
        }

        @Override
        public void mouseReleased(MouseEvent e) {
          sitrakaChart.mouseReleased(translateMouseEvent(e));
        }

        @Override
        public void mousePressed(MouseEvent e) {
          sitrakaChart.mousePressed(translateMouseEvent(e));
        }

        @Override
        public void mouseClicked(MouseEvent e) {
          sitrakaChart.mouseClicked(translateMouseEvent(e));
        }
      });
      sitrakaChart.getChartArea().addMouseMotionListener(
          new MouseMotionListener() {

            public void mouseDragged(MouseEvent e) {
              sitrakaChart.mouseDragged(translateMouseEvent(e));
            }

            public void mouseMoved(MouseEvent e) {
              sitrakaChart.mouseMoved(translateMouseEvent(e));
            }
          });
    }
    // Registers this controller so that Control and Shift changes reach inputModifierStateChanged.
    GlobalInputModifierStateModel.getInstance().addWeakInputModifierStateListener(this);
  }

  /**
   * Shifts the point by the chart area's position: a press at (10,5) in an area placed at (40,20)
   * becomes (50,25). Source, time, modifiers, click count, popup flag and button are kept
   * unchanged.
   */
  private MouseEvent translateMouseEvent(MouseEvent e) {
    JCChartArea chartArea = sitrakaChart.getChartArea();
    return new MouseEvent((Component) e.getSource(),
        e.getID(),
        e.getWhen(),
        e.getModifiers(),
        e.getX() + chartArea.getX(),
        e.getY() + chartArea.getY(),
        e.getClickCount(),
        e.isPopupTrigger(),
        e.getButton());
  }

  public void keyTyped(KeyEvent evt) {
    // Only zoom mode reacts, and only to r, by recomputing the axes' minimum and maximum.
    if (interactionMode == DBusinessChartInteractionMode.ZOOM) {
      if (evt.getKeyChar() == 'r') {
        sitrakaChart.getDChart().recalculateAxesMinMax();
      }
    }
  }

  public void keyPressed(KeyEvent evt) {
  }

  public void keyReleased(KeyEvent evt) {
  }

  @Override
  public void mouseDragged(MouseEvent e) {
    // Meta-down events, which AWT also reports for the right mouse button, are ignored here, as
    // they are in press and release.
    if (e.isMetaDown()) {
      return;
    }

    if (interactionMode == DBusinessChartInteractionMode.SELECT) {
      // Without a prior press in select mode there is no start corner, so nothing is painted.
      if (startPoint != null) {
        endPoint = e.getPoint();
        sitrakaChart.getSelectionMode().paintSelectionRectangle(getRectangle(startPoint, endPoint));
      }
    }
  }

  public void mouseMoved(MouseEvent e) {
  }

  @Override
  public void mousePressed(MouseEvent e) {
    if (e.isMetaDown()) {
      return;
    }
    if (interactionMode == DBusinessChartInteractionMode.SELECT) {
      startPoint = e.getPoint();
    }
  }

  @Override
  public void mouseReleased(MouseEvent e) {
    if (e.isMetaDown()) {
      return;
    }

    if (interactionMode == DBusinessChartInteractionMode.SELECT) {
      if (startPoint != null) {
        endPoint = e.getPoint();

        // Clears the rubber band and restores the plain crosshair before selecting the rectangle,
        // combined by the current selectionMode.
        sitrakaChart.getSelectionMode().clearSelectionRectangle();

        sitrakaChart.setCursor(cursorSelection);

        sitrakaChart.getSelectionMode().select(getRectangle(startPoint, endPoint), selectionMode);
      }
    }
  }

  public void setInteractionMode(DBusinessChartInteractionMode interactionMode) {
    DBusinessChartInteractionModeRemoveVisitor removeVisitor =
        new DBusinessChartInteractionModeRemoveVisitor(sitrakaChart, this);
    // The old mode must be torn down before the field is overwritten, because the remove visitor
    // is dispatched on the current value; the new mode is then set up and stored.
    this.interactionMode.accept(removeVisitor);
    DBusinessChartInteractionModeAddVisitor addVisitor =
        new DBusinessChartInteractionModeAddVisitor(sitrakaChart, this, cursorSelection);
    interactionMode.accept(addVisitor);
    this.interactionMode = interactionMode;
  }

  public DBusinessChartInteractionMode getInteractionMode() {
    return interactionMode;
  }

  /**
   * Normalizes two corners into a rectangle of non-negative size and offsets it by the chart
   * area's position. For example, (30,10) and (10,40) give x 10, y 10, width 20 and height 30
   * before the offset.
   */
  private Rectangle getRectangle(Point p1, Point p2) {
    int x;
    int y;
    int w;
    int h;

    if (p1.x < p2.x) {
      x = p1.x;
      w = p2.x - p1.x;
    }
    else {
      x = p2.x;
      w = p1.x - p2.x;
    }

    if (p1.y < p2.y) {
      y = p1.y;
      h = p2.y - p1.y;
    }
    else {
      y = p2.y;
      h = p1.y - p2.y;
    }
    JCChartArea chartArea = sitrakaChart.getChartArea();
    return new Rectangle(x + chartArea.getX(), y + chartArea.getY(), w, h);
  }

  public void pick(JCPickEvent e) {
    JCDataIndex di = e.getPickResult();
    // A null result means nothing was picked, and nothing is printed.
    if (di != null) {
      System.out.println("\tcdv=" + di.getDataView());

      // index of the picked series
      System.out.println("\tseriesIndex=" + di.getSeriesIndex());

      // index of the picked point
      System.out.println("\tpoint=" + di.getPoint());

      // distance from the pick point
      System.out.println("\tdistance=" + di.getDistance());

      // the picked data or container
      Object obj = di.getObject();
      System.out.println("\tclassName=" + obj.getClass().getName());

      // determine what has been picked
      if (obj == sitrakaChart.getHeader()) {
        System.out.println("\t-> Header");
      }
      else {
        if (obj == sitrakaChart.getFooter()) {
          System.out.println("\t-> Footer");
        }
        else {
          if (obj == sitrakaChart.getLegend()) {
            System.out.println("\t-> Legend");
          }
          else {
            if (obj == sitrakaChart.getChartArea()) {
              System.out.println("\t-> ChartArea");
            }
          }
        }
      }
    }
  }

  @Override
  public void inputModifierStateChanged(InputModifierStateChangeEvent event) {
    // Only select mode reacts. Control wins over Shift: with both held, the mode is SELECT_ADD
    // with the plus cursor. Shift alone gives SELECT_REMOVE with the minus cursor, and with
    // neither held the mode returns to plain SELECT.
    if (interactionMode == DBusinessChartInteractionMode.SELECT) {
      if (event.getState().isControlDown()) {
        selectionMode = DBusinessChart.SELECT_ADD;
        sitrakaChart.setCursor(cursorSelectionPlus);
      }
      else {
        if (event.getState().isShiftDown()) {
          selectionMode = DBusinessChart.SELECT_REMOVE;
          sitrakaChart.setCursor(cursorSelectionMinus);
        }
        else {
          selectionMode = DBusinessChart.SELECT;
          sitrakaChart.setCursor(cursorSelection);
        }
      }
    }
  }
}
