/*
 * Lets the user pick a chart type in two steps: a category list, then a sub-type list that is
 * rebuilt whenever the category selection changes. The choices offered depend on the number of
 * data series, whether the data source is a reference-value or interval source, and whether
 * stacked types are allowed. The affected data series are listed beside them for information only.
 * The final chart type and the 100 percent flag are read from the selected sub-type.
 */
package de.gallanix.cadenza.diag.dialog.selector;

import de.gallanix.cadenza.diag.DChartType;
import de.gallanix.cadenza.diag.DDataSeries;
import de.gallanix.cadenza.diag.datasource.DDataSource;
import de.gallanix.cadenza.diag.datasource.DIntervalDataSource;
import de.gallanix.cadenza.diag.datasource.DReferenceValueDataSource;
import de.gallanix.cadenza.diag.dialog.StandardChooserDialog;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ChartTypeSelectionDialog extends StandardChooserDialog {
  private TitledIconList categoryList;
  private TitledIconList subCategorieList;
  private int numberOfDataSeries;
  private boolean referenceType;
  private boolean stairType;
  private boolean stackedAllowed;
  private JPanel contentPanel;

  /**
   * The constructor sets the series count and the source-type flags before createContent, because
   * building and filling the lists reads them.
   */
  public ChartTypeSelectionDialog(
                      JDialog dialog,
                      DDataSource dataSource,
                      DDataSeries[] series,
                      boolean noneAllowed,
                      boolean stackedAllowed) {
    super(dialog, getText("visualizer.selectChartType"));
    numberOfDataSeries = series.length;
    this.stackedAllowed = stackedAllowed;
    // Reference sources unlock REFERENCE_TYPE among the column sub-types. Interval sources keep
    // the full point sub-type list.
    referenceType = dataSource instanceof DReferenceValueDataSource;
    stairType = dataSource instanceof DIntervalDataSource;
    contentPanel = createContent(series, noneAllowed);
    setContentPane(contentPanel);
  }
  
  public JPanel getContentPanel() {
    return contentPanel;
  }

  private JPanel createContent(DDataSeries[] series, boolean noneAllowed) {
    // The sub-type list must exist before the category list is built, because the category
    // listener and the call to updateSubCategoryList below write into it.
    subCategorieList = new TitledIconList();
    JPanel p1 = new JPanel(new BorderLayout());
    p1.add(new JLabel(getText("visualizer.chartType"), SwingConstants.LEFT), BorderLayout.NORTH);
    p1.add(buildChartTypeList(noneAllowed).getPane(), BorderLayout.CENTER);
    JPanel p2 = new JPanel(new BorderLayout());
    p2.add(
      new JLabel(getText("visualizer.subChartTypes"), SwingConstants.LEFT),
      BorderLayout.NORTH);
    p2.add(subCategorieList.getPane(), BorderLayout.CENTER);
    JPanel p3 = new JPanel(new BorderLayout());
    p3.add(
      new JLabel(getText("visualizer.effectedDataSeries"), SwingConstants.LEFT),
      BorderLayout.NORTH);
    p3.add(buildDataSeriesList(series), BorderLayout.CENTER);
    JPanel mainPanel = new JPanel(new GridLayout(1, 0, 2, 2));
    mainPanel.add(p1);
    mainPanel.add(p2);
    mainPanel.add(p3);
    updateSubCategoryList();
    JPanel content = new JPanel(new BorderLayout());
    content.add(mainPanel, BorderLayout.CENTER);
    content.add(createButtonPanel(), BorderLayout.SOUTH);
    return content;
  }

  public TitledIconList buildChartTypeList(boolean noneAllowed) {
    // Starts from all categories and drops the ones that do not apply. NO_TYPES is dropped unless
    // none is allowed. STATISTIC_TYPES is dropped when the series count is not a multiple of what
    // a HILO chart needs; for example, if HILO needs 4 series, 6 series removes it.
    List neededIcons = new ArrayList(TitledIcon.ALL_CATEGORIES);
    if (!noneAllowed) {
      neededIcons.remove(TitledIcon.NO_TYPES);
    }
    if (numberOfDataSeries % DChartType.HILO_CHART.getNumberOfSeriesNeeded() != 0) {
      neededIcons.remove(TitledIcon.STATISTIC_TYPES);
    }

    categoryList = new TitledIconList(neededIcons.toArray());
    categoryList.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent event) {
        updateSubCategoryList();
      }
    });

    return categoryList;
  }

  /**
   * The list is disabled, so it only shows which series are affected and cannot change the
   * selection.
   */
  public JList buildDataSeriesList(DDataSeries[] series) {
    JList list = new JList(series);
    list.setEnabled(false);
    return list;
  }

  /**
   * Builds the sub-types for the selected category. The special cases below replace or trim the
   * category's default sub-categories, then the result replaces the sub-type list model.
   */
  private void updateSubCategoryList() {
    TitledIcon[] needed = categoryList.getSelectedIcon().getSubCategories();
    if (categoryList.getSelectedIcon() == TitledIcon.STATISTIC_TYPES) {
      // With a series count that is not a multiple of 4, statistics offers only the HILO sub-type.
      // For example, 8 series keep every statistic sub-type, while 6 series get only HILO.
      if (numberOfDataSeries % 4 != 0) {
        needed = new TitledIcon[1];
        needed[0] = TitledIcon.HILO_TYPE;
      }
    }
    if (categoryList.getSelectedIcon() == TitledIcon.COLUMN_TYPES) {
      needed = getAllowedColumnSubCategories();
    }
    if (categoryList.getSelectedIcon() == TitledIcon.AREA_TYPES) {
      needed = getAllowedAreaSubCategaories();
    }
    if (categoryList.getSelectedIcon() == TitledIcon.BAR_TYPES) {
      needed = getAllowedBarSubCategaories();
    }
    // Without an interval source, the last point sub-type is dropped by copying all but the final
    // entry; 3 entries become 2.
    if (categoryList.getSelectedIcon() == TitledIcon.POINT_TYPES
        && !stairType) {
      TitledIcon[] reduced = new TitledIcon[needed.length - 1];
      for (int i = 0; i < reduced.length; i++) {
        reduced[i] = needed[i];
      }
      needed = reduced;
    }

    DefaultListModel model = new DefaultListModel();
    model.removeAllElements();
    for (int i = 0; i < needed.length; i++) {
      model.addElement(needed[i]);
    }

    subCategorieList.setModel(model);
  }

  /**
   * Chooses among four cases. Stacked allowed with a reference source gives all column sub-types.
   * Neither gives plain and stacked. A reference source only adds REFERENCE_TYPE. Stacked only
   * adds the 100 percent stacked column.
   */
  private TitledIcon[] getAllowedColumnSubCategories() {
    if (stackedAllowed && referenceType) {
      return TitledIcon.COLUMN_TYPES.getSubCategories();
    }
    else if (!stackedAllowed && !referenceType) {
      return new TitledIcon[] { TitledIcon.COLUMN_TYPE, TitledIcon.STACKED_COLUMN_TYPE };
    }
    else if (!stackedAllowed) {
      return new TitledIcon[] {
          TitledIcon.COLUMN_TYPE,
          TitledIcon.STACKED_COLUMN_TYPE,
          TitledIcon.REFERENCE_TYPE };
    }
    else {
      return new TitledIcon[] {
          TitledIcon.COLUMN_TYPE,
          TitledIcon.STACKED_COLUMN_TYPE,
          TitledIcon.STACKED_COLUMN_TYPE_100 };
    }
  }

  /**
   * Without stacked permission, only plain and stacked bars are offered; otherwise all bar
   * sub-categories are.
   */
  private TitledIcon[] getAllowedBarSubCategaories() {
    if (stackedAllowed) {
      return TitledIcon.BAR_TYPES.getSubCategories();
    }
    else {
      return new TitledIcon[] { TitledIcon.BAR_TYPE, TitledIcon.STACKED_BAR_TYPE };
    }
  }

  private TitledIcon[] getAllowedAreaSubCategaories() {
    if (stackedAllowed) {
      return TitledIcon.AREA_TYPES.getSubCategories();
    }
    else {
      return new TitledIcon[] { TitledIcon.AREA_TYPE, TitledIcon.STACKED_AREA_TYPE };
    }
  }

  /**
   * Returns NO_CHART when the sub-type list is null; otherwise returns the chart type of the
   * selected sub-type.
   */
  public DChartType getSelectedChartType() {
    return subCategorieList == null ? DChartType.NO_CHART : subCategorieList.getSelectedIcon().getChartType();
  }

  public boolean is100PercentChangeAllowed() {
    return stackedAllowed;
  }

  public boolean is100Percent() {
    return subCategorieList == null ? false : subCategorieList.getSelectedIcon().is100Percent();
  }
}
