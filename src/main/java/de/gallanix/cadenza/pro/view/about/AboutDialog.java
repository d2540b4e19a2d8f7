/*
 * Builds a modal, tabbed information dialog from an IAboutModel. The constructor creates the
 * dialog, and init adds the tabs and a close button, then packs the dialog and centers it on its
 * parent without showing it; callers reach it through getDialog. Apart from the welcome label,
 * each tab goes through createTab, which puts a titled bar above the content, usually a read-only
 * table inside a scroll pane.
 */
package de.gallanix.cadenza.pro.view.about;

import de.gallanix.cadenza.core.license.ICadenzaProLicense;
import de.gallanix.cadenza.core.model.IAboutModel;
import de.gallanix.cadenza.core.model.VersionItem;
import de.gallanix.lib.common.model.table.WriteBlockTableModel;
import de.gallanix.lib.gui.TitleBar;
import de.gallanix.lib.gui.table.JTableTools;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.gallanix.commons.core.util.StringUtilities;
import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.layout.util.ButtonPanelBuilder;
import net.gallanix.commons.swing.util.GuiUtilities;

public class AboutDialog {

  private static final Font titleBarFont = new Font("Helvetica", Font.BOLD, 16);

  private final IAboutModel model;
  private final JDialog dialog;

  public AboutDialog(Component parentComponent, IAboutModel model) {
    dialog = GuiUtilities.createDialog(parentComponent, model.getTitle());
    dialog.setModal(true);
    this.model = model;
    init();
  }

  private void init() {

    dialog.getContentPane().setLayout(new BorderLayout());
    JTabbedPane tabs = new JTabbedPane(JTabbedPane.TOP);
    tabs.addTab("Über", getWelcomeComponent());
    tabs.addTab("Versionen", getVersionsComponent());
    // The environment map is read here only to decide whether its tab is added;
    // getEnvironmentVariablesComponent asks the model again for the data.
    Map<String, String> environmentProperties = model.getEnvironmentProperties();
    tabs.addTab("System Properties", getSystemPropertiesComponent());
    // A null or empty map leaves the tab out entirely, whereas services need only a non-null
    // array, so an empty array still yields an empty services tab.
    if (environmentProperties != null && !environmentProperties.isEmpty()) {
      tabs.addTab("Umgebungs-Variablen", getEnvironmentVariablesComponent());
    }
    if (model.getServiceNames() != null) {
      tabs.addTab("Dienste", getServicesComponent());
    }
    tabs.addTab("Kontakt", getContactComponent());
    // The license tab needs both a license and a customer name that is neither null nor empty.
    if (model.getLicense() != null && !StringUtilities.isNullOrEmpty(model.getLicense().getCustomer())) {
      tabs.addTab("Lizenz", getLicenseComponent());
    }

    dialog.getContentPane().add(tabs, BorderLayout.CENTER);

    ButtonPanelBuilder builder = new ButtonPanelBuilder();
    // Closing only hides the dialog, which returns from a blocking modal setVisible(true) call;
    // the dialog is not disposed, so it can be shown again.
    builder.add(new SmartAction("&Schließen") {

      @Override
      protected void execute(Component parentComponent) {
        dialog.setVisible(false);
      }
    });
    JPanel panel = new JPanel(new BorderLayout());
    dialog.getContentPane().add(builder.createPanel(), BorderLayout.SOUTH);
    // Packing runs after all tabs exist; since createTab panels report a zero preferred size, the
    // welcome label and the button panel mainly set the packed size.
    dialog.pack();
    dialog.setResizable(false);
    GuiUtilities.centerToParent(dialog);
  }

  private JComponent getWelcomeComponent() {
    // Shows only the splash icon; the minimum size is pinned to the preferred size so layouts do
    // not shrink the label below the icon.
    return new JLabel(model.getSplashIcon()) {

      @Override
      public Dimension getMinimumSize() {
        return getPreferredSize();
      }
    };
  }

  @SuppressWarnings("unchecked")
  private JComponent getSystemPropertiesComponent() {
    JTable t = createPropertiesTable(System.getProperties());
    return createScrollableTab("System Properties", t);
  }

