/*
 * Builds the shared editor form for an admin entry: a Name row, rows added by the subclass, a
 * centred button that opens the permission dialog, and then the rows of an EditorView made from
 * the access manager's AuthManipulation. All of these sit on one grid whose column count the
 * subclass chooses. The name field and editorView are shared by createEditorComponent, updateView
 * and stopEditing, and editorView is only set while the form is built. So createEditorComponent
 * has to run before stopEditing or getEditorView are used.
 */
package de.gallanix.tools.auth.view;

import de.gallanix.cadenza.core.usermanagement.authorization.AuthManipulation;
import de.gallanix.cadenza.core.usermanagement.authorization.EditorView;
import de.gallanix.lib.auth.user.INameable;
import de.gallanix.lib.basics.IPublicCloneable;
import de.gallanix.lib.basics.StringUtilities;
import de.gallanix.tools.auth.model.IAccessManagerModel;
import de.gallanix.tools.auth.model.IAdminEditModel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.gallanix.commons.swing.layout.grid.GridAlignment;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;
import net.gallanix.commons.swing.layout.grid.IDialogComponent;
import net.gallanix.commons.swing.layout.util.LayoutUtilities;

public abstract class AbstractAdminEditView<D extends IPublicCloneable, E extends IPublicCloneable, M extends IAdminEditModel<E>>
      extends AdminEditView<D, E, M> {

   private final JTextField nameField = new JTextField(20);
   private EditorView<D> editorView;

   public AbstractAdminEditView(M model) {
      super(model);
   }

   /**
    * Puts the label in one cell and lets c span the other columnCount - 1 columns, so with 3
    * columns c fills columns two and three and the row is complete.
    */
   protected final void addField(JPanel panel, String label, Component c, int columnCount) {
      panel.add(new JLabel(label), -1);
      GridDialogLayoutData remainingColumnsData = new GridDialogLayoutData(GridDialogLayoutData.FILL_HORIZONTAL);
      remainingColumnsData.setHorizontalSpan(columnCount - 1);
      panel.add(c, remainingColumnsData);
   }

   @Override
   protected final JComponent createEditorComponent() {
      // Subclass rows and the editor view's fillInto both use getColumnCount, so all rows line up
      // on the same grid.
      final JPanel panel = new JPanel(new GridDialogLayout(getColumnCount(), false));
      panel.setBorder(LayoutUtilities.getDefaultEmptyBorder());
      panel.add(new JLabel("Name"), -1);
      panel.add(nameField, GridDialogLayoutData.FILL_HORIZONTAL);
      // The hooks run in this order, so their rows appear between the Name row and the permission
      // button.
      decorateNameField(panel);
      addAdditionalBasics(panel);
      JButton permissionButton = new JButton("Rechte ändern...");
      permissionButton.addActionListener(new ActionListener() {
         @Override
         public void actionPerformed(ActionEvent e) {
            showPermDialog(panel);
         }
      });
      // The button spans every column and is centred in the full row.
      GridDialogLayoutData centerData = new GridDialogLayoutData();
      centerData.setHorizontalSpan(getColumnCount());
      centerData.setHorizontalAlignment(GridAlignment.CENTER);
      centerData.setGrabExcessHorizontalSpace(true);
      panel.add(permissionButton, centerData);
      final IAccessManagerModel adminModel = getModel().getAdminModel();
      final AuthManipulation authManipulation = adminModel.getAuthManipulation();
      // Until this line has run, getEditorView returns null.
      editorView = createEditorView(authManipulation);
      IDialogComponent dialogComponent = editorView.getComponent();
      // The editor view adds its own rows below the button, using the same column count.
      dialogComponent.fillInto(panel, getColumnCount());
      // Fills the name field from the current data before the panel is shown.
      updateView();
      return panel;
   }

   public EditorView<D> getEditorView() {
      return editorView;
   }

   @Override
   protected void stopEditing() {
      final INameable user = getNameable();
      // When isNullOrTrimmedEmpty reports the text as empty, the name is set to null; otherwise
      // the text is stored as typed, untrimmed.
      if (StringUtilities.isNullOrTrimmedEmpty(nameField.getText())) {
         user.setName(null);
      }
      else {
         user.setName(nameField.getText());
      }
      // The editor view commits its own fields after the name, so both parts of the edit data are
      // current when the caller checks them.
      editorView.stopEditing();
   }

   @Override
   protected void updateView() {
      nameField.setText(getName());
   }

   protected abstract String getName();

   protected abstract Object getEditorViewModel();

   protected abstract INameable getNameable();

   protected abstract void addAdditionalBasics(JPanel panel);

   protected abstract EditorView<D> createEditorView(AuthManipulation authManipulation);

   protected abstract void decorateNameField(JPanel panel);

   protected abstract int getColumnCount();

   protected abstract void showPermDialog(Component parent);

}
