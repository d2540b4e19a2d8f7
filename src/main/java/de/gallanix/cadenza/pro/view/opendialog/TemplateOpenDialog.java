/*
 * Builds an OK/Cancel dialog that lists saved templates by print name and records the one the user
 * chooses. The constructor fetches the templates once from the provider and builds the whole GUI,
 * so the list is not refreshed afterwards. The caller shows getDialog() and then reads getData().
 * That value stays null unless a dialog action or a left double click happened while an entry was
 * selected.
 */
package de.gallanix.cadenza.pro.view.opendialog;

import de.gallanix.cadenza.api.template.TemplateType;
import de.gallanix.cadenza.core.businessobject.ICadenzaObjectType;
import de.gallanix.cadenza.core.model.ICadenzaModel;
import de.gallanix.cadenza.core.usermanagement.ISavedTemplateData;
import de.gallanix.lib.gui.OkCancelDialog;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.WindowConstants;

import net.gallanix.commons.swing.util.GuiUtilities;

public class TemplateOpenDialog {

  private final Frame parent;
  private final String title;
  /**
   * The dialog and list are created in initGui, which the constructor calls.
   */
  private OkCancelDialog dialog;
  private JList fileList;
  /**
   * Only open() sets this field, and only when an entry is selected.
   */
  private ISavedTemplateData data;
  private final ISaveDataTemplateProvider saveDataTemplateProvider;

  public TemplateOpenDialog(ICadenzaModel cadenzaModel, Frame parent,
      String title, final TemplateType type, ICadenzaObjectType objectType) {
    this(parent, title, new SaveDataTemplateProvider(cadenzaModel, type, objectType));
  }

  public TemplateOpenDialog(Frame parent,
      String title, ISaveDataTemplateProvider saveDataTemplateProvider) {
    this.saveDataTemplateProvider = saveDataTemplateProvider;
    this.parent = parent;
    this.title = title;
    initGui();
  }

  /**
   * initGui is public. Calling it again replaces the list and dialog with new ones and fetches the
   * templates again.
   */
  public void initGui() {
    ISavedTemplateData[] saveData = saveDataTemplateProvider
        .getSaveTemplateData();
    fileList = new JList(saveData);
    fileList.setCellRenderer(new DefaultListCellRenderer() {

      @Override
      public Component getListCellRendererComponent(JList list, Object value, int index,
          boolean isSelected, boolean cellHasFocus) {
        // Shows each entry by its template description's print name rather than by the object's
        // toString.
        return super.getListCellRendererComponent(list,
            ((ISavedTemplateData) value).getTemplateDescription().getPrintName(),
            index, isSelected, cellHasFocus);
      }
    });
    JScrollPane scrollPane = new JScrollPane(fileList);
    dialog = new OkCancelDialog(parent, scrollPane, title);
    // open() disposes the dialog itself, and only when an entry is selected.
    dialog.setDefaultOkOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    ActionListener actionListener = new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent ae) {
        open();
      }
    };

    dialog.addActionListener(actionListener);
    fileList.addMouseListener(new MouseAdapter() {

      @Override
      public void mouseReleased(MouseEvent e) {
        // Only the left button counts. A second left click within the double-click interval gives
        // a click count of 2 and opens the selected entry.
        if ((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0) {
          if (e.getClickCount() == 2) {
            open();
          }
        }
      }
    });
    dialog.pack();
    GuiUtilities.centerToParent(dialog);
  }

  private void open() {
    // With nothing selected, open() does nothing, so data keeps its earlier value and the dialog
    // stays up.
    if (fileList.getSelectedValue() != null) {
      this.data = (ISavedTemplateData) fileList.getSelectedValue();
      dialog.dispose();
    }
  }

  public JDialog getDialog() {
    return dialog;
  }

  public ISavedTemplateData getData() {
    return data;
  }
}
