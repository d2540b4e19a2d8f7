/*
 * Builds the license manager panel: an info panel, a table over the mediator's license table
 * model, and New, Update, Delete, Save and Close buttons. Each button's listener reads the table
 * selection or the license limits. It then shows an error dialog, opens an entity dialog page,
 * removes rows, writes the license info through the mediator's persister, or exits. The panel also
 * listens to the table model. Changes in data columns make Close ask about saving, and changes in
 * column 0 or all columns refresh which buttons are enabled.
 */
package de.gallanix.cadenza.licensemanager.view;

import de.gallanix.cadenza.core.license.LicenseException;
import de.gallanix.cadenza.core.license.ProLicenseChecker;
import de.gallanix.cadenza.licensemanager.LicenseManagerMediator;
import de.gallanix.cadenza.licensemanager.LicenseManagerResources;
import de.gallanix.cadenza.licensemanager.model.FeatureCheckBoxData;
import de.gallanix.cadenza.licensemanager.model.LicenseTableModel;
import de.gallanix.lib.logging.Logger;
import de.gallanix.lib.logging.Logging;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import net.gallanix.commons.swing.dialog.userdialog.IDialogPage;
import net.gallanix.commons.swing.dialog.userdialog.UserDialog;

public class LicenseManagerView extends JPanel implements TableModelListener {

  private static final LicenseManagerResources resources = LicenseManagerResources.getInstance();
  private static final Logger logger = Logging.getLogger(LicenseManagerView.class);

  private JButton newButton;
  private JButton updateButton;
  private JButton delButton;

  private final LicenseTableModel licenseTableModel;
  private final LicenseManagerMediator licenseManagerMediator;
  private final FeatureCheckBoxData featureData;

  /**
   * Set by tableChanged when a column other than 0, or all columns, changes; CloseListener reads
   * it to decide whether to ask about saving.
   */
  private boolean isSaveQuestion;

  public LicenseManagerView(LicenseManagerMediator licenseToolMediator) {
    super(new BorderLayout());
    licenseManagerMediator = licenseToolMediator;
    licenseTableModel = licenseToolMediator.getLicenseTableModel();
    featureData = new FeatureCheckBoxData(licenseToolMediator);
    isSaveQuestion = false;
    // Both the feature data and this panel receive the model's change events; the same featureData
    // instance is passed to every dialog page opened from here.
    licenseTableModel.addTableModelListener(featureData);
    licenseTableModel.addTableModelListener(this);
    // Runs last so the mediator, model and featureData fields it relies on are already set.
    initMainGui();
  }

  private void initMainGui() {
    add(new LicenseManagerInfoPanel(licenseManagerMediator), BorderLayout.NORTH);

    final JTable table = new JTable(licenseTableModel);
    table.setPreferredScrollableViewportSize(new Dimension(500, 150));
    // Column 0 gets a narrow width; tableChanged treats events on it apart from the data columns.
    table.getColumnModel().getColumn(0).setPreferredWidth(10);
    final JScrollPane scrollPane = new JScrollPane(table);
    add(scrollPane, BorderLayout.CENTER);
    newButton = new JButton(resources.getString("LicenseManagerView.New")); //$NON-NLS-1$
    newButton.addActionListener(new NewEntityListener());
    updateButton = new JButton(resources.getString("LicenseManagerView.Update")); //$NON-NLS-1$
    updateButton.addActionListener(new UpdateEntityListener());
    delButton = new JButton(resources.getString("LicenseManagerView.Delete")); //$NON-NLS-1$
    delButton.addActionListener(new DeleteEntityListener());
    JButton saveButton = new JButton(resources.getString("LicenseManagerView.Save")); //$NON-NLS-1$
    saveButton.addActionListener(new SaveListener());
    JButton closeButton = new JButton(resources.getString("LicenseManagerView.Close")); //$NON-NLS-1$
    closeButton.addActionListener(new CloseListener());
    JPanel buttonPanel = new JPanel(new FlowLayout());
    buttonPanel.add(newButton);
    buttonPanel.add(updateButton);
    buttonPanel.add(delButton);
    buttonPanel.add(saveButton);
    buttonPanel.add(closeButton);
    // Must come after the three buttons are created, because the state setters call setEnabled on
    // them directly; it sets the initial states from the current entity count and selection.
    updateButtonStates();
    add(buttonPanel, BorderLayout.PAGE_END);
  }

