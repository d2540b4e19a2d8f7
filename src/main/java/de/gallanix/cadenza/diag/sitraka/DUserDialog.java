/*
 * Modal editor for chart, axis and series display properties, organised by series group. The
 * caller fills it through the setters and resetDialog, shows it, and then reads getResult and the
 * getters. Chart-level values live only in their widgets: color buttons hold their color as
 * background, and the header and opacity are read straight from the text field and check box.
 * Per-group axis and series values are written back into the caller's arrays in place whenever the
 * group or series selection moves away, and once more on Ok. Cancel leaves result false, but
 * values already written back on earlier switches stay in those arrays.
 */
package de.gallanix.cadenza.diag.sitraka;

import de.gallanix.cadenza.diag.DAxisProperties;
import de.gallanix.cadenza.diag.DRotation;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog for editing chart properties. It is fed with properties of
 * the DChart and does not know anything about a BusinessChart. It
 * modifies these properties in place.
 */
class DUserDialog extends JDialog implements ActionListener, ListSelectionListener {
  // Chart User Panel
  protected JTextField headerTextField;
  /**
   * Plain AWT buttons with empty labels whose background color is the stored value;
   * actionPerformed opens a color chooser to change it.
   */
  protected Button chartColorButton;
  protected Button chartAreaButton;
  protected Button plotAreaButton;
  protected JCheckBox chartAreaOpacity;

  // group data
  private int groupCount;
  /**
   * Only assigned, from the length array in resetDialog; group and series counts are taken from
   * groupList and seriesVisible instead.
   */
  private int[] seriesCount;
  /**
   * Shared axis objects; a group reaches its own through xAxisPointers, so groups whose pointers
   * hold the same index edit one object.
   */
  private DAxisProperties[] xAxisProperties;
  /**
   * Maps a group index to an index into xAxisProperties, e.g. xAxisPointers[2] == 0 means group 2
   * uses xAxisProperties[0].
   */
  private int[] xAxisPointers;
  private DAxisProperties[] yAxisProperties;
  private int[] yAxisPointers;
  
  private JList groupList;
  /**
   * Index of the group whose values the widgets currently show, or -1 when none is shown yet;
   * selectGroup writes back to this group before it switches.
   */
  private int previousGroup;
  
  // X-Axis User Panel
  private JTextField xAxisDescription;
  private Button xAxisColor;
  private JComboBox xComboBox;
  
  // Y-Axis User Panel
  private JTextField yAxisDescription;
  private Button yAxisColor;
  private JComboBox yComboBox;
  
  // data related to the displayed series group
  private int previousSeries;
  /**
   * Indexed [group][series]; these are the caller's arrays, so edits land in them directly.
   */
  private boolean[][] seriesVisible;
  private Color[][] seriesColor;
  
  // Series User Panel
  private JList seriesList;
  private JRadioButton visibleYes;
  private JRadioButton visibleNo;
  private Button seriesColorButton;

  /**
   * True only after Ok has been pressed since the last resetDialog.
   */
  protected boolean result;
  protected JButton ok;
  protected JButton cancel;

