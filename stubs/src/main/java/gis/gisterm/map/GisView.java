// Stand-in for the map engine (GISterm): a map window, the display left and the theme list on the right.
package gis.gisterm.map;

import de.gallanix.cadenza.diag.sitraka.DMapChart;
import de.gallanix.gis.gisterm.map.BasicMapModel;
import de.gallanix.gis.gisterm.map.IMapModel;
import de.gallanix.gis.gisterm.map.selection.IThemeSelectionListener;
import de.gallanix.gis.gisterm.map.selection.ThemeSelectionModel;
import de.gallanix.gis.gisterm.map.theme.ITheme;
import de.gallanix.gis.gisterm.pro.toolbar.IDisplayToolConfiguration;

import gis.gisterm.gcore.Display;
import gis.gisterm.gcore.GenericLayer;
import gis.services.diagx.MapChartLayer;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class GisView extends JPanel implements IGisView {

  private final IMapModel mapModel;
  private final Display display;
  private final JList<ITheme> themeList = new JList<ITheme>();
  private final JSplitPane splitPane;
  private String id;
  private IDisplayToolConfiguration toolConfiguration;

  public GisView() {
    this(new BasicMapModel());
  }

  public GisView(IMapModel mapModel) {
    super(new BorderLayout());
    this.mapModel = mapModel;
    this.display = new Display(mapModel);
    splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, display, new JScrollPane(themeList));
    splitPane.setResizeWeight(1.0);
    add(splitPane, BorderLayout.CENTER);
    themeList.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        if (!e.getValueIsAdjusting() && themeList.getSelectedValue() != mapModel.getSelectionModel().getSelectedTheme()) {
          mapModel.getSelectionModel().setSelectedTheme(themeList.getSelectedValue());
        }
      }
    });
    mapModel.getSelectionModel().addThemeSelectionListener(new IThemeSelectionListener() {
      public void themeSelectionChanged(ThemeSelectionModel selectionModel) {
        themeList.setSelectedValue(selectionModel.getSelectedTheme(), true);
      }
    });
    mapModel.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        updateThemeList();
      }
    });
    // a map chart theme's action: a double click on one of its charts opens that chart's dialog
    display.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() != 2) {
          return;
        }
        for (ITheme theme : mapModel.getThemeModel().getThemes()) {
          GenericLayer layer = theme.getSingleActiveLayer();
          DMapChart chart = layer instanceof MapChartLayer
              ? ((MapChartLayer) layer).getMapChartAt(e.getPoint(), display.getDeviceTransformation()) : null;
          if (chart != null) {
            chart.showUserDialog(GisView.this);
            display.repaint();
            return;
          }
        }
      }
    });
    updateThemeList();
  }

  private void updateThemeList() {
    // topmost theme (painted last) first, as in a legend
    ITheme[] themes = mapModel.getThemeModel().getThemes();
    ITheme[] legend = new ITheme[themes.length];
    for (int i = 0; i < themes.length; i++) {
      legend[i] = themes[themes.length - 1 - i];
    }
    // setListData clears the list's selection, which the listener would pass on to the model
    ITheme selected = mapModel.getSelectionModel().getSelectedTheme();
    themeList.setListData(legend);
    themeList.setSelectedValue(selected, false);
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  @Override
  public String getName() {
    return mapModel.getName() != null && mapModel.getName().length() > 0 ? mapModel.getName() : id;
  }

  public IMapModel getMapModel() {
    return mapModel;
  }

  public Display getDisplay() {
    return display;
  }

  public JComponent getContent() {
    return this;
  }

  /** Position of the divider between display and theme list, 0.0 to 1.0 (1.0: display only). */
  public void setVerticalDividerLocation(double location) {
    splitPane.setDividerLocation(location);
  }

  /** Maximized: the display takes the whole width. */
  public void setDividerMaximized(boolean maximized) {
    splitPane.setDividerLocation(maximized ? 1.0 : 0.75);
  }

  public IDisplayToolConfiguration getToolConfiguration() {
    return toolConfiguration;
  }

  public void setToolConfiguration(IDisplayToolConfiguration toolConfiguration) {
    this.toolConfiguration = toolConfiguration;
  }
}
