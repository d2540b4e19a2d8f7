/*
 * Swing view for the access manager service. The constructor builds the service panel once, via
 * AuthAdminView over the service's model. addTo puts a toolbar button in place that asks the pro
 * module's service panel controller to show that panel.
 */
package de.gallanix.tools.auth.service;

import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.cadenza.pro.module.CadenzaProModuleObject;
import de.gallanix.cadenza.pro.service.ICadenzaServiceView;
import de.gallanix.cadenza.pro.view.servicepanel.IServicePanelController;
import de.gallanix.cadenza.pro.view.servicepanel.ServicePanel;
import de.gallanix.cadenza.pro.view.servicepanel.StaticServicePanelFactory;
import de.gallanix.tools.auth.model.AccessManagerModel;
import de.gallanix.tools.auth.module.AccessManagerResources;
import de.gallanix.tools.auth.view.AuthAdminView;

import java.awt.Component;

import net.gallanix.commons.swing.action.SmartAction;
import net.gallanix.commons.swing.toolbar.ToolBarBuilder;

public class AccessManagerView implements ICadenzaServiceView {

    private final AccessManagerService service;
    protected final ServicePanel servicePanel;

    public AccessManagerView(AccessManagerService service) {
        this.service = service;

        AccessManagerModel model = this.service.getAccessManagerModel();

        // Built eagerly, so the panel exists before any toolbar action can request it.
        servicePanel = createView(model);
    }

    @Override
    public void addTo(ToolBarBuilder toolBarBuilder) {
        SmartAction openAuthRagendaAction = new SmartAction(
                AccessManagerResources.getInstance().getImageIcon("auth_title.gif")) {
            @Override
            protected void execute(Component parentComponent) {
                // The module object is looked up at click time through the service's Cadenza model
                // platform.
                CadenzaProModuleObject moduleObject = AccessManagerView.this.service
                        .getCadenzaModel().getPlatform()
                        .getModuleObject(CadenzaProModule.class);
                IServicePanelController controller = moduleObject.getServicePanelController();
                // StaticServicePanelFactory wraps the panel built in the constructor, so every
                // activation shows the same panel instance, not a new one.
                controller.activateServicePanel(parentComponent,
                        new StaticServicePanelFactory(AccessManagerView.this.servicePanel),
                        null);
            }
        };
        openAuthRagendaAction.setToolTipText("Benutzer Administrationstool");
        toolBarBuilder.add(openAuthRagendaAction);
    }

    private static ServicePanel createView(AccessManagerModel adminModel) {
        AuthAdminView adminView = new AuthAdminView(adminModel);
        return adminView.getServicePanel();
    }

}