  private JComponent getEnvironmentVariablesComponent() {
    JTable t = createPropertiesTable(model.getEnvironmentProperties());
    return createScrollableTab("Umgebungs-Variablen", t);
  }

  private JComponent getVersionsComponent() {
    Object[] columnNames = { "Komponente", "Version" };

    VersionItem[] items = model.getVersionItems();

    // One row per VersionItem in the model's array order, with the name in column 0 and the
    // version in column 1.
    Object[][] data = new Object[items.length][2];
    for (int i = 0; i < data.length; i++) {
      data[i][0] = items[i].getName();
      data[i][1] = items[i].getVersion();
    }
    TableModel tm = new WriteBlockTableModel(new DefaultTableModel(data, columnNames));
    JTable t = new JTable(tm);
    return createScrollableTab("Versionen", t);
  }

  private JComponent getServicesComponent() {
    // The single column has an empty header, so the table shows just the service names, one per
    // row in array order.
    String columnname = "";

    Vector columnnames = new Vector();
    columnnames.add(columnname);

    DefaultTableModel dataModel = new DefaultTableModel(columnnames, 0);

    String[] servicenames = model.getServiceNames();

    for (String element : servicenames) {
      Vector name = new Vector();
      name.add(element);
      dataModel.addRow(name);
    }
    JTable table = new JTable(new WriteBlockTableModel(dataModel));
    return createScrollableTab("Installierte Service-Plugins", table);
  }

  private JComponent getContactComponent() {
    JEditorPane contactInfo;
    try {
      // The pane loads the page at the model's contact URL; if that throws IOException, a
      // plain-text pane showing the exception takes its place, so the tab is always present.
      contactInfo = new JEditorPane(model.getContactUrl());
    }
    catch (IOException exception) {
      contactInfo = new JEditorPane(
          "text/plain",
          "failed to load contact information: " + exception);
    }
    contactInfo.setEditable(false);
    return createTab("Musterfirma AG", contactInfo);
  }

  private JComponent getLicenseComponent() {
    final ICadenzaProLicense license = model.getLicense();
    JEditorPane licenseInfo = new JEditorPane("text/html", license.getAboutText(model.getLicenseFeatureSet()));
    licenseInfo.setEditable(false);
    return createTab("Lizenz", licenseInfo);
  }

  private JPanel createTab(String title, JComponent component) {
    // A zero preferred size keeps long tables or text from enlarging the packed dialog; the panel
    // still fills whatever space the tabbed pane gives it.
    JPanel iComponent = new JPanel() {

      @Override
      public Dimension getPreferredSize() {
        return new Dimension(0, 0);
      }
    };
    iComponent.setLayout(new BorderLayout());
    TitleBar titleBar = new TitleBar(title);
    titleBar.setFont(titleBarFont);
    iComponent.add(titleBar, BorderLayout.NORTH);
    iComponent.add(component, BorderLayout.CENTER);
    return iComponent;
  }

  private JPanel createScrollableTab(String title, JComponent component) {
    return createTab(title, new JScrollPane(component));
  }

  private JTable createPropertiesTable(final Map properties) {
    Object[] columnNames = { "Property", "Wert" };
    Object[][] data = new Object[properties.size()][2];
    // Copying into a TreeMap sorts the keys, so rows come out in key order: keys user.name and
    // java.version put java.version in row 0 and user.name in row 1. Each key is cast to String.
    Iterator keys = new TreeMap(properties).keySet().iterator();
    int i = 0;
    while (keys.hasNext()) {
      String propName = (String) keys.next();
      try {
        data[i][0] = propName;
        data[i][1] = properties.get(propName);
        i++;
      }
      catch (SecurityException e) {
      }
    }
    TableModel tm = new WriteBlockTableModel(new DefaultTableModel(data, columnNames));
    JTable t = new JTable(tm);
    JTableTools.setPreferredCellSizes(t);
    JTableTools.fixColumnToPreferredWidth(t, 0);
    JTableTools.fixColumnToPreferredWidth(t, 1);
    return t;
  }

  public JDialog getDialog() {
    return dialog;
  }
}
