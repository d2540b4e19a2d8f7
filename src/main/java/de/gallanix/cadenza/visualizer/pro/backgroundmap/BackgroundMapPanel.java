/*
 * Swing panel for choosing the background map: either the current map, or an MML file picked from
 * a repository through a chooser dialog. The constructor builds two exclusive radio buttons, a
 * read-only name field and a chooser button, and links the field and button to the file radio
 * button's selection. The chosen path is held in mmlFilePath, while the field only shows its print
 * name. initializeFromData loads that path from BackgroundMapOptions, the chooser replaces it, and
 * saveDataToModel writes it back.
 */
package de.gallanix.cadenza.visualizer.pro.backgroundmap;

import de.gallanix.cadenza.core.file.IPrintNamedFilePath;
import de.gallanix.cadenza.core.file.PrintNamedFilePath;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.navigator.IRawNavigatorTree;
import de.gallanix.cadenza.core.repository.repositories.NavigatorTreeType;
import de.gallanix.cadenza.pro.repository.filechooser.RepositoryFileChooserDialogConfiguration;
import de.gallanix.cadenza.visualizer.core.backgroundmap.BackgroundMapOptions;
import de.gallanix.gis.gisterm.file.open.GisRepositoryFileChooserContext;
import de.gallanix.cadenza.pro.navigator.node.INavigationNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import net.gallanix.commons.swing.dialog.userdialog.UserDialog;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.util.ToggleComponentEnabler;

public class BackgroundMapPanel {

  private JRadioButton rbCurrentMap;
  private JRadioButton rbMapFromFile;
  private JTextField tfMmlName;
  private JComponent content;
  /**
   * Tree the chooser dialog browses; when it is null, the file option is disabled.
   */
  private final IRawNavigatorTree geoRepositoryRawNavigatorTree;
  private ICadenzaModel cadenzaModel;
  /**
   * Created on the first chooser use and reused for later ones.
   */
  private RepositoryFileChooserDialogConfiguration fileChooserDialog;
  /**
   * Last path chosen or loaded; it is kept while the current map option is selected and written
   * back only when the file option is selected on save.
   */
  private IPrintNamedFilePath mmlFilePath;
  private final String repositoryName;

  public BackgroundMapPanel(
      IRawNavigatorTree geoRepositoryRawnavigatorTree, ICadenzaModel cadenzaModel, String repositoryName) {
    this.geoRepositoryRawNavigatorTree = geoRepositoryRawnavigatorTree;
    this.cadenzaModel = cadenzaModel;
    this.repositoryName = repositoryName;
    this.rbCurrentMap = new JRadioButton("Aktuelle Karte verwenden", true);
    this.rbMapFromFile = new JRadioButton("Datei:", false);
    // The file option is offered only when both model and tree are present, because the chooser
    // context is built from them.
    rbMapFromFile.setEnabled(cadenzaModel != null && geoRepositoryRawnavigatorTree != null);
    this.tfMmlName = new JTextField(12);
    // Not editable, so the text changes only through the chooser or initializeFromData, both of
    // which set it from mmlFilePath's print name.
    tfMmlName.setEditable(false);
    JButton bMmlFileChooser = new JButton("Auswählen...");
    bMmlFileChooser.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        performMmlFileChooser();
      }
    });

    ButtonGroup group = new ButtonGroup();
    group.add(rbCurrentMap);
    group.add(rbMapFromFile);
    ToggleComponentEnabler.connect(rbMapFromFile, new JComponent[] { tfMmlName, bMmlFileChooser });

    // Three-column grid: the current-map button spans the whole first row, and the file button,
    // name field and chooser button share the second.
    JPanel panel = new JPanel(new GridDialogLayout(3, false));
    GridDialogLayoutData data1 = new GridDialogLayoutData(GridDialogLayoutData.FILL_HORIZONTAL);
    data1.setHorizontalSpan(3);
    panel.add(rbCurrentMap, data1);
    panel.add(rbMapFromFile);
    panel.add(tfMmlName,GridDialogLayoutData.FILL_HORIZONTAL);
    panel.add(bMmlFileChooser);
    this.content = panel;
  }

  private void performMmlFileChooser() {
    if (fileChooserDialog == null) {
      fileChooserDialog =
          RepositoryFileChooserDialogConfiguration.createCentralFilteredRepositoryFileChooserDialog(
              "Kartenauswahl", "MML", new GisRepositoryFileChooserContext(cadenzaModel) {
                @Override
                public IRawNavigatorTree getRawNavigatorTree() {
                  return geoRepositoryRawNavigatorTree;
                }
              }, repositoryName);
    }
    UserDialog userDialog = new UserDialog(content, fileChooserDialog);
    userDialog.show();
    // On cancel, the previous path and displayed name are kept.
    if (!userDialog.isCanceled()) {
      INavigationNode mmlFileNode = fileChooserDialog.getSelectedFileNode();
      // The node's ID name becomes the stored path and its description the print name shown in the
      // field.
      mmlFilePath = new PrintNamedFilePath(mmlFileNode.getNodeID().getIdName(), mmlFileNode.getDescription());
      tfMmlName.setText(mmlFilePath.getPrintName());
    }
  }

  public JComponent getContent() {
    return content;
  }

  /**
   * Fires on every radio button action and every document change of the name field. Each call adds
   * a new set of listeners without removing earlier ones.
   */
  public void addChangeListener(final ChangeListener changeListener) {
    rbMapFromFile.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        changeListener.stateChanged(new ChangeEvent(this));
      }
    });
    rbCurrentMap.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        changeListener.stateChanged(new ChangeEvent(this));
      }
    });
    tfMmlName.getDocument().addDocumentListener(new DocumentListener() {
      @Override
      public void removeUpdate(DocumentEvent e) {
        changeListener.stateChanged(new ChangeEvent(this));
      }

      @Override
      public void insertUpdate(DocumentEvent e) {
        changeListener.stateChanged(new ChangeEvent(this));
      }

      @Override
      public void changedUpdate(DocumentEvent e) {
        changeListener.stateChanged(new ChangeEvent(this));
      }
    });
  }

  public boolean isEmptyFileName() {
    // True only when the file option is selected and no name is shown; with the current map option
    // it is false regardless of the field text.
    return rbMapFromFile.isSelected() && tfMmlName.getText().length() == 0;
  }

  public String getMmlFileName() {
    return tfMmlName.getText();
  }

  public void saveDataToModel(BackgroundMapOptions options) {
    // The current map is stored as a null path; otherwise the held path is stored, which is null
    // if no file was ever chosen or loaded.
    if (rbCurrentMap.isSelected()) {
      options.setMmlFilePath(null);
    }
    else {
      options.setMmlFilePath(mmlFilePath);
    }
  }

  public void initializeFromData(BackgroundMapOptions options) {
    mmlFilePath = options.getMmlFilePath();
    tfMmlName.setText(mmlFilePath == null ? "" : mmlFilePath.getPrintName());
    // A null path selects the current map option with an empty field; any other path selects the
    // file option and shows its print name.
    if (mmlFilePath == null) {
      rbCurrentMap.setSelected(true);
    }
    else {
      rbMapFromFile.setSelected(true);
    }
  }

  public void requestFocus() {
    rbCurrentMap.requestFocus();
  }
}
