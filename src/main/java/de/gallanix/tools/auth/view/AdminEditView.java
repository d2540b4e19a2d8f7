/*
 * Shows a filterable table of the model's entries above a scrolled editor panel in a vertical
 * split, and keeps the table selection, the editor contents and the editor's enabled state in step
 * with the model. Selecting rows and creating a new entry both go through initiateStateChange,
 * which first runs checkEdited to commit pending edits and to ask whether unsaved data is saved,
 * discarded or kept. A change listener on the model reselects the edited rows, refreshes the
 * editor and disables it while the model reports isNew. That listener uses the table and the
 * editor component, so initGUI has to run before the model reports changes or getComponent is
 * used.
 */
package de.gallanix.tools.auth.view;

import de.gallanix.cadenza.core.usermanagement.authorization.CheckException;
import de.gallanix.lib.auth.AuthException;
import de.gallanix.lib.basics.IPublicCloneable;
import de.gallanix.lib.common.model.filter.Filter;
import de.gallanix.lib.gui.LazilyDividingSplitPane;
import de.gallanix.lib.gui.table.FilterableTable;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;
import de.gallanix.tools.auth.model.IAdminEditModel;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.util.GuiUtilities;

public abstract class AdminEditView<D extends IPublicCloneable, E extends IPublicCloneable, M extends IAdminEditModel<E>> {

   private static final Logger logger = Logging.getLogger(AdminEditView.class);

   private final M model;
   private JSplitPane split;
   private FilterableTable table;
   private JComponent editorComponent;
   /**
    * Containers returned by the disabling call to setContainerEnabled, handed back to it when the
    * editor is enabled again.
    */
   private Set<Container> disabledComps;
   /**
    * Tracks the current state so that enabling or disabling only happens on a real transition.
    */
   private boolean editorEnabled;
   /**
    * True while this class changes the selection itself, so that the selection listener ignores
    * those events.
    */
   private boolean selecting;
   /**
    * Kept so that filters added before initGUI are installed once the table exists.
    */
   private final List<Filter> additionalFilters = new ArrayList<Filter>();

   public AdminEditView(final M model) {
      this.model = model;
      model.addChangeListener(new IChangeListener() {
         @Override
         public void stateChanged() {
            updateTableSelection();
            updateView();
            // Because of the editorEnabled checks, disabledComps from the disabling call is not
            // replaced before it is used to enable the editor again.
            if (model.isNew()) {
               if (editorEnabled) {
                  disabledComps = GuiUtilities.setContainerEnabled(editorComponent, false, new HashSet<Container>());
                  editorEnabled = false;
               }
            }
            else {
               if (!editorEnabled) {
                  GuiUtilities.setContainerEnabled(editorComponent, true, disabledComps);
                  editorEnabled = true;
               }
            }
         }
      });
   }

   public void initGUI() {
      table = new FilterableTable(getTitle(), model.getTableModel());
      table.sortByColumn(0, true);
      // Installs the filters that addAdditionalFilter collected before the table existed.
      for (Filter filter : additionalFilters) {
         table.addFilter(filter);
      }
      table.getJTable().setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
      table.getJTable().getSelectionModel().addListSelectionListener(new ListSelectionListener() {
         @Override
         public void valueChanged(ListSelectionEvent e) {
            if (!selecting) {
               // Rows are taken now as indices in the source model, so performChange edits what
               // was selected when the event arrived, whatever the sorting or filtering.
               final int[] rows = table.getSelectedRowsInSrc();
               IStateChange stateChange = new IStateChange() {
                  @Override
                  public void performChange() {
                     try {
                        model.edit(rows);
                     }
                     catch (AuthException ex) {
                        // After a failed edit the selection is cleared, so the table does not show
                        // rows that are not being edited.
                        table.getJTable().clearSelection();
                        logger.error(ex);
                        JOptionPane.showMessageDialog(split, ex.getMessage(), "Fehler", JOptionPane.ERROR_MESSAGE);
                     }
                  }

                  @Override
                  public void cancelChange() {
                     selecting = true;
                     // Cancelling goes back to the first row still being edited, mapped to its
                     // view index; selecting guards it so this reselection starts no new state
                     // change.
                     int rowIndex = table.getMappedRowIndex(model.getEditingRows()[0]);
                     table.getJTable().setRowSelectionInterval(rowIndex, rowIndex);
                     selecting = false;
                  }
               };
               initiateStateChange(stateChange);
            }
         };
      });
      editorComponent = createEditorComponent();
      // The editor starts disabled and is enabled once the model reports an entry that is not new.
      disabledComps = GuiUtilities.setContainerEnabled(editorComponent, false, new HashSet<Container>());
      editorEnabled = false;
      split = new LazilyDividingSplitPane(JSplitPane.VERTICAL_SPLIT, surroundTableWithAdditionalComponents(table),
            new JScrollPane(editorComponent));
      // The divider starts at half the height.
      split.setDividerLocation(0.5d);
   }

