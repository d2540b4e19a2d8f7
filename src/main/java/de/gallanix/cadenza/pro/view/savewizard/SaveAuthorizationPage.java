/*
 * Wizard page where the user picks who may access the saved item: only the user, a group, or
 * everyone. The three access views share one ButtonGroup, so at most one button is selected, and
 * the user option starts selected. When the page is left, the selected view's access level and
 * group id are written to the SaveWizardModel. The page applies only when the save configuration
 * has groups enabled, and the injected IFinishStrategy decides whether the wizard may finish.
 */
package de.gallanix.cadenza.pro.view.savewizard;

import de.gallanix.cadenza.core.usermanagement.CadenzaUserManager;
import de.gallanix.cadenza.pro.module.CadenzaProResources;
import de.gallanix.cadenza.pro.view.savewizard.widgets.DefaultAccessView;
import de.gallanix.cadenza.pro.view.savewizard.widgets.GroupAccessView;
import de.gallanix.cadenza.pro.view.savewizard.widgets.IAccessView;
import de.gallanix.lib.gui.layout.CenterLayout;
import de.gallanix.lib.resources.IResources;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;

import net.gallanix.commons.core.exception.UnreachableCodeReachedException;
import net.gallanix.commons.core.message.BasicMessage;
import net.gallanix.commons.core.message.IBasicMessage;
import net.gallanix.commons.swing.dialog.wizard.AbstractWizardPage;
import net.gallanix.commons.swing.dialog.wizard.IWizardConfiguration;
import de.gallanix.cadenza.pro.view.wizard.IManagedWizardPage;
import net.gallanix.commons.swing.layout.grid.GridDialogLayout;
import net.gallanix.commons.swing.layout.grid.GridDialogLayoutData;

public class SaveAuthorizationPage extends AbstractWizardPage implements IManagedWizardPage {

    private static final IResources resources = CadenzaProResources.getInstance();
    /**
     * This is passed to the superclass as the default message, and createCurrentMessage returns
     * getDefaultMessage, so the message does not change with the input.
     */
    private static final BasicMessage DEFAULT_MASSAGE = new BasicMessage(
            resources.getString("SaveWizard.AuthorizationPage.DefaultMessage"));
    private final SaveConfiguration configuration;
    private final IAccessView[] accessViews;
    private final GroupAccessView groupView;
    private final SaveWizardModel model;
    private final IFinishStrategy finishStrategy;

    public SaveAuthorizationPage(
            IWizardConfiguration wizard,
            String title,
            SaveConfiguration configuration,
            SaveWizardModel model,
            IFinishStrategy finishStrategy) {
        super(resources.getString("SaveWizard.AuthorizationPage.Description"), title, DEFAULT_MASSAGE, wizard);
        this.configuration = configuration;
        this.model = model;
        this.finishStrategy = finishStrategy;

        ButtonGroup group = new ButtonGroup();

        // The group view lists the configuration's groups. Both default views receive the
        // configuration's default group id. pageDeactivated stores the group id of whichever view
        // is selected.
        groupView = new GroupAccessView(configuration.getGroups(), group);
        DefaultAccessView userView = new DefaultAccessView(
                group,
                CadenzaUserManager.ACCESS_USER,
                resources.getString("SaveWizard.AuthorizationPage.UserButtonLabel"),
                configuration.getDefaultGroupId());
        DefaultAccessView allView = new DefaultAccessView(
                group,
                CadenzaUserManager.ACCESS_ALL,
                resources.getString("SaveWizard.AuthorizationPage.AllButtonLabel"),
                configuration.getDefaultGroupId());
        // The array order sets the display order, and index 0, the user view, gets the initial
        // selection and the focus.
        accessViews = new IAccessView[]{userView, groupView, allView};
        accessViews[0].getButton().setSelected(true);
    }

    @Override
    public boolean canFinish() {
        // Finishing depends on the strategy, not on this page's own state.
        return finishStrategy.canFinish();
    }

    protected JComponent createContent() {
        JPanel content = new JPanel(new CenterLayout());
        content.add(createContentPanel());
        return content;
    }

    private JPanel createContentPanel() {
        // Two columns per row, one row per view: the view's button on the left and its accessory,
        // filling the cell, on the right.
        JPanel panel = new JPanel(new GridDialogLayout(2, false, 2, 2));
        for (IAccessView currentView : accessViews) {
            panel.add(currentView.getButton(), -1);
            panel.add(currentView.getAccessory(), GridDialogLayoutData.FILL_BOTH);
        }
        return panel;
    }

    private IAccessView getSelectedAccess() {
        // The initial selection and the shared ButtonGroup normally keep one button selected. If
        // none is selected, this throws UnreachableCodeReachedException.
        for (IAccessView currentView : accessViews) {
            if (currentView.getButton().isSelected()) {
                return currentView;
            }
        }
        throw new UnreachableCodeReachedException();
    }

    public void pageDeactivated() {
        // Access level and group id come from the same selected view, so the model never pairs one
        // view's access with another view's group.
        IAccessView selectedView = getSelectedAccess();
        int access = selectedView.getSelectedAccess();
        int groupId = selectedView.getSelectedGroupId();
        model.setAccess(access);
        model.setGroupId(groupId);
    }

    public void performHelp() {
        // do nothing
    }

    public boolean isHelpAvailable() {
        return false;
    }

    public void requestFocus() {
        // Focus goes to the first button, the user option.
        accessViews[0].getButton().requestFocus();
    }

    public boolean isApplicable() {
        // The page is offered only when the configuration reports groups enabled.
        return configuration.groupsEnabled();
    }

    @Override
    protected IBasicMessage createCurrentMessage() {
        return getDefaultMessage();
    }
}
