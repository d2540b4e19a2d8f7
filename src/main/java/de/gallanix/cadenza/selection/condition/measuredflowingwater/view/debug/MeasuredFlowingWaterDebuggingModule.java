/*
 * Adds a debug menu entry with one submenu whose action shows a fixed information message. The
 * outer menu is labelled for this criterion, and the inner menu is built from the action, so it
 * takes its label and behaviour from the action.
 */
package de.gallanix.cadenza.selection.condition.measuredflowingwater.view.debug;

import de.gallanix.cadenza.core.message.gui.SwingMessageIndicator;

import gis.services.debug.modules.AbstractDebuggingModule;

import java.awt.Component;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import net.gallanix.commons.core.message.Message;
import net.gallanix.commons.core.message.MessageType;
import net.gallanix.commons.swing.action.SmartAction;

public class MeasuredFlowingWaterDebuggingModule extends AbstractDebuggingModule {

  public MeasuredFlowingWaterDebuggingModule() {
    // empty
  }

  @Override
  public JMenuItem getDebugMenuItem() {

    JMenu measuredFlow = new JMenu("Kilometrisiertes Flie\u00dfgew\u00e4sserkriterium");

    // The test action is attached to a JMenu, not to a JMenuItem.
    JMenu menu = new JMenu(createTestAction());

    measuredFlow.add(menu);
    return measuredFlow;
  }

  private Action createTestAction() {
    return new SmartAction() {
      @Override
      protected void execute(final Component parentComponent) {

        // Shows the message relative to the component that triggered the action, so the dialog is
        // placed over the right window.
        Message message = new Message("Test", MessageType.INFORMATION);
        SwingMessageIndicator.showMessage(parentComponent, message);

      }
    };
  }

}