   /** A filter of the subclass's own on the table rows, applied while it is active. */
   protected final void addAdditionalFilter(Filter filter) {
      additionalFilters.add(filter);
      // Before initGUI the filter is only remembered; after it, the filter is also added to the
      // table at once.
      if (table != null) {
         table.addFilter(filter);
      }
   }

   /** Lets subclasses place components around the table. */
   protected JComponent surroundTableWithAdditionalComponents(FilterableTable theTable) {
      return theTable;
   }

   /**
    * Runs performChange only when checkEdited allows leaving the current data; otherwise
    * cancelChange lets the caller undo what triggered it, such as a new row selection.
    */
   protected void initiateStateChange(IStateChange stateChange) {
      if (checkEdited()) {
         stateChange.performChange();
      }
      else {
         stateChange.cancelChange();
      }
   }

   /**
    * Selects each view row whose source index is one of the model's editing rows. With e editing
    * rows and n view rows this takes up to e×n lookups, and editing rows hidden by a filter stay
    * unselected.
    */
   private void updateTableSelection() {
      selecting = true;
      int[] editingRows = model.getEditingRows();
      int rowCount = table.getJTable().getRowCount();
      table.getJTable().clearSelection();
      for (int i = 0; i < editingRows.length; i++) {
         for (int j = 0; j < rowCount; j++) {
            if (table.getRowIndexInSrc(j) == editingRows[i]) {
               table.getJTable().addRowSelectionInterval(j, j);
               break;
            }
         }
      }
      selecting = false;
   }

   public final M getModel() {
      return model;
   }

   public final Component getComponent() {
      return split;
   }

   /**
    * Any pending edits are resolved first. The wizard fills fresh edit data, which is saved only
    * if the user confirms. cancelChange needs no undo because nothing on screen has changed yet.
    */
   public final void editNew() {
      IStateChange stateChange = new IStateChange() {
         @Override
         public void performChange() {
            E editData = model.createUserEditData();
            boolean confirmed = showWizard(editData);
            if (confirmed) {
               try {
                  model.saveNew(editData);
               }
               catch (AuthException e) {
                  logger.error(e);
                  JOptionPane.showMessageDialog(split, e.getMessage(), "Fehler", JOptionPane.ERROR_MESSAGE);
               }
            }
         }

         @Override
         public void cancelChange() {
            //do nothing
         }
      };
      initiateStateChange(stateChange);

   }

   public final void save() {
      // Copies the field contents into the edit data first, so that isSavingNecessary sees the
      // latest input.
      stopEditing();
      if (getModel().isSavingNecessary()) {
         try {
            model.save();
         }
         catch (CheckException e) {
            // A CheckException is only shown to the user; an AuthException is also logged.
            JOptionPane.showMessageDialog(split, e.getMessage(), "Fehler", JOptionPane.ERROR_MESSAGE);
         }
         catch (AuthException e) {
            logger.error(e);
            JOptionPane.showMessageDialog(split, e.getMessage(), "Fehler", JOptionPane.ERROR_MESSAGE);
         }
      }
   }

   /**
    * Returns true when the caller may go on: nothing to save, YES followed by a successful save,
    * or NO after the edit data is reverted. Cancel, closing the dialog (CLOSED_OPTION matches
    * neither YES nor NO) or a failed save return false and leave the edit data unchanged.
    */
   private boolean checkEdited() {
      stopEditing();
      if (!(model.isSavingNecessary())) {
         return true;
      }
      int option = JOptionPane.showConfirmDialog(split, new String[] {
         "Die Daten sind noch nicht gespeichert.", "Sollen sie gespeichert werden?" }, "Bestätigen",
                                                 JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
      if (option == JOptionPane.YES_OPTION) {
         try {
            model.save();
         }
         catch (AuthException e) {
            logger.error(e);
            JOptionPane.showMessageDialog(split, e.getMessage(), "Fehler", JOptionPane.ERROR_MESSAGE);
            return false;
         }
      }
      else if (option == JOptionPane.NO_OPTION) {
         model.revertEditData();
      }
      return option == JOptionPane.YES_OPTION || option == JOptionPane.NO_OPTION;
   }

   protected abstract String getTitle();

   protected abstract JComponent createEditorComponent();

   protected abstract void stopEditing();

   protected abstract void updateView();

   /**
    * Returns whether the user confirmed; only then does editNew save the data.
    */
   protected abstract boolean showWizard(IPublicCloneable editData);

}