  DUserDialog(Frame owner) {
    // The true flag makes the dialog modal, so setVisible blocks the caller until Ok or Cancel
    // disposes it.
    super(owner, "DChart User Dialog", true);
    setSize(400, 330);
    getContentPane().setSize(400, 330);

    // Chart
    JPanel mainPanel = new JPanel();
    mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));

    // Chart header
    JLabel label = new JLabel("Chart");
    label.setFont(new Font("Dialog", Font.BOLD, 14));
    mainPanel.add(label);

    JPanel headerPanel = new JPanel();
    headerPanel.setLayout(new GridLayout(2, 1));
    headerPanel.setBorder(BorderFactory.createEtchedBorder());
    label = new JLabel("Header");
    headerPanel.add(label);
    headerTextField = new JTextField();
    headerPanel.add(headerTextField);

    mainPanel.add(headerPanel);
    
    // Chart General
    JPanel chartPanel = new JPanel();
    chartPanel.setLayout(new GridLayout(1, 2));
    chartPanel.setBorder(BorderFactory.createEtchedBorder());
    label = new JLabel("Chart Color");
    chartPanel.add(label);
    chartColorButton = new Button("");
    chartColorButton.setSize(50, chartColorButton.getHeight());
    chartColorButton.addActionListener(this);
    chartPanel.add(chartColorButton);

    mainPanel.add(chartPanel);
    
    // chartArea
    JPanel chartAreaPanel = new JPanel();
    chartAreaPanel.setLayout(new GridLayout(3, 2));
    chartAreaPanel.setBorder(BorderFactory.createEtchedBorder());
    label = new JLabel("ChartArea Color");
    chartAreaPanel.add(label);
    chartAreaButton = new Button("");
    chartAreaButton.setSize(50, chartAreaButton.getHeight());
    chartAreaButton.addActionListener(this);
    chartAreaPanel.add(chartAreaButton);
    label = new JLabel("PlotArea Color");
    chartAreaPanel.add(label);
    plotAreaButton = new Button("");
    plotAreaButton.setSize(50, plotAreaButton.getHeight());
    plotAreaButton.addActionListener(this);
    chartAreaPanel.add(plotAreaButton);
    label = new JLabel("Opaque");
    chartAreaPanel.add(label);
    chartAreaOpacity = new JCheckBox();
    chartAreaPanel.add(chartAreaOpacity);

    mainPanel.add(chartAreaPanel);

    // Group
    JPanel groupPanel = new JPanel();
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.BOTH;
    c.weightx = 1.0;
    groupPanel.setLayout(gridbag);
    // Group list
    groupList = new JList();
    groupList.addListSelectionListener(this);
    // GridBagLayout copies the constraints in setConstraints, so c can be changed and reused for
    // the next components.
    gridbag.setConstraints(groupList, c);
    groupPanel.add(groupList);
    
    // The tabs get twice the list's horizontal weight and end the row.
    c.weightx = 2.0;
    c.gridwidth = GridBagConstraints.REMAINDER;
    
    // the tabbed panel
    JTabbedPane tab = new JTabbedPane();
    gridbag.setConstraints(tab, c);
    
    // x-Axis User Panel
    JPanel xAxisPanel = new JPanel();
    xAxisPanel.setLayout(new GridLayout(3, 2));
    label = new JLabel("Description");
    xAxisPanel.add(label);
    xAxisDescription = new JTextField();
    xAxisPanel.add(xAxisDescription);
    label = new JLabel("Color");
    xAxisPanel.add(label);
    xAxisColor = new Button("");
    xAxisColor.setSize(50, xAxisColor.getHeight());
    xAxisColor.addActionListener(this);
    xAxisPanel.add(xAxisColor);
    label = new JLabel("Annotation Rotation");
    xAxisPanel.add(label);
    // The combo box index is the value stored: it is turned into a DRotation with
    // getBySitrakaIndex and set back from DRotation.getIndex().
    String[] rotationList = {"Rotate none", "90 Degrees", "180 Degrees", "270 Degrees"};
    xComboBox = new JComboBox(rotationList);
    xComboBox.addActionListener(this);
    xAxisPanel.add(xComboBox);
    
    // the X-Axis Tag
    tab.addTab("X-Axis", xAxisPanel);
    groupPanel.add(tab);

    // The tab pane is already in groupPanel, so tabs added to it below still show.
    mainPanel.add(groupPanel);

    // y-Axis User Panel
    JPanel yAxisPanel = new JPanel();
    yAxisPanel.setLayout(new GridLayout(3, 2));
    label = new JLabel("Description");
    yAxisPanel.add(label);
    yAxisDescription = new JTextField();
    yAxisPanel.add(yAxisDescription);
    label = new JLabel("Color");
    yAxisPanel.add(label);
    yAxisColor = new Button("");
    yAxisColor.setSize(50, yAxisColor.getHeight());
    yAxisColor.addActionListener(this);
    yAxisPanel.add(yAxisColor);
    label = new JLabel("Annotation Rotation");
    yAxisPanel.add(label);
    yComboBox = new JComboBox(rotationList);
    yComboBox.addActionListener(this);
    yAxisPanel.add(yComboBox);
    // the Y-Axis Tag
    tab.addTab("Y-Axis", yAxisPanel);

    // series User Panel
    Panel seriesPanel = new Panel();
    GridBagLayout seriesGridbag = new GridBagLayout();
    seriesPanel.setLayout(seriesGridbag);
    // Series List
    seriesList = new JList();
    seriesList.addListSelectionListener(this);
    // The series list spans two rows on the left, so the visibility panel and color panel, each
    // ending its row, stack beside it.
    c.gridwidth = 1;
    c.gridheight = 2;
    c.weighty = 1.0;
    seriesGridbag.setConstraints(seriesList, c);
    seriesPanel.add(seriesList);
    
    // radio buttons for visibility
    JPanel visiblePanel = new JPanel();
    visiblePanel.setBorder(BorderFactory.createEtchedBorder());
    visiblePanel.setLayout(new GridLayout(2, 2));
    label = new JLabel("visible");
    visiblePanel.add(label);
    // Empty filler cell so that Yes and No sit together on the second row of the 2x2 grid.
    visiblePanel.add(new Label(""));
    visibleYes = new JRadioButton("Yes");
    visibleNo = new JRadioButton("No");
    // The group keeps the two buttons exclusive; selectSeries always selects one of them, so
    // isSelected on visibleYes alone decides visibility.
    ButtonGroup bg = new ButtonGroup();
    bg.add(visibleYes);
    bg.add(visibleNo);
    visiblePanel.add(visibleYes);
    visiblePanel.add(visibleNo);
    
    c.weighty = 0.0;
    c.gridheight = 1;
    c.gridwidth = GridBagConstraints.REMAINDER;
    seriesGridbag.setConstraints(visiblePanel, c);
    seriesPanel.add(visiblePanel);

    // color button
    JPanel colorPanel = new JPanel();
    colorPanel.setBorder(BorderFactory.createEtchedBorder());
    colorPanel.setLayout(new GridLayout(2, 1));
    label = new JLabel("Color");
    colorPanel.add(label);
    seriesColorButton = new Button("");
    seriesColorButton.setSize(50, seriesColorButton.getHeight());
    seriesColorButton.addActionListener(this);
    colorPanel.add(seriesColorButton);
    seriesGridbag.setConstraints(colorPanel, c);
    seriesPanel.add(colorPanel);
    
    // series Tag
    tab.addTab("Series", seriesPanel);
    groupPanel.add(tab);

    getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
    getContentPane().add(mainPanel);

    JPanel dialogButtonPanel = new JPanel();
    dialogButtonPanel.setLayout(new BoxLayout(dialogButtonPanel, BoxLayout.X_AXIS));
    ok = new JButton("Ok");
    ok.addActionListener(this);
    dialogButtonPanel.add(ok);
    cancel = new JButton("Cancel");
    cancel.addActionListener(this);
    dialogButtonPanel.add(cancel);
    
    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout(new BorderLayout());
    buttonPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    buttonPanel.add(BorderLayout.EAST, dialogButtonPanel);

    getContentPane().add(buttonPanel);
  }

  /**
   * Set chart header text.
   * 
   * @param s text
   */
  public void setHeaderText(String s) {
    headerTextField.setText(s);
  }

  /**
   * Get chart header text.
   * @return chart header text.
   */
  public String getHeaderText() {
    return headerTextField.getText();
  }

  /**
   * Sets the color button's background, which is the value getChartColor later returns.
   */
  public void setChartColor(Color c) {
    chartColorButton.setBackground(c);
  }

  public Color getChartColor() {
    return chartColorButton.getBackground();
  }

  public void setChartAreaColor(Color c) {
    chartAreaButton.setBackground(c);
  }

  public Color getChartAreaColor() {
    return chartAreaButton.getBackground();
  }

  public void setPlotAreaColor(Color c) {
    plotAreaButton.setBackground(c);
  }

  public Color getPlotAreaColor() {
    return plotAreaButton.getBackground();
  }

  public void setChartAreaOpaque(boolean b) {
    chartAreaOpacity.setSelected(b);
  }

  public boolean isChartAreaOpaque() {
    return chartAreaOpacity.isSelected();
  }
  
  /**
   * axis true selects the x axis, false the y axis; group indexes the pointer array, which picks
   * the shared properties object.
   */
  public String getAxisDescription(boolean axis, int group) {
    if (axis) {
      return xAxisProperties[xAxisPointers[group]].getDescription();
    } else {
      return yAxisProperties[yAxisPointers[group]].getDescription();
    }
  }

  public Color getAxisColor(boolean axis, int group) {
    if (axis) {
      return xAxisProperties[xAxisPointers[group]].getColor();
    } else {
      return yAxisProperties[yAxisPointers[group]].getColor();
    }
  }

  /**
   * Reads the stored value, which the widgets only reach when selectGroup writes back, so call
   * this after the dialog has closed.
   */
  public DRotation getAxisAnnoRotation(boolean axis, int group) {
    if (axis) {
      return xAxisProperties[xAxisPointers[group]].getAnnotationRotation();
    } else {
      return yAxisProperties[yAxisPointers[group]].getAnnotationRotation();
    }
  }
  
  /**
   * Reads the array that selectGroup and selectSeries write back into; the same array the caller
   * passed to resetDialog.
   */
  public boolean isSeriesVisible(int group, int series) {
    return seriesVisible[group][series];
  }

  public Color getSeriesColor(int group, int series) {
    return seriesColor[group][series];
  }
  
  /**
   * Must be called before the dialog is shown: it binds the caller's arrays, rebuilds the group
   * list as "Group0", "Group1", ... and displays group 0. previousGroup is set to -1 first so
   * nothing is written back into the newly bound arrays.
   */
  public void resetDialog(int[] seriesCount, 
                          DAxisProperties[] xAxisProperties,
                          int[] xAxisPointers,
                          DAxisProperties[] yAxisProperties,
                          int[] yAxisPointers,
                          boolean[][] seriesVisible, Color[][] seriesColor
  ) {
    // A dialog reused after an earlier Ok starts out unconfirmed again.
    result = false;
    groupCount = seriesCount.length;
    this.seriesCount = seriesCount;
    groupList.removeAll();
    String[] s = new String[groupCount];
    for (int i = 0; i < groupCount; i++) {
      s[i] = "Group" + i;
    }
    groupList.setListData(s);
    previousGroup = -1;
    this.xAxisProperties = xAxisProperties;
    this.xAxisPointers = xAxisPointers;
    this.yAxisProperties = yAxisProperties;
    this.yAxisPointers = yAxisPointers;
    this.seriesVisible = seriesVisible;
    this.seriesColor = seriesColor;
    groupList.clearSelection();
    // With zero groups nothing is displayed, and later selectGroup calls with -1 return at once.
    if (groupList.getModel().getSize() > 0) {
       selectGroup(0);
    }
  }
  
  public boolean getResult() {
    return result;
  }

  //----- ActionListener
  public void actionPerformed(ActionEvent e) {
    Object source = e.getSource();
    if (source == chartColorButton) {
      // showDialog returns null when the chooser is cancelled, in which case the button keeps its
      // previous color.
      Color c = JColorChooser.showDialog(this, "Choose Chart Color", chartColorButton.getBackground());
      if (c != null) {
        chartColorButton.setBackground(c);
      }
    }
    else if (source == chartAreaButton) {
      Color c = JColorChooser.showDialog(this, "Choose ChartArea Color", chartAreaButton.getBackground());
      if (c != null) {
        chartAreaButton.setBackground(c);
      }
    }
    else if (source == plotAreaButton) {
      Color c = JColorChooser.showDialog(this, "Choose PlotArea Color", plotAreaButton.getBackground());
      if (c != null) {
        plotAreaButton.setBackground(c);
      }
    }
    else if (source == xAxisColor) {
      Color c = JColorChooser.showDialog(this, "Choose X-Axis Color", xAxisColor.getBackground());
      if (c != null) {
        xAxisColor.setBackground(c);
      }
    }
    else if (source == yAxisColor) {
      Color c = JColorChooser.showDialog(this, "Choose Y-Axis Color", yAxisColor.getBackground());
      if (c != null) {
        yAxisColor.setBackground(c);
      }
    }
    else if (source == seriesColorButton) {
      Color c = JColorChooser.showDialog(this, "Choose Y-Axis Color", seriesColorButton.getBackground());
      if (c != null) {
        seriesColorButton.setBackground(c);
      }
    }
    else if (source == ok) {
      // save the current settings of axis and series panel
      selectGroup(previousGroup);
      result = true;
      dispose();
    }
    else if (source == cancel) {
      // Leaves result false; values already written back on earlier group or series switches are
      // not undone.
      dispose();
    }
  }

  //----- ListSelectionListener
  public void valueChanged(ListSelectionEvent e) {
    if (e.getSource() == groupList) {
      // Both lists send events here; getSelectedIndex is -1 while a list has no selection, which
      // the select methods ignore.
      selectGroup(groupList.getSelectedIndex());
    } else {
      selectSeries(seriesList.getSelectedIndex());
    }
  }

  /**
   * Writes the displayed values back into previousGroup, then loads group item into the widgets
   * and rebuilds the series list for it. item -1 does nothing.
   */
  protected void selectGroup(int item) {
    if (item == -1) {
      return;
    }
    if (previousGroup != -1) {
      // store the old properties of the old selection
      // save the properties of the axis
      DAxisProperties axisProperties = xAxisProperties[xAxisPointers[previousGroup]];
      axisProperties.setDescription(xAxisDescription.getText());
      axisProperties.setColor(xAxisColor.getBackground());
      axisProperties.setAnnotationRotation(DRotation.getBySitrakaIndex(xComboBox.getSelectedIndex()));
      axisProperties = yAxisProperties[yAxisPointers[previousGroup]];
      axisProperties.setDescription(yAxisDescription.getText());
      axisProperties.setColor(yAxisColor.getBackground());
      axisProperties.setAnnotationRotation(DRotation.getBySitrakaIndex(yComboBox.getSelectedIndex()));
      // save the properties of the series
      int series = seriesList.getSelectedIndex();
      if (series != -1) {
        boolean b = visibleYes.isSelected();
        seriesVisible[previousGroup][series] = b;
        seriesColor[previousGroup][series] = seriesColorButton.getBackground();
      }
    }
    // Keeps the list highlight in step when the call comes from code, as from resetDialog or Ok,
    // rather than from a click.
    if (groupList.getSelectedIndex() != item) {
      groupList.setSelectedIndex(item);
    }
    // display the properties of the selected data
    DAxisProperties p = xAxisProperties[xAxisPointers[item]];
    xAxisDescription.setText(p.getDescription());
    xAxisColor.setBackground(p.getColor());
    xComboBox.setSelectedIndex(p.getAnnotationRotation().getIndex());
    p = yAxisProperties[yAxisPointers[item]];
    yAxisDescription.setText(p.getDescription());
    yAxisColor.setBackground(p.getColor());
    yComboBox.setSelectedIndex(p.getAnnotationRotation().getIndex());
    // series
    seriesList.removeAll();
    // The series count for the group is the row length of seriesVisible, e.g. a row of length 3
    // gives "Series0" to "Series2".
    int n = seriesVisible[item].length;
    String[] s = new String[n];
    for (int i = 0; i < n; i++) {
      s[i] = "Series" + i;
    }
    seriesList.setListData(s);
    // Reset before selectSeries(0) so it does not write the newly loaded group's widgets over the
    // old group's series index.
    previousSeries = -1;
    seriesList.clearSelection();
    if (seriesList.getModel().getSize() > 0) {
       selectSeries(0);
    }
    previousGroup = item;
  }

  /**
   * Writes the visibility and color widgets back into previousSeries of the selected group, then
   * loads series item. The group is read from groupList, so the group list selection must already
   * match the displayed group.
   */
  protected void selectSeries(int item) {
    if (item == -1) {
      return;
    }
    int group = groupList.getSelectedIndex();
    if (previousSeries != -1) {
      boolean b = visibleYes.isSelected();
      seriesVisible[group][previousSeries] = b;
      seriesColor[group][previousSeries] = seriesColorButton.getBackground();
    }
    if (seriesList.getSelectedIndex() != item) {
      seriesList.setSelectedIndex(item);
    }

    if (seriesVisible[group][item]) {
      visibleYes.setSelected(true);
    } else {
      visibleNo.setSelected(true);
    }
    seriesColorButton.setBackground(seriesColor[group][item]);
    previousSeries = item;
  }
}