  /**
   * Wraps the given page in a UserDialog owned by the mediator's parent component and shows it.
   */
  private void createEntityDialog(IDialogPage dialogPage) {
    UserDialog userEntityDialog = new UserDialog(this.licenseManagerMediator.getParentComponent(), dialogPage);
    userEntityDialog.show();
  }

  private final class NewEntityListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      logger.debug("Adding a new license entity..."); //$NON-NLS-1$
      // Checked again at click time even though setNewButtonState already disables the button at
      // the client limit; when the checker reports no room, an error dialog uses the same resource
      // string as message and title.
      if (ProLicenseChecker.isCadenzaProLicenseAvailable(licenseManagerMediator.getCadenzaProLicense(), licenseManagerMediator.getLicenseInfo())) {
        IDialogPage dialogPage = new NewEntityDialogPage(licenseManagerMediator, featureData);
        createEntityDialog(dialogPage);
      } else {
        logger.debug("No free licenses."); //$NON-NLS-1$
        JOptionPane.showMessageDialog(
            getParent(),
            resources.getString("LicenseManagerView.NoFreeLicenses"),  //$NON-NLS-1$
            resources.getString("LicenseManagerView.NoFreeLicenses"), //$NON-NLS-1$
            JOptionPane.ERROR_MESSAGE);
      }
    }
  }

  private final class UpdateEntityListener implements ActionListener {
    @Override
    public void actionPerformed(final ActionEvent e) {
      logger.debug("Updating an existing license entity..."); //$NON-NLS-1$
      int[] selectedIndexes = licenseTableModel.getSelectedIndexes();
      // Update works on exactly one row: zero or several selected rows each get their own error
      // dialog, and only a single index reaches the update page.
      if (selectedIndexes.length == 0) {
        logger.debug("No selection"); //$NON-NLS-1$
        JOptionPane.showMessageDialog(
            licenseManagerMediator.getParentComponent(),
            resources.getString("LicenseManagerView.NoSelectedEntry"), //$NON-NLS-1$
            resources.getString("LicenseManagerView.NoSelectedEntry"), //$NON-NLS-1$
            JOptionPane.ERROR_MESSAGE);
      } else if (selectedIndexes.length > 1) {
        logger.debug("Too many selections"); //$NON-NLS-1$
        JOptionPane.showMessageDialog(
            licenseManagerMediator.getParentComponent(),
            resources.getString("LicenseManagerView.TooManySelectedEntries"), //$NON-NLS-1$
            resources.getString("LicenseManagerView.TooManySelectedEntries"), //$NON-NLS-1$
            JOptionPane.ERROR_MESSAGE);

      } else {
        IDialogPage dialogPage = new UpdateEntityDialogPage(licenseManagerMediator, featureData, selectedIndexes[0]);
        createEntityDialog(dialogPage);
      }
    }
  }

  private final class DeleteEntityListener implements ActionListener {
    @Override
    public void actionPerformed(final ActionEvent e) {
      logger.debug("Deleting an existing license entity..."); //$NON-NLS-1$
      int[] selectedIndexes = licenseTableModel.getSelectedIndexes();
      if (selectedIndexes.length == 0) {
        logger.debug("No selection."); //$NON-NLS-1$
        JOptionPane.showMessageDialog(
            licenseManagerMediator.getParentComponent(),
            resources.getString("LicenseManagerView.NoSelectedEntry"), //$NON-NLS-1$
            resources.getString("LicenseManagerView.NoSelectedEntry"), //$NON-NLS-1$
            JOptionPane.ERROR_MESSAGE);
      } else {
        // Option 0 is Yes and option 1 is No, so the returned index equals YES_OPTION (0) only for
        // Yes; No is the default, and closing the dialog returns CLOSED_OPTION, which deletes
        // nothing.
        Object[] options = {
            resources.getString("LicenseManagerView.Yes"), //$NON-NLS-1$
            resources.getString("LicenseManagerView.No")}; //$NON-NLS-1$
        int selectedOption = JOptionPane.showOptionDialog(
            licenseManagerMediator.getParentComponent(),
                resources.getString("LicenseManagerView.DeleteEntryQuestion"), //$NON-NLS-1$
                resources.getString("LicenseManagerView.DeleteEntryTitle"), //$NON-NLS-1$
              JOptionPane.YES_NO_OPTION,
              JOptionPane.QUESTION_MESSAGE,
              null,
              options,
              options[1]);
        if (selectedOption == JOptionPane.YES_OPTION) {
          // Rows are removed from the highest index down so earlier removals don't shift rows
          // still to go: {3, 1} sorts to {1, 3}, row 3 goes first, then row 1; ascending order
          // would remove row 1 and then hit what was row 4.
          Arrays.sort(selectedIndexes);
          for (int i = selectedIndexes.length - 1; i >= 0; i--) {
            // The entity is logged before its row is removed, while the index still points at it.
            logger.info("Deleting license entity " + licenseManagerMediator.getLicenseInfo().getLicenseEntity(selectedIndexes[i])); //$NON-NLS-1$
            licenseTableModel.removeLicenseEntity(selectedIndexes[i]);
          }
        }
      }
    }
  }

  /**
   * Writes the mediator's current license info in one call; a LicenseException is only logged, so
   * the user sees no message when saving fails.
   */
  private class SaveListener implements ActionListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      try {
        licenseManagerMediator.getLicenseInfoPersister().writeLicenseInfo(licenseManagerMediator.getLicenseInfo());
      } catch (LicenseException e1) {
        logger.error(e1);
      }
    }
  }

  /**
   * Close reuses SaveListener's write through super.actionPerformed, so saving on close takes the
   * same path as the Save button.
   */
  private final class CloseListener extends SaveListener {
    @Override
    public void actionPerformed(ActionEvent e) {
      // Starts as NO_OPTION so that, with no data changes, the prompt is skipped and the program
      // exits without writing.
      int selectedOption = JOptionPane.NO_OPTION;
      if (isSaveQuestion) {
        Object[] options = {
            resources.getString("LicenseManagerView.Yes"), //$NON-NLS-1$
            resources.getString("LicenseManagerView.No")}; //$NON-NLS-1$
        selectedOption = JOptionPane.showOptionDialog(
            licenseManagerMediator.getParentComponent(),
            resources.getString("LicenseManagerView.SaveEntriesQuestion"), //$NON-NLS-1$
            resources.getString("LicenseManagerView.SaveEntriesTitle"), //$NON-NLS-1$
          JOptionPane.YES_NO_OPTION,
          JOptionPane.QUESTION_MESSAGE,
          null,
          options,
          options[1]);
      }
      // Only Yes saves; No, closing the prompt, or no prompt at all go straight to exit.
      if (selectedOption == JOptionPane.YES_OPTION) {
        super.actionPerformed(e);
      }
      // Ends the whole JVM whatever the save outcome; a failed write has only been logged by this
      // point.
      System.exit(0);
    }
  }

  @Override
  public void tableChanged(TableModelEvent e) {
    // Column -1 is TableModelEvent.ALL_COLUMNS, so whole-row or whole-table changes both mark the
    // data as changed and refresh the buttons; an event on column 0 only refreshes the buttons,
    // and one above 0 only marks the data as changed.
    if ((e.getColumn() > 0) || (e.getColumn() == -1)) {
      isSaveQuestion = true;
    }
    if ((e.getColumn() == 0) || (e.getColumn() == -1)) {
      updateButtonStates();
    }
  }

  private void updateButtonStates() {
    setNewButtonState();
    setUpdateButtonState();
    setDelButtonState();
  }

  private void setNewButtonState() {
    // New is disabled once the entity count reaches the pro license's client count: with 5 allowed
    // clients, 4 entities leave it enabled and 5 disable it.
    if (licenseManagerMediator.getLicenseInfo().getLicenseEntityCount() >= licenseManagerMediator.getCadenzaProLicense().getCadenzaProClientCount().intValue()) {
      newButton.setEnabled(false);
    } else {
      newButton.setEnabled(true);
    }
  }

  private void setUpdateButtonState() {
    final int[] selectedIndexes = licenseManagerMediator.getLicenseTableModel().getSelectedIndexes();
    // Update needs exactly one selected row, matching the check in UpdateEntityListener.
    if (selectedIndexes.length == 1) {
      updateButton.setEnabled(true);
    } else {
      updateButton.setEnabled(false);
    }
  }

  private void setDelButtonState() {
    final int[] selectedIndexes = licenseManagerMediator.getLicenseTableModel().getSelectedIndexes();
    // Delete accepts one or more selected rows.
    if (selectedIndexes.length >= 1) {
      delButton.setEnabled(true);
    } else {
      delButton.setEnabled(false);
    }
  }

}
