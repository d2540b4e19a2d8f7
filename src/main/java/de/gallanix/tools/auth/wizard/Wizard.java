/*
 * Shows a modal dialog that steps the user through an array of WizardPanel pages held as cards in
 * a CardLayout. Each page is given the shared object and initialised, then added under its array
 * index as card name. Its change events switch the Next button on or off, but only while that page
 * is shown. Back discards the current page's edits. Next saves them, validates with checkData and
 * either advances or, on the last page, ends with editingFinished set. Cancel and the window's
 * close box both ask for confirmation. showWizard builds, sizes and shows the dialog, blocks until
 * it is hidden and returns whether the user finished.
 */
package de.gallanix.tools.auth.wizard;

import de.gallanix.lib.gui.layout.LayoutUtilities;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import net.gallanix.commons.core.model.listener.IChangeListener;
import net.gallanix.commons.swing.component.Gap;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

@Deprecated
public class Wizard extends JDialog {

  /**
   * Cards are added in array order, so CardLayout's previous/next moves stay in step with
   * activeCard only if both change together.
   */
  private final CardLayout cardLayout;

  private final JPanel cardPanel;

  /**
   * Index of the shown page, from 0 to length-1 while the dialog is visible; it equals
   * wizardPanels.length after Next on the last page.
   */
  private int activeCard;

  private JButton backButton;

  private JButton nextButton;

  private JButton cancelButton;

  private final WizardPanel[] wizardPanels;

  private final String finishButtonLabel;

  /**
   * Set true only by Next on the last page and false only by a confirmed cancel, so it stays false
   * if the dialog is never finished.
   */
  private boolean editingFinished;

  public Wizard(
      final Component parent,
      final WizardPanel[] wizardPanels,
      final String title,
      final String finishButtonLabel,
      final Object object) {
    // The dialog is modal, which makes setVisible(true) in showWizard block until the wizard hides
    // itself.
    super(JOptionPane.getFrameForComponent(parent), title, true);
    this.wizardPanels = wizardPanels;
    this.finishButtonLabel = finishButtonLabel;
    cardLayout = new CardLayout();
    cardPanel = new JPanel(cardLayout);

    // The array must hold at least one panel, since updateButtons and windowOpened read the active
    // entry starting at index 0.
    for (int i = 0; i < wizardPanels.length; i++) {
      // setObject comes before init so that init can already read the shared object.
      wizardPanels[i].setObject(object);
      wizardPanels[i].init();
      cardPanel.add(wizardPanels[i].getComponent(), String.valueOf(i));
      final int panelNum = i;
      wizardPanels[i].addChangeListener(new IChangeListener() {
        @Override
        public void stateChanged() {
          // Events from pages that are not shown are ignored, so a hidden page cannot change the
          // Next button.
          if (panelNum == activeCard) {
            nextButton.setEnabled(wizardPanels[panelNum].isNextEnabled());
          }
        }
      });
    }

    getContentPane().add(cardPanel, BorderLayout.CENTER);
    getContentPane().add(createButtonPanel(), BorderLayout.SOUTH);

    // Closing the window goes through cancel, and the dialog stays open when the user declines the
    // confirmation.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new WindowAdapter() {

      @Override
      public void windowClosing(WindowEvent e) {
        cancel();
      }

      @Override
      public void windowOpened(WindowEvent e) {
        // The first page starts editing when the dialog first appears, not during construction.
        wizardPanels[activeCard].startEditing();
      }

    });

  }

  private Component createButtonPanel() {
    JPanel innerPanel = new JPanel(new GridLayout());
    backButton = new JButton("<< Zurück");
    innerPanel.add(backButton);

    nextButton = new JButton("Weiter >>");
    innerPanel.add(nextButton);

    cancelButton = new JButton("Abbrechen");
    innerPanel.add(cancelButton);

    // Sets Back and Next for page 0; it must run after all three buttons exist.
    updateButtons();

    backButton.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        // Going back discards the page's edits and skips checkData, and Back is disabled on page
        // 0, so activeCard never drops below 0.
        wizardPanels[activeCard].stopEditing(false);
        cardLayout.previous(cardPanel);
        activeCard--;
        updateButtons();
        wizardPanels[activeCard].startEditing();
      }

    });

    nextButton.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        // Edits are saved before validation; if checkData fails, activeCard is unchanged and the
        // same page stays visible.
        wizardPanels[activeCard].stopEditing(true);
        if (wizardPanels[activeCard].checkData()) {
          // Example with 3 pages: Next on index 2 makes activeCard 3, which is not below 3, so the
          // wizard finishes instead of flipping a card.
          activeCard++;
          if (activeCard < wizardPanels.length) {
            cardLayout.next(cardPanel);
            updateButtons();
            wizardPanels[activeCard].startEditing();
          } else {
            editingFinished = true;
            // Hiding the modal dialog returns control to the blocked setVisible call in
            // showWizard.
            Wizard.this.setVisible(false);
          }
        }
      }

    });

    cancelButton.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent e) {
        cancel();
      }

    });

    JPanel panel = new JPanel(new GridDialogLayout(2, false));
    panel.setBorder(LayoutUtilities.createEmptyComponentBorder());
    // The Gap gets FILL_HORIZONTAL layout data so it takes the spare width beside the button row.
    panel.add(new Gap(), GridDialogLayoutData.FILL_HORIZONTAL);
    panel.add(innerPanel);
    return panel;
  }

  private void cancel() {
    // Only YES closes the wizard; NO or closing the confirmation dialog leaves it open on the same
    // page.
    if (JOptionPane.showConfirmDialog(
        JOptionPane.getFrameForComponent(cardPanel),
        "Wirklich abbrechen?",
        "Bestätigen",
        JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
      editingFinished = false;
      Wizard.this.setVisible(false);
    }
  }

  private void updateButtons() {
    backButton.setEnabled(activeCard != 0);
    // Example with 3 pages: on index 2, 2+1 >= 3, so Next shows the finish label.
    if (activeCard + 1 >= wizardPanels.length) {
      nextButton.setText(finishButtonLabel);
    } else {
      nextButton.setText("Weiter >>");
    }
    // Next mirrors the active page's flag each time the page changes.
    nextButton.setEnabled(wizardPanels[activeCard].isNextEnabled());
  }

  public boolean isEditingFinished() {
    return editingFinished;
  }

  public static boolean showWizard(
      final Component parent,
      final WizardPanel[] wizardPanels,
      final String title,
      final Dimension size,
      final Object object) {
    return showWizard(parent, wizardPanels, title, "Beenden", size, object);
  }

  public static boolean showWizard(
      final Component parent,
      final WizardPanel[] wizardPanels,
      final String title,
      final String finishButtonLabel,
      final Dimension size,
      final Object object) {
    Wizard wizard = new Wizard(parent, wizardPanels, title, finishButtonLabel, object);
    wizard.setSize(size);
    wizard.setLocationRelativeTo(parent);
    wizard.setVisible(true);
    // The dialog is disposed before the result is read; the field keeps its value after disposal.
    wizard.dispose();
    return wizard.isEditingFinished();
  }

}
