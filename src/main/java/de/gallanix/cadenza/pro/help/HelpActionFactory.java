/*
 * Builds menu actions that show help windows. For a configuration, it looks up the control
 * registered under that help id in the pro module's help collection and sizes it to the central
 * frame. It then wraps showHelp in an action labeled with the configuration's name.
 */
package de.gallanix.cadenza.pro.help;

import de.gallanix.cadenza.core.ICadenzaPlatform;
import de.gallanix.cadenza.pro.CadenzaProIconResources;
import de.gallanix.cadenza.pro.module.CadenzaProModule;
import de.gallanix.cadenza.pro.view.IFrameConstants;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Action;

import net.gallanix.commons.swing.action.SmartAction;

public class HelpActionFactory {

  private final ICadenzaPlatform platform;
  private final Dimension frameSize;

  public HelpActionFactory(ICadenzaPlatform platform) {
    this.platform = platform;
    // Every help window created by this factory gets the size of the central frame.
    frameSize = new Dimension(IFrameConstants.centralFrameWidth, IFrameConstants.centralFrameHeight);
  }

  public Action createHelpAction(IHelpConfiguration helpConfiguration) {
    final IHelpControl helpControl = getHelpControl(helpConfiguration.getHelpId());
    // An id with no registered control yields null instead of an action.
    if (helpControl == null) {
      return null;
    }
    // Sizing happens when the action is built, not when it runs, so every control reached through
    // this factory gets the central frame size.
    helpControl.setSize(frameSize);
    SmartAction action = new SmartAction(helpConfiguration.getName() + "...", CadenzaProIconResources.HELP) { //$NON-NLS-1$
      @Override
      protected void execute(Component parentComponent) {
        helpControl.showHelp();
      }
    };
    action.setToolTipText(helpConfiguration.getName());
    // This is an identity check: only the shared DEFAULT instance gets the mnemonic, not another
    // configuration with an equal id and name.
    if (helpConfiguration == HelpConfiguration.DEFAULT) {
      action.setMnemonic('I');
    }
    return action;
  }

  public IHelpControl getHelpControl(String helpId) {
    IHelpCollection helpCollection = platform.getModuleObject(CadenzaProModule.class).getHelpCollection();
    return helpCollection.getHelpControl(helpId);
  }
}
