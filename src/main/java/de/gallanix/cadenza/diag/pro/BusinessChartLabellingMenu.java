/*
 * Builds a Swing menu that switches how a chart's data point labels are shown: none, only selected
 * points, or all. Each radio item's action updates the chart's label visibility model and then
 * repaints the business chart. The menu is created on the first request and reused after that.
 */
package de.gallanix.cadenza.diag.pro;

import de.gallanix.cadenza.diag.DChart;
import de.gallanix.cadenza.diag.label.ChartLabellingMode;
import de.gallanix.lib.gui.resources.TextActionResources;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;

import net.gallanix.commons.swing.action.SmartAction;

public class BusinessChartLabellingMenu {

  private JMenu menu;

  private final DChart chart;

  public BusinessChartLabellingMenu(DChart chart) {
    super();
    this.chart = chart;
  }

  public JMenu getMenu() {
    if (menu == null) {
      menu = createMenu();
    }
    return menu;
  }

  /**
   * Uses the menu field, so it may run only after createMenu has assigned it. The item starts
   * selected when its mode matches the model's mode at build time, and the button group keeps the
   * three items mutually exclusive.
   */
  private JRadioButtonMenuItem addLabelModeMenuItem(ButtonGroup labelGroup, ChartLabellingMode itemMode, Action action) {
    JRadioButtonMenuItem menuItem = new JRadioButtonMenuItem(action);
    menuItem.setSelected(getCurrentMode() == itemMode);
    menu.add(menuItem);
    labelGroup.add(menuItem);
    return menuItem;
  }

  private ChartLabellingMode getCurrentMode() {
    return chart.getDataIndexLabelVisiblityModel().getMode();
  }

  /**
   * Items are added in the order none, selected, all, and that is their order in the menu.
   */
  private JMenu createMenu() {
    if (menu != null) {
      return menu;
    }
    ButtonGroup labelGroup = new ButtonGroup();
    menu = new JMenu("Beschriftung");
    menu.setIcon(TextActionResources.TEXT_SYMBOL);
    addLabelModeMenuItem(labelGroup, ChartLabellingMode.NONE, createLabelNoneAction());
    addLabelModeMenuItem(labelGroup, ChartLabellingMode.CUSTOMIZED, createLabelSelected());
    addLabelModeMenuItem(labelGroup, ChartLabellingMode.ALL, createLabelAllAction());
    return menu;
  }

  /**
   * Each action works on the chart held by this menu, so one menu instance serves exactly one
   * chart.
   */
  private Action createLabelAllAction() {
    return new SmartAction("Alle beschriften") {
      @Override
      protected void execute(Component parentComponent) {
        chart.getDataIndexLabelVisiblityModel().resetVisibility();
        chart.getBusinessChart().repaint();
      }
    };
  }

  private Action createLabelSelected() {
    return new SmartAction("Selektierte beschriften") {
      @Override
      protected void execute(Component parentComponent) {
        chart.getDataIndexLabelVisiblityModel().setVisibilityToSelectedIndices();
        chart.getBusinessChart().repaint();
      }
    };
  }

  private Action createLabelNoneAction() {
    return new SmartAction("Keine") {

      @Override
      protected void execute(Component parentComponent) {
        chart.getDataIndexLabelVisiblityModel().hideAllLabels();
        chart.getBusinessChart().repaint();
      }
    };
  }

}
