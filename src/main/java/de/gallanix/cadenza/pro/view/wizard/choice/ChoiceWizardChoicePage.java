/*
 * Builds a wizard page that shows one toggle button per configured choice, with the choice's
 * description label beside it in a two-column grid. Clicking a button writes its index into the
 * shared configuration's selected index. When the page is activated, the button at the stored
 * index is selected. A ButtonGroup lets at most one button be selected at a time. createContent
 * must run before pageActivated, because the button array is only filled there.
 */
package de.gallanix.cadenza.pro.view.wizard.choice;

import de.gallanix.lib.gui.layout.CenterLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.wizard.AbstractWizardPage;
import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class ChoiceWizardChoicePage extends AbstractWizardPage{

  /**
   * Indexed like the configuration's choices, so button i stands for choice i; it stays null until
   * createContent runs.
   */
  private JToggleButton[] choiceButtons;
  private final ChoiceWizardVisualizationProperties configuration;

  public ChoiceWizardChoicePage(IWizardConfiguration wizard, ChoiceWizardVisualizationProperties configuration) {
    super(configuration.getMessageTexts().getDescription(), configuration.getMessageTexts().getTitle(),
        new BasicMessage(configuration.getMessageTexts().getDefaultMessageText()), wizard);
    this.configuration = configuration;
  }

  @Override
  protected IBasicMessage createCurrentMessage() {
    // The page never computes its own status and always reports the default message built in the
    // constructor.
    return getDefaultMessage();
  }

  @Override
  protected JComponent createContent() {
    final JPanel content = new JPanel(new CenterLayout());
    // Two columns hold the button and then its label, so each choice fills one row.
    final JPanel panel = new JPanel(new GridDialogLayout(2, false));

    choiceButtons = new JToggleButton[configuration.getChoiceCount()];
    final ButtonGroup buttonGroup = new ButtonGroup();
    for (int index = 0; index < configuration.getChoiceCount(); index++) {
      final IWizardChoice wizardChoice = configuration.getChoice(index);

      final JToggleButton button = new JToggleButton(wizardChoice.getIcon());
      // A final copy of the loop index lets each listener keep its own value, so the third button
      // always writes 2.
      final int actualIndex = index;
      button.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          configuration.setSelectedIndex(actualIndex);
        }
      });
      choiceButtons[index] = button;
      buttonGroup.add(button);
      panel.add(button, GridDialogLayoutData.FILL_BOTH);
      panel.add(new JLabel(wizardChoice.getDescription()), -1);
    }
    content.add(panel);
    return content;
  }

  public boolean canFinish() {
    // This page never reports that the wizard can finish from it.
    return false;
  }

  public void pageActivated() {
    // Requires the selected index to lie in 0 to choiceCount-1; selecting a grouped button clears
    // the one selected before.
    choiceButtons[configuration.getSelectedIndex()].setSelected(true);
  }

  public void performHelp() {
  }

  public boolean isHelpAvailable() {
    return false;
  }

  public void requestFocus() {
  }

}
